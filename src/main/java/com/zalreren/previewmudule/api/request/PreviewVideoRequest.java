/*
 * Describes a GET to video_stat for one file, identified by its path type, ids and revision, with
 * the fixed values type=av and root=databox.
 */
package com.zalreren.previewmudule.api.request;

import android.text.TextUtils;

import com.zalsatec.basehttp.BaseRequest;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.sdklibrary.network.HttpService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PreviewVideoRequest extends BaseRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public HttpService.TYPE getMethodType() {
        return HttpService.TYPE.GET;
    }

    public void setParams(FileEntity fileEntity) {
        if (PatchProxy.proxy(new Object[]{fileEntity}, this, changeQuickRedirect, false, 9632, new Class[]{FileEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        addParam("path_type", fileEntity.pathType)
                .addParam("neid", fileEntity.neid)
                .addParam("nsid", fileEntity.nsid)
                .addParam("rev", fileEntity.rev)
                .addParam("type", "av")
                .addParam("root", "databox");
        // from is skipped when it is empty or the literal string null, so a stringified null value
        // is never sent.
        if (!TextUtils.isEmpty(fileEntity.from) && !TextUtils.equals(fileEntity.from, "null")) {
            addParam("from", fileEntity.from);
        }
        // prefix_neid is sent only when non-empty, as in the router request.
        if (!TextUtils.isEmpty(fileEntity.prefix_neid)) {
            addParam("prefix_neid", fileEntity.prefix_neid);
        }
    }

    @Override
    public String getPath() {
        return "video_stat";
    }
}
