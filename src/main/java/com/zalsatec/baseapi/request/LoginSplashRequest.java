/*
 * GET for the cached login-frame data; unlike most requests here it needs an Android Context,
 * which its only constructor passes straight to the BaseRequest constructor.
 */
package com.zalsatec.baseapi.request;

import android.content.Context;

import com.zalsatec.basehttp.BaseRequest;
import com.zalsatec.sdklibrary.network.HttpService;
import com.meituan.robust.ChangeQuickRedirect;

public class LoginSplashRequest extends BaseRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    public LoginSplashRequest(Context context) {
        super(context);
    }

    @Override
    public HttpService.TYPE getMethodType() {
        return HttpService.TYPE.GET;
    }

    @Override
    public String getPath() {
        return "gl/brandctrl/loginframe/caches";
    }
}
