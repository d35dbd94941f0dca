/*
 * Describes a POST request to the fixed path exchange/tasks/batch_delete. Building the body is
 * left to BaseRequest.
 */
package com.zalsatec.exchangemodule.api.request;

import com.zalsatec.basehttp.BaseRequest;
import com.zalsatec.sdklibrary.network.HttpService;
import com.meituan.robust.ChangeQuickRedirect;

public class ExchangeTasksBatchDeleteRequest extends BaseRequest {
	public static ChangeQuickRedirect changeQuickRedirect;

	@Override
	public HttpService.TYPE getMethodType() {
		return HttpService.TYPE.POST;
	}

	@Override
	public String getPath() {
		return "exchange/tasks/batch_delete";
	}
}
