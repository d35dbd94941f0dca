/*
 * Describes a request sent as POST to the relative path mixsharedelivery/get-delivery-space, with
 * method type and path given as overrides of BaseRequest.
 */
package com.zalsatec.fileselectormodule.api.request;

import com.zalsatec.basehttp.BaseRequest;
import com.zalsatec.sdklibrary.network.HttpService;
import com.meituan.robust.ChangeQuickRedirect;

public class GetDeliverySpaceRequest extends BaseRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public HttpService.TYPE getMethodType() {
        return HttpService.TYPE.POST;
    }

    @Override
    public String getPath() {
        return "mixsharedelivery/get-delivery-space";
    }
}
