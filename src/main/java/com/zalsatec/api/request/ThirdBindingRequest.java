package com.zalsatec.api.request;

import com.zalsatec.basehttp.BaseRequest;
import com.zalsatec.sdklibrary.network.HttpService;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * GET request for third-party binding; the path comes from getPath, no parameters here.
 */
public class ThirdBindingRequest extends BaseRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public HttpService.TYPE getMethodType() {
        return HttpService.TYPE.GET;
    }

    @Override
    public String getPath() {
        return "gl/third_integration/binding";
    }
}
