/*
 * Builds a POST to captcha/check carrying a check key, the entered verification code and an
 * operation type, all supplied through setParams.
 */
package com.zalsatec.authmodule.api.request;

import android.content.Context;

import com.zalsatec.authmodule.account.RequestKeys;
import com.zalsatec.basehttp.BaseRequest;
import com.zalsatec.sdklibrary.network.HttpService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CheckCaptchaRequest extends BaseRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    public CheckCaptchaRequest(Context context) {
        super(context);
    }

    @Override
    public HttpService.TYPE getMethodType() {
        return HttpService.TYPE.POST;
    }

    /**
     * Must run before the request is sent, or no parameters are added at all; when PatchProxy
     * takes the call over, none of the three are added here.
     */
    public void setParams(String checkKey, String verifyCode, int opType) {
        if (!PatchProxy.proxy(new Object[]{checkKey, verifyCode, new Integer(opType)}, this, changeQuickRedirect, false, 454, new Class[]{String.class, String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            addParam(RequestKeys.checkKeyKey, checkKey);
            addParam(RequestKeys.verifyCodeKey, verifyCode);
            addParam(RequestKeys.opTypeKey, opType);
        }
    }

    @Override
    public String getPath() {
        return "captcha/check";
    }
}
