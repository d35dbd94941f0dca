/*
 * Describes a parameterless GET to the relative path region/get; only the method and path are
 * defined here.
 */
package com.zalsatec.authmodule.api.request;

import com.zalsatec.basehttp.BaseRequest;
import com.zalsatec.sdklibrary.network.HttpService;
import com.meituan.robust.ChangeQuickRedirect;

public class RegionGetRequest extends BaseRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public HttpService.TYPE getMethodType() {
        return HttpService.TYPE.GET;
    }

    @Override
    public String getPath() {
        return "region/get";
    }
}
