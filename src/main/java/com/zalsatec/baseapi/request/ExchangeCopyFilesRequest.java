/*
 * Copies files between spaces by POST to exchange/files/operation with a JSON body; no setter
 * exists here, so callers add parameters through the base class before the body is built.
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

/**
 * 空间之间的文件转存操作
 */

public class ExchangeCopyFilesRequest extends BaseRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public HttpService.TYPE getMethodType() {
        return HttpService.TYPE.POST;
    }

    /**
     * Serializes what getUrlParam returns with fastjson and sends it as application/json instead
     * of form fields; a supported patch result replaces it.
     */
    @Override
    public RequestBody getRequestBody() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1133, new Class[0],
                RequestBody.class);
        if (result.isSupported) {
            return (RequestBody) result.result;
        }
        return RequestBody.create(MediaType.parse("application/json"),
                JSON.toJSONString(getUrlParam()));
    }

    @Override
    public String getPath() {
        return "exchange/files/operation";
    }
}
