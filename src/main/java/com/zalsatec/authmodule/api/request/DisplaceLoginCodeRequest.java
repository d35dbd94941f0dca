/*
 * Describes a GET whose whole address comes from the caller. setParams stores the url that getPath
 * returns, then adds a code parameter and a terminal parameter.
 */
package com.zalsatec.authmodule.api.request;

import com.zalsatec.authmodule.account.RequestKeys;
import com.zalsatec.basehttp.BaseRequest;
import com.zalsatec.sdklibrary.network.HttpService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DisplaceLoginCodeRequest extends BaseRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until setParams runs, so getPath returns null if the request is used before it.
     */
    private String mUrl;

    @Override
    public HttpService.TYPE getMethodType() {
        return HttpService.TYPE.GET;
    }

    @Override
    public String getPath() {
        return this.mUrl;
    }

    public void setParams(String url, String code, String terminal) {
        if (!PatchProxy.proxy(new Object[]{url, code, terminal}, this, changeQuickRedirect, false, 455, new Class[]{String.class, String.class, String.class}, Void.TYPE).isSupported) {
            this.mUrl = url;
            addParam(RequestKeys.codeKey, code);
            addParam(RequestKeys.terminalKey, terminal);
        }
    }

    @Override
    public boolean useFullUrl() {
        return true;
    }
}
