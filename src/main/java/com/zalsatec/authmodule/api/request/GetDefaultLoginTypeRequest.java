/*
 * Describes a parameterless GET to config/noAuth/get; the method and relative path are fixed, and
 * everything else comes from BaseRequest.
 */
package com.zalsatec.authmodule.api.request;

import com.zalsatec.basehttp.BaseRequest;
import com.zalsatec.sdklibrary.network.HttpService;
import com.meituan.robust.ChangeQuickRedirect;

public class GetDefaultLoginTypeRequest extends BaseRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public HttpService.TYPE getMethodType() {
        return HttpService.TYPE.GET;
    }

    @Override
    public String getPath() {
        return "config/noAuth/get";
    }
}
