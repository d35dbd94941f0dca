/*
 * Builds a POST to the saveClickLogRouter path, recording a user's click action on a file.
 */
package com.zalsatec.searchmodule.api.request;

import com.zalsatec.basehttp.BaseRequest;
import com.zalsatec.sdklibrary.network.HttpService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 保存用户点击记录的请求.
 */
public class SaveClickLogRouterRequest extends BaseRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public HttpService.TYPE getMethodType() {
        return HttpService.TYPE.POST;
    }

    @Override
    public String getPath() {
        return "saveClickLogRouter";
    }

    /**
     * Adds neid, nsid, action and transactionId without any checks, so null values reach addParam
     * unchanged. A supported patch skips all four.
     */
    public void setParams(long neid, String nsid, String action, String transactionId) {

        if (PatchProxy.proxy(new Object[]{new Long(neid), nsid, action, transactionId}, this, changeQuickRedirect, false, 7093, new Class[]{Long.TYPE, String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        addParam("neid", neid);
        addParam("nsid", nsid);
        addParam("action", action);
        addParam("transactionId", transactionId);
    }
}
