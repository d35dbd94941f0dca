/*
 * POST whose relative path is built by setmUrl; useFullUrl is false here, unlike MessageUrlRequest
 * and RetrieveLinkMetaRequest.
 */
package com.zalsatec.baseapi.request;

import com.zalsatec.basehttp.BaseRequest;
import com.zalsatec.sdklibrary.network.HttpService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 恢复历史版本
 */
public class RestoreOldVersionsRequest extends BaseRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String mUrl;


    @Override
    public HttpService.TYPE getMethodType() {
        return HttpService.TYPE.POST;
    }

    @Override
    public boolean useFullUrl() {
        return false;
    }

    @Override
    public String getPath() {
        return mUrl;
    }

    public void setmUrl(String url) {
        if (PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 1160, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The argument is appended without encoding, so a/b.txt gives restore/databox/a/b.txt;
        // before this call mUrl is null.
        this.mUrl = "restore/databox/" + url;
    }
}
