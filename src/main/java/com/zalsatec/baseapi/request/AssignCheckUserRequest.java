/*
 * Describes a GET to user_team/assign/check-user-inner that carries a mobile number and an email
 * as parameters.
 */
package com.zalsatec.baseapi.request;

import com.zalsatec.basehttp.BaseRequest;
import com.zalsatec.constants.ApiParams;
import com.zalsatec.sdklibrary.network.HttpService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class AssignCheckUserRequest extends BaseRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public HttpService.TYPE getMethodType() {
        return HttpService.TYPE.GET;
    }

    @Override
    public String getPath() {
        return "user_team/assign/check-user-inner";
    }

    /**
     * Both values are added as given, with no checks. Call this before the request is sent so the
     * base request holds the parameters.
     */
    public void setParams(String mobile, String email) {
        if (!PatchProxy.proxy(new Object[]{mobile, email}, this, changeQuickRedirect, false, 1109, new Class[]{String.class, String.class}, void.class).isSupported) {
            addParam(ApiParams.MOBILE, mobile);
            addParam(ApiParams.EMAIL, email);
        }
    }
}
