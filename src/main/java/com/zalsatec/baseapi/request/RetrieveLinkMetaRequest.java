/*
 * GET whose target is a complete caller-supplied URL, with useFullUrl returning true.
 */
package com.zalsatec.baseapi.request;

import com.zalsatec.basehttp.BaseRequest;
import com.zalsatec.sdklibrary.network.HttpService;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * 分享连接获取
 */
public class RetrieveLinkMetaRequest extends BaseRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String mUrl;

    @Override
    public HttpService.TYPE getMethodType() {
        return HttpService.TYPE.GET;
    }

    @Override
    public boolean useFullUrl() {
        return true;
    }

    @Override
    public String getPath() {
        return mUrl;
    }


    /**
     * Stores the URL unchanged; until this runs getPath returns null.
     */
    public void setParams(String url) {
        this.mUrl = url;
    }


}
