/*
 * Builds a POST to captcha/sendemail that carries an email address and an operation type, both
 * added in setParams.
 */
package com.zalsatec.authmodule.api.request;

import android.content.Context;

import com.zalsatec.authmodule.account.RequestKeys;
import com.zalsatec.basehttp.BaseRequest;
import com.zalsatec.sdklibrary.network.HttpService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SendEmailRequest extends BaseRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    public SendEmailRequest(Context context) {
        super(context);
    }

    @Override
    public HttpService.TYPE getMethodType() {
        return HttpService.TYPE.POST;
    }

    /**
     * Must be called before sending or the request has no parameters; it adds the operation type
     * first and then the email address.
     */
    public void setParams(String emailAddress, int opType) {
        if (!PatchProxy.proxy(new Object[]{emailAddress, new Integer(opType)}, this, changeQuickRedirect, false, 461, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            addParam(RequestKeys.opTypeKey, opType);
            addParam(RequestKeys.emailKey, emailAddress);
        }
    }

    @Override
    public String getPath() {
        return "captcha/sendemail";
    }
}
