/*
 * Builds a POST to an enterprise OAuth callback whose full address is put together here.
 * getBaseURL picks one of two configured URIs and appends a slash. getPath then adds the plain or
 * the encrypting callback path, chosen by whether a stored RSA key exists, plus fixed source and
 * language query parameters.
 */
package com.zalsatec.authmodule.api.request;

import android.text.TextUtils;

import com.zalsatec.basehttp.BaseRequest;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.zalsatec.baselibrary.util.common.ServerConfig;
import com.zalsatec.sdklibrary.network.HttpService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class LoginInEnterpriseRequest extends BaseRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public boolean useFullUrl() {
        return true;
    }

    @Override
    public HttpService.TYPE getMethodType() {
        return HttpService.TYPE.POST;
    }

    @Override
    public String getPath() {
        String patch;
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 460, new Class[0], String.class);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        if (!TextUtils.isEmpty(PreferenceStore.getInstance().getRsaKeyString())) {
            patch = "oauth/callback_encrypt";
        } else {
            patch = "oauth/callback";
        }
        // Example: with the selected URI set to "sso" and no stored key, this returns
        // "sso/oauth/callback?source=android&language=zh".
        return getBaseURL().concat(patch).concat("?source=android&language=zh");
    }

    @Override
    public String getBaseURL() {
        String baseUrl;
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 459, new Class[0], String.class);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        // Uses getEnterpriseAuthURI when the flag is true and getEnterpriseCodeAuthUri otherwise;
        // concat is called on the result, so a null URI throws.
        if (ServerConfig.getInstance().getEnterpriseAuthIsAddress()) {
            baseUrl = ServerConfig.getInstance().getEnterpriseAuthURI().concat("/");
        } else {
            baseUrl = ServerConfig.getInstance().getEnterpriseCodeAuthUri().concat("/");
        }
        return baseUrl;
    }
}
