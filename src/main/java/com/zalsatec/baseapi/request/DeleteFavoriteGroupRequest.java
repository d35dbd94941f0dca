/*
 * Declares a POST to favorite/delete for removing a favorites group; it adds no parameters itself,
 * so the caller sets them before sending.
 */
package com.zalsatec.baseapi.request;

import com.zalsatec.basehttp.BaseRequest;
import com.zalsatec.sdklibrary.network.HttpService;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * 删除我的收藏分组
 */

public class DeleteFavoriteGroupRequest extends BaseRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public HttpService.TYPE getMethodType() {
        return HttpService.TYPE.POST;
    }

    @Override
    public String getPath() {
        return "favorite/delete";
    }
}
