/*
 * Builds a GET to tag/get that asks for the tags of the item identified by the neid and nsid given
 * to setParams.
 */
package com.zalsatec.tagmodule.api.request;

import com.zalsatec.basehttp.BaseRequest;
import com.zalsatec.sdklibrary.network.HttpService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TagGetRequest extends BaseRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public HttpService.TYPE getMethodType() {
        return HttpService.TYPE.GET;
    }

    public void setParams(long neid, String nsid) {
        if (!PatchProxy.proxy(new Object[]{new Long(neid), nsid}, this, changeQuickRedirect, false, 7845, new Class[]{Long.TYPE, String.class}, Void.TYPE).isSupported) {
            // Both values are added as received; FileListTagActivity passes 0 for neid and null
            // for nsid when its intent lacks them.
            addParam("neid", neid);
            addParam("nsid", nsid);
        }
    }

    @Override
    public String getPath() {
        return "tag/get";
    }
}
