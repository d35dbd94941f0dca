/*
 * Describes the GET for the online bookmark list at bookmark/list; the class adds no params and
 * only supplies the path and verb for BaseRequest.
 */
package com.zalsatec.baseapi.request;

import com.zalsatec.basehttp.BaseRequest;
import com.zalsatec.sdklibrary.network.HttpService;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * Description: 获取在线收藏列表
 */

public class GetOnlineCollectionListRequest extends BaseRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public String getPath() {
        return "bookmark/list";
    }

    @Override
    public HttpService.TYPE getMethodType() {
        return HttpService.TYPE.GET;
    }

}
