/*
 * Declares a POST to delivery/batch_delete for deleting several share links at once; no parameters
 * are set here, so callers add them first.
 */
package com.zalsatec.baseapi.request;

import com.zalsatec.basehttp.BaseRequest;
import com.zalsatec.sdklibrary.network.HttpService;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * 批量删除链接
 */

public class DeleteLinkRequest extends BaseRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public HttpService.TYPE getMethodType() {
        return HttpService.TYPE.POST;
    }

    @Override
    public String getPath() {
        return "delivery/batch_delete";
    }
}
