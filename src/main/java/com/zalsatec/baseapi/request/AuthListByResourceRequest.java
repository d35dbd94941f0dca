/*
 * Describes a GET to auth/list_by_resource/ that lists the access rights on one resource,
 * identified by neid, nsid and path type.
 */
package com.zalsatec.baseapi.request;

import com.zalsatec.basehttp.BaseRequest;
import com.zalsatec.constants.ApiParams;
import com.zalsatec.sdklibrary.network.HttpService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class AuthListByResourceRequest extends BaseRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public HttpService.TYPE getMethodType() {
        return HttpService.TYPE.GET;
    }

    @Override
    public String getPath() {
        return "auth/list_by_resource/";
    }

    /**
     * withProfile is a long and is sent as is. All four values are added to the base request's
     * parameters, so this must run before sending.
     */
    public void setParams(long neid, String nsid, String pathType, long withProfile) {
        if (!PatchProxy.proxy(new Object[]{new Long(neid), nsid, pathType, new Long(withProfile)}, this, changeQuickRedirect, false, 1113, new Class[]{long.class, String.class, String.class, long.class}, void.class).isSupported) {
            addParam("neid", neid);
            addParam("nsid", nsid);
            addParam("path_type", pathType);
            addParam(ApiParams.WITH_PROFILE, withProfile);
        }
    }
}
