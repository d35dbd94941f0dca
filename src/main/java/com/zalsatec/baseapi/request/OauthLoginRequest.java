/*
 * Parameterless GET to the auth-login path, plus a nested callback type.
 */
package com.zalsatec.baseapi.request;

import com.zalsatec.basehttp.BaseRequest;
import com.zalsatec.sdklibrary.network.HttpService;
import com.meituan.robust.ChangeQuickRedirect;

import org.json.JSONObject;

public class OauthLoginRequest extends BaseRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public HttpService.TYPE getMethodType() {
        return HttpService.TYPE.GET;
    }

    @Override
    public String getPath() {
        return "authlogin/get";
    }

    /**
     * Callback taking an int fault code and the JSON result; this class only declares it and never
     * calls it.
     */
    public interface OnResultListener {
        void onResult(int faultCode, JSONObject result);
    }
}
