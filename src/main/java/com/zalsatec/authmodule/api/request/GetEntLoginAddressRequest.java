/*
 * Describes a parameterless GET to sso/get_ent_login_addr; only the method and the relative path
 * are defined here.
 */
package com.zalsatec.authmodule.api.request;

import com.zalsatec.basehttp.BaseRequest;
import com.zalsatec.sdklibrary.network.HttpService;
import com.meituan.robust.ChangeQuickRedirect;

public class GetEntLoginAddressRequest extends BaseRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public HttpService.TYPE getMethodType() {
        return HttpService.TYPE.GET;
    }

    @Override
    public String getPath() {
        return "sso/get_ent_login_addr";
    }
}
