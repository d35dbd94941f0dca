package com.zalsatec.mixsharemodule.api.request.model;

import com.zalsatec.basehttp.BaseRequestV5;
import com.zalsatec.sdklibrary.network.HttpService;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * Request sent by POST to the relative path returned by getPath. It updates the details of an
 * existing share.
 */
public class EditLinkRequest extends BaseRequestV5 {
    public static ChangeQuickRedirect changeQuickRedirect;

    public HttpService.TYPE getMethodType() {
        return HttpService.TYPE.POST;
    }

    public String getPath() {
        return "mixshare/detail/update";
    }
}
