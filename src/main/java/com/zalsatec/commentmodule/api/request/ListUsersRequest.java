/*
 * Names a GET call to comment/get_auth_list for the BaseRequest layer and exposes PAGE_SIZE, a
 * static int of 5 that any code can reassign.
 */
package com.zalsatec.commentmodule.api.request;

import com.zalsatec.basehttp.BaseRequest;
import com.zalsatec.sdklibrary.network.HttpService;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * 文件评论对象请求
 */
public class ListUsersRequest extends BaseRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static int PAGE_SIZE = 5;

    @Override
    public String getPath() {
        return "comment/get_auth_list";
    }

    @Override
    public HttpService.TYPE getMethodType() {
        return HttpService.TYPE.GET;
    }
}
