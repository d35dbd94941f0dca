/*
 * Describes a parameterless GET to metadata/previewlimit. It does not override useFullUrl, unlike
 * the requests here that return a complete URL.
 */
package com.zalreren.previewmudule.api.request;

import com.zalsatec.basehttp.BaseRequest;
import com.zalsatec.sdklibrary.network.HttpService;
import com.meituan.robust.ChangeQuickRedirect;

public class PreviewLimitRequest extends BaseRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public HttpService.TYPE getMethodType() {
        return HttpService.TYPE.GET;
    }

    @Override
    public String getPath() {
        return "metadata/previewlimit";
    }
}
