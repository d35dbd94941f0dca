/*
 * Builds the POST call to approval/getApprovalResource, turning the request's parameters into a
 * JSON body, with a Robust hook that can replace that body.
 */
package com.zalsatec.approval.api.request;

import com.alibaba.fastjson.JSON;
import com.zalsatec.basehttp.BaseRequest;
import com.zalsatec.sdklibrary.network.HttpService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 获取审批资源文件列表
 */
public class GetApprovalResourceRequest extends BaseRequest {
    /**
     * Static and null until a patch assigns it; getRequestBody passes it to PatchProxy.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public HttpService.TYPE getMethodType() {
        return HttpService.TYPE.POST;
    }

    @Override
    public RequestBody getRequestBody() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 121, new Class[0],
                RequestBody.class);
        // A supported proxy result short-circuits the method with the patch's body.
        if (result.isSupported) {
            return (RequestBody) result.result;
        }
        // Whatever getUrlParam holds at call time is what gets serialized, so parameters must be
        // set before the body is built.
        return RequestBody.create(MediaType.parse("application/json"), JSON.toJSONString(getUrlParam()));
    }

    @Override
    public String getPath() {
        return "approval/getApprovalResource";
    }
}
