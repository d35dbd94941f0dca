package com.zalsatec.api.request;

import com.zalsatec.basehttp.BaseRequest;
import com.zalsatec.sdklibrary.network.HttpService;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * POST request for third-party unbinding; path from getPath, and this class adds no fields.
 */
public class ThirdUnBindingRequest extends BaseRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public HttpService.TYPE getMethodType() {
        return HttpService.TYPE.POST;
    }

    @Override
    public String getPath() {
        return "gl/third_integration/unbinding";
    }
}
