/*
 * Builds a GET for delivery info whose path ends with the code given to the constructor; e.g. code
 * abc gives delivery/info/abc. setParams takes no arguments. It adds the current account id from
 * ContextBase and a fixed version of v1, while the path itself depends only on the constructor.
 */
package com.zalsatec.baseapi.request;

import com.zalsatec.basehttp.BaseRequest;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.util.ParamKeys;
import com.zalsatec.constants.ApiParams;
import com.zalsatec.sdklibrary.network.HttpService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class GetdeliveryInfoRequest  extends BaseRequest{
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set once by the constructor and appended to the path as is; a null code yields
     * delivery/info/null.
     */
    private String code;
    public GetdeliveryInfoRequest(String code) {
        this.code =code;
    }

    @Override
    public HttpService.TYPE getMethodType() {
        return HttpService.TYPE.GET;
    }

    @Override
    public String getPath() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1151, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return "delivery/info/"+code;
    }

    public void setParams() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1152, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        addParam(ParamKeys.accountIdKey, ContextBase.accountId);
        addParam(ApiParams.VERSION, "v1");
    }
}
