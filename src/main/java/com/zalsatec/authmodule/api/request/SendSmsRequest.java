/*
 * Builds a POST to captcha/sendsms carrying the mobile number, an operation type, the current time
 * in milliseconds and a signature computed over them, all added in setParams.
 */
package com.zalsatec.authmodule.api.request;

import android.content.Context;

import com.zalsatec.authmodule.account.RequestKeys;
import com.zalsatec.basehttp.BaseRequest;
import com.zalsatec.baselibrary.util.FileHashUtils;
import com.zalsatec.sdklibrary.network.HttpService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SendSmsRequest extends BaseRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    public SendSmsRequest(Context context) {
        super(context);
    }

    @Override
    public HttpService.TYPE getMethodType() {
        return HttpService.TYPE.POST;
    }

    public void setParams(String mobile, int opType) {
        if (!PatchProxy.proxy(new Object[]{mobile, new Integer(opType)}, this, changeQuickRedirect, false, 462, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            addParam(RequestKeys.mobileKey, mobile);
            addParam(RequestKeys.opTypeKey, opType);
            // Read only once, so the timestamp parameter and the value inside the signature always
            // match.
            long timestamp = System.currentTimeMillis();
            addParam(RequestKeys.timestampKey, timestamp);
            // signature: hash of mobile + salt + timestamp + reversed mobile
            String reverse = new StringBuffer(mobile).reverse().toString();
            addParam(RequestKeys.sigKey, FileHashUtils.md5(mobile + "YOUR_SMS_SIGN_SALT" + timestamp + reverse));
        }
    }

    @Override
    public String getPath() {
        return "captcha/sendsms";
    }
}
