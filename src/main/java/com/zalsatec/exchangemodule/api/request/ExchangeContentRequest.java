/*
 * Describes a POST request to exchange/metadata/databox whose body is the request's URL parameters
 * serialized to a JSON string with fastjson.
 */
package com.zalsatec.exchangemodule.api.request;

import com.alibaba.fastjson.JSON;
import com.zalsatec.basehttp.BaseRequest;
import com.zalsatec.sdklibrary.network.HttpService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ExchangeContentRequest extends BaseRequest {
	public static ChangeQuickRedirect changeQuickRedirect;

	@Override
	public HttpService.TYPE getMethodType() {
		return HttpService.TYPE.POST;
	}

	@Override
	public RequestBody getRequestBody() {
		// If a Robust patch is loaded for this method, its body is returned. Otherwise the map
		// from getUrlParam is sent as an application/json body, not as query parameters.
		PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5465, new Class[0], RequestBody.class);
		return proxy.isSupported ? (RequestBody) proxy.result : RequestBody.create(MediaType.parse("application/json"), JSON.toJSONString(getUrlParam()));
	}

	@Override
	public String getPath() {
		return "exchange/metadata/databox";
	}
}
