/*
 * Describes a POST to mixshare/manage/list that overrides the body, so the request's parameters
 * are sent as one JSON object rather than through the inherited default.
 */
package com.zalsatec.mixsharemodule.api.request;

import com.alibaba.fastjson.JSON;
import com.zalsatec.basehttp.BaseRequestV5;
import com.zalsatec.sdklibrary.network.HttpService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class GetManageListRequest extends BaseRequestV5 {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public HttpService.TYPE getMethodType() {
        return HttpService.TYPE.POST;
    }

    @Override
    public RequestBody getRequestBody() {
        // Fastjson serializes the getUrlParam result; OkHttp encodes the text as UTF-8 because the
        // media type carries no charset.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6170, new Class[0], RequestBody.class);
        return proxyResult.isSupported ? (RequestBody) proxyResult.result : RequestBody.create(MediaType.parse("application/json"), JSON.toJSONString(getUrlParam()));
    }

    @Override
    public String getPath() {
        return "mixshare/manage/list";
    }
}
