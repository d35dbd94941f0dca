/*
 * Describes a POST call to the warehouse/list path; everything beyond method and path is inherited
 * from BaseRequest.
 */
package com.zalsatec.mixsharemodule.api.request;

import com.zalsatec.basehttp.BaseRequest;
import com.zalsatec.sdklibrary.network.HttpService;
import com.meituan.robust.ChangeQuickRedirect;

public class GetWarehouseListRequest extends BaseRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public HttpService.TYPE getMethodType() {
        return HttpService.TYPE.POST;
    }

    @Override
    public String getPath() {
        return "warehouse/list";
    }
}
