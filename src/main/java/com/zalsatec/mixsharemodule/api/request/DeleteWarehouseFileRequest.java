/*
 * Describes a POST to warehouse/delete-file that overrides getRequestBody from BaseRequest, so the
 * request's parameters travel as one JSON object in the body.
 */
package com.zalsatec.mixsharemodule.api.request;

import com.alibaba.fastjson.JSON;
import com.zalsatec.basehttp.BaseRequest;
import com.zalsatec.sdklibrary.network.HttpService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class DeleteWarehouseFileRequest extends BaseRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public HttpService.TYPE getMethodType() {
        return HttpService.TYPE.POST;
    }

    /**
     * Fastjson turns the inherited getUrlParam result into JSON text. OkHttp encodes it as UTF-8
     * because the media type names no charset.
     */
    @Override
    public RequestBody getRequestBody() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6168, new Class[0], RequestBody.class);
        return proxyResult.isSupported ? (RequestBody) proxyResult.result : RequestBody.create(MediaType.parse("application/json"), JSON.toJSONString(getUrlParam()));
    }

    @Override
    public String getPath() {
        return "warehouse/delete-file";
    }
}
