/*
 * Describes a GET request to the fixed path exchange/tasks/list. Only the HTTP method and the path
 * are overridden.
 */
package com.zalsatec.exchangemodule.api.request;

import com.zalsatec.basehttp.BaseRequest;
import com.zalsatec.sdklibrary.network.HttpService;
import com.meituan.robust.ChangeQuickRedirect;

public class ExchangeTasksGetRequest extends BaseRequest {
	public static ChangeQuickRedirect changeQuickRedirect;

	@Override
	public HttpService.TYPE getMethodType() {
		return HttpService.TYPE.GET;
	}

	@Override
	public String getPath() {
		return "exchange/tasks/list";
	}
}
