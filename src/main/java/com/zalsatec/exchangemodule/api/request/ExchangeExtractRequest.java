/*
 * Describes a GET request whose path is exchange/extract/ followed by the string given to setmUrl.
 * For example, "x1" gives exchange/extract/x1.
 */
package com.zalsatec.exchangemodule.api.request;

import com.zalsatec.basehttp.BaseRequest;
import com.zalsatec.sdklibrary.network.HttpService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ExchangeExtractRequest extends BaseRequest {
	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * Null until setmUrl is called. A null argument to setmUrl produces the literal suffix "null"
	 * through string concatenation.
	 */
	private String mUrl;

	@Override
	public HttpService.TYPE getMethodType() {
		return HttpService.TYPE.GET;
	}

	@Override
	public String getPath() {
		return this.mUrl;
	}

	public void setmUrl(String str) {
		if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 5467, new Class[]{String.class}, Void.TYPE).isSupported) {
			return;
		}
		this.mUrl = "exchange/extract/" + str;
	}

	@Override
	public boolean useFullUrl() {
		return true;
	}
}
