/*
 * Describes a GET to delivery/get-configuration. setParams is the only place this class adds a
 * parameter, so account_id must be set through it before the request is sent.
 */
package com.zalsatec.mixsharemodule.api.request;

import com.zalsatec.basehttp.BaseRequest;
import com.zalsatec.sdklibrary.network.HttpService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class GetConfigRequest extends BaseRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public HttpService.TYPE getMethodType() {
        return HttpService.TYPE.GET;
    }

    public void setParams(String accountId) {
        if (PatchProxy.proxy(new Object[]{accountId}, this, changeQuickRedirect, false, 6169, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The value is stored as given; nothing here checks it for null or emptiness.
        addParam("account_id", accountId);
    }

    @Override
    public String getPath() {
        return "delivery/get-configuration";
    }
}
