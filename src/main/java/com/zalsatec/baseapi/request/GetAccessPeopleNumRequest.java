/*
 * Describes a parameterless POST to smart/list/deliverylist; the class only fixes the verb and
 * path, and adds no params of its own to BaseRequest.
 */
package com.zalsatec.baseapi.request;

import com.zalsatec.basehttp.BaseRequest;
import com.zalsatec.sdklibrary.network.HttpService;
import com.meituan.robust.ChangeQuickRedirect;

public class GetAccessPeopleNumRequest extends BaseRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public HttpService.TYPE getMethodType() {
        return HttpService.TYPE.POST;
    }

    @Override
    public String getPath() {
        return "smart/list/deliverylist";
    }
}
