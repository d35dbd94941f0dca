/*
 * Describes a POST request whose path is exchange/task/receive_retry/ plus the string given to
 * setmUrl. For example, "t9" gives exchange/task/receive_retry/t9.
 */
package com.zalsatec.exchangemodule.api.request;

import com.zalsatec.basehttp.BaseRequest;
import com.zalsatec.sdklibrary.network.HttpService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ExchangeTaskReceiverRetryRequest extends BaseRequest {
	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * Null until setmUrl is called, so setmUrl must run before getPath. A null argument yields the
	 * suffix "null".
	 */
	private String mUrl;

	@Override
	public HttpService.TYPE getMethodType() {
		return HttpService.TYPE.POST;
	}

	@Override
	public String getPath() {
		return this.mUrl;
	}

	public void setmUrl(String str) {
		if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 5468, new Class[]{String.class}, Void.TYPE).isSupported) {
			return;
		}
		this.mUrl = "exchange/task/receive_retry/" + str;
	}

	@Override
	public boolean useFullUrl() {
		return true;
	}
}
