/*
 * Describes a GET to a full URL supplied by the caller, optionally with previewType and previewWay
 * params.
 */
package com.zalreren.previewmudule.api.request;

import com.zalsatec.basehttp.BaseRequest;
import com.zalsatec.sdklibrary.network.HttpService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PreviewFileRequest extends BaseRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the full URL that getPath returns; it is null until one of the setParams overloads
     * runs.
     */
    String mUrl;

    @Override
    public HttpService.TYPE getMethodType() {
        return HttpService.TYPE.GET;
    }

    @Override
    public String getPath() {
        return mUrl;
    }

    @Override
    public boolean useFullUrl() {
        return true;
    }

    public void setParams(String url, String type, String way) {
        if (PatchProxy.proxy(new Object[]{url, type, way}, this, changeQuickRedirect, false, 9629, new Class[]{String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        mUrl = url;
        addParam("previewType", type);
        addParam("previewWay", way);
    }

    /**
     * Sets only the URL and adds no params, and unlike the other overload it has no PatchProxy
     * guard.
     */
    public void setParams(String url) {
        mUrl = url;
    }
}
