/*
 * Describes a GET to pkg/router that identifies one file by its neid, nsid and path type.
 */
package com.zalreren.previewmudule.api.request;

import com.zalsatec.basehttp.BaseRequest;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.util.ParamKeys;
import com.zalsatec.sdklibrary.network.HttpService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PreviewPkgRouterRequest extends BaseRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public HttpService.TYPE getMethodType() {
        return HttpService.TYPE.GET;
    }

    /**
     * fileEntity must be non-null. All three params are added without empty checks, and the nsid
     * key comes from ParamKeys.NSID rather than a literal.
     */
    public void setParams(FileEntity fileEntity) {
        if (PatchProxy.proxy(new Object[]{fileEntity}, this, changeQuickRedirect, false, 9630, new Class[]{FileEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        addParam("neid", fileEntity.neid)
                .addParam(ParamKeys.NSID, fileEntity.nsid)
                .addParam("path_type", fileEntity.pathType);
    }

    @Override
    public String getPath() {
        return "pkg/router";
    }
}
