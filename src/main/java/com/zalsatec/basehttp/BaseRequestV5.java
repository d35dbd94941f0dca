/*
 * Request base for the version 5 API: it takes its base URL from ServerConfig's version 5 master
 * URI and also sends the parameter map as a JSON body.
 */
package com.zalsatec.basehttp;

import com.alibaba.fastjson.JSON;
import com.zalsatec.baselibrary.util.common.ServerConfig;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public abstract class BaseRequestV5 extends BaseRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public String getBaseURL() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1635, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // RequestManager picks the code, msg and data parsing only when the base URL contains
        // /v5/, so that choice follows this string, not the class.
        return ServerConfig.getInstance().getMasterURIForVersion5();
    }

    // v5 requests send their parameters as a JSON body
    @Override
    public RequestBody getRequestBody() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1636, new Class[0], RequestBody.class);
        if (proxy.isSupported) {
            return (RequestBody) proxy.result;
        }
        // Serializes the same map getUrlParam returns; parameters a=1 and b="x" give a body like
        // {"a":1,"b":"x"}.
        return RequestBody.create(MediaType.parse("application/json"), JSON.toJSONString(getUrlParam()));
    }
}
