/*
 * Describes a POST call to the mixshare/detail/get path; everything beyond method and path is
 * inherited from BaseRequestV5.
 */
package com.zalsatec.mixsharemodule.api.request;

import com.zalsatec.basehttp.BaseRequestV5;
import com.zalsatec.sdklibrary.network.HttpService;
import com.meituan.robust.ChangeQuickRedirect;

public class DetailGetRequest extends BaseRequestV5 {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public HttpService.TYPE getMethodType() {
        return HttpService.TYPE.POST;
    }

    @Override
    public String getPath() {
        return "mixshare/detail/get";
    }
}
