package com.zalsatec.baseapi.request;

import com.zalsatec.basehttp.BaseRequest;
import com.zalsatec.sdklibrary.network.HttpService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class AuthUploadDataboxRequest extends BaseRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String mUrl;

    @Override
    public HttpService.TYPE getMethodType() {
        return HttpService.TYPE.POST;
    }

    @Override
    public String getPath() {
        return this.mUrl;
    }

    @Override
    public boolean useFullUrl() {
        return true;
    }

    /**
     * Must be called before the request is used, since getPath returns mUrl, which stays null
     * until then.
     */
    public void setmUrl(String url) {
        if (!PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 1114, new Class[]{String.class}, void.class).isSupported) {
            // Only the first 255 characters of url are kept. For example, a 300-character url
            // loses its last 45.
            if (url.length() > 255) {
                this.mUrl = "fileops/auth_upload/databox/" + url.substring(0, 255);
            } else {
                this.mUrl = "fileops/auth_upload/databox/" + url;
            }
            // escape any '%' that does not start a percent-encoded byte
            if (this.mUrl.contains("%")) {
                this.mUrl = this.mUrl.replaceAll("%(?![0-9a-fA-F]{2})", "%25");
            }
        }
    }
}
