/*
 * Describes a GET to a full URL set by setParams, with no params of its own.
 */
package com.zalreren.previewmudule.api.request;

import com.zalsatec.basehttp.BaseRequest;
import com.zalsatec.sdklibrary.network.HttpService;
import com.meituan.robust.ChangeQuickRedirect;

public class PreviewStatRequest extends BaseRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String mUrl;

    @Override
    public HttpService.TYPE getMethodType() {
        return HttpService.TYPE.GET;
    }

    @Override
    public String getPath() {
        return mUrl;
    }

    /**
     * Call this before sending, otherwise getPath returns null.
     */
    public void setParams(String url) {
        mUrl = url;
    }

    /**
     * Returns true because setParams receives a complete URL, which getPath returns unchanged.
     */
    @Override
    public boolean useFullUrl() {
        return true;
    }
}
