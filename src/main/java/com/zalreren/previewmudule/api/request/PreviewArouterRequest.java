/*
 * Describes a GET to preview/router for one file, carrying its ids, revision, extension, encoded
 * path and path type.
 */
package com.zalreren.previewmudule.api.request;

import android.text.TextUtils;

import com.zalsatec.basehttp.BaseRequest;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.util.common.StringUtils;
import com.zalsatec.baselibrary.util.FileTypeUtils;
import com.zalsatec.sdklibrary.network.HttpService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PreviewArouterRequest extends BaseRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public HttpService.TYPE getMethodType() {
        return HttpService.TYPE.GET;
    }

    public void setParams(FileEntity fileEntity) {
        if (PatchProxy.proxy(new Object[]{fileEntity}, this, changeQuickRedirect, false, 9628, new Class[]{FileEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        // fileEntity must be non-null, since its path is read first. The extension is taken from
        // the path, and the path itself is sent through StringUtils.encodePath.
        String extension = FileTypeUtils.getFileExtension(fileEntity.path);
        String pathType = fileEntity.pathType;
        addParam("type", "inner")
                .addParam("neid", String.valueOf(fileEntity.neid))
                .addParam("nsid", fileEntity.nsid)
                .addParam("rev", fileEntity.rev)
                .addParam("file_extension", extension)
                .addParam("path", StringUtils.encodePath(fileEntity.path))
                .addParam("path_type", pathType);
        if (!TextUtils.isEmpty(fileEntity.prefix_neid)) {
            addParam("prefix_neid", fileEntity.prefix_neid);
        }
        // wopisrc is added as inner for every path type except approval. A non-empty downloadUrl
        // then adds wopisrc with that URL, after any inner value.
        if (!TextUtils.equals(pathType, "approval")) {
            addParam("wopisrc", "inner");
        }
        if (!TextUtils.isEmpty(fileEntity.downloadUrl)) {
            addParam("wopisrc", fileEntity.downloadUrl);
        }
    }

    @Override
    public String getPath() {
        return "preview/router";
    }
}
