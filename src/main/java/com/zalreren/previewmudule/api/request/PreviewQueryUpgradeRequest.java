/*
 * Describes a GET to preview/qry_upgrade built from five caller strings plus a fixed version=new
 * param.
 */
package com.zalreren.previewmudule.api.request;

import com.zalsatec.basehttp.BaseRequest;
import com.zalsatec.sdklibrary.network.HttpService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PreviewQueryUpgradeRequest extends BaseRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public HttpService.TYPE getMethodType() {
        return HttpService.TYPE.GET;
    }

    /**
     * Takes plain strings rather than a FileEntity and adds them unchecked. For example,
     * setParams(a, b, c, d, e) gives neid=a, nsid=b, accountId=c, folderId=d and path_type=e.
     */
    public void setParams(String neid, String nsid, String accountId, String folderId, String pathType) {
        if (PatchProxy.proxy(new Object[]{neid, nsid, accountId, folderId, pathType}, this, changeQuickRedirect, false, 9631, new Class[]{String.class, String.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        addParam("neid", neid)
                .addParam("nsid", nsid)
                .addParam("accountId", accountId)
                .addParam("folderId", folderId)
                .addParam("path_type", pathType)
                .addParam("version", "new");
    }

    @Override
    public String getPath() {
        return "preview/qry_upgrade";
    }
}
