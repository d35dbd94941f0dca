/*
 * Builds a POST to tfa/sms that carries a single verification code, added in setParams.
 */
package com.zalsatec.authmodule.api.request;

import android.content.Context;

import com.zalsatec.authmodule.account.RequestKeys;
import com.zalsatec.basehttp.BaseRequest;
import com.zalsatec.sdklibrary.network.HttpService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TFASmsRequest extends BaseRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    public TFASmsRequest(Context context) {
        super(context);
    }

    @Override
    public HttpService.TYPE getMethodType() {
        return HttpService.TYPE.POST;
    }

    /**
     * The code goes under the same verifyCodeKey that CheckCaptchaRequest uses; if PatchProxy
     * takes the call over, nothing is added.
     */
    public void setParams(String code) {
        if (!PatchProxy.proxy(new Object[]{code}, this, changeQuickRedirect, false, 463, new Class[]{String.class}, Void.TYPE).isSupported) {
            addParam(RequestKeys.verifyCodeKey, code);
        }
    }

    @Override
    public String getPath() {
        return "tfa/sms";
    }
}
