/*
 * Describes a POST to warehouse/add-file whose body is JSON rather than form fields.
 * getRequestBody serializes the parameters held by the base request with fastjson.
 */
package com.zalsatec.baseapi.request;

import com.alibaba.fastjson.JSON;
import com.zalsatec.basehttp.BaseRequest;
import com.zalsatec.sdklibrary.network.HttpService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class AddFileToWarehouseRequest extends BaseRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public HttpService.TYPE getMethodType() {
        return HttpService.TYPE.POST;
    }

    @Override
    public String getPath() {
        return "warehouse/add-file";
    }

    @Override
    public RequestBody getRequestBody() {
        // If a Robust patch is installed for this method and reports support, its body is returned
        // instead of the default one.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1103, new Class[0], RequestBody.class);
        if (result.isSupported) {
            return (RequestBody) result.result;
        }
        // Serialization runs on each call, so the body reflects whatever getUrlParam returns at
        // that moment.
        return RequestBody.create(MediaType.parse("application/json"), JSON.toJSONString(getUrlParam()));
    }
}
