/*
 * Describes a GET request whose path is built from a number and a string. For example, setmUrl(7,
 * "abc") gives exchange/task/7/abc.
 */
package com.zalsatec.exchangemodule.api.request;

import com.zalsatec.basehttp.BaseRequest;
import com.zalsatec.sdklibrary.network.HttpService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ExchangeDetailGetRequest extends BaseRequest {
	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * Stays null until setmUrl runs, so setmUrl must be called before getPath is used.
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

	public void setmUrl(int i, String str) {
		if (PatchProxy.proxy(new Object[]{new Integer(i), str}, this, changeQuickRedirect, false, 5466, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
			return;
		}
		this.mUrl = "exchange/task/" + i + "/" + str;
	}

	@Override
	public boolean useFullUrl() {
		return true;
	}
}
