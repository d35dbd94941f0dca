/*
 * Describes a GET request for gl/third_integration/info/get that needs no parameters; only the
 * method type and relative path are supplied to the base class.
 */
package com.zalsatec.baseapi.request;

import com.zalsatec.basehttp.BaseRequest;
import com.zalsatec.sdklibrary.network.HttpService;
import com.meituan.robust.ChangeQuickRedirect;

public class ThirdIntegrationInfoRequest extends BaseRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public HttpService.TYPE getMethodType() {
        return HttpService.TYPE.GET;
    }

    @Override
    public String getPath() {
        return "gl/third_integration/info/get";
    }
}
