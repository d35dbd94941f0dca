/*
 * Builds a GET request that sends one encoded string to an absolute statistics address instead of
 * a relative API path.
 */
package com.zalsatec.baseapi.request;

import com.zalsatec.basehttp.BaseRequest;
import com.zalsatec.baselibrary.util.common.StringUtils;
import com.zalsatec.sdklibrary.network.HttpService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SentLogSaharaRequest extends BaseRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Held as a complete URL rather than a relative path, and getPath returns it unchanged while
     * useFullUrl reports true.
     */
    String SaharaLogURL = "https://stat.service.example/stat";

    @Override
    public HttpService.TYPE getMethodType() {
        return HttpService.TYPE.GET;
    }

    @Override
    public String getPath() {
        return this.SaharaLogURL;
    }

    /**
     * The string goes through StringUtils.encodePath before it is stored under the data key.
     */
    public void setParams(String str) {
        if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 1164, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        addParam("data", StringUtils.encodePath(str));
    }

    @Override
    public boolean useFullUrl() {
        return true;
    }
}
