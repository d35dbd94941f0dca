/*
 * Builds a GET for directory info whose path is info/databox/ followed by the encoded path of a
 * FileEntity. setParams must run before getPath, because getPath reads the stored file. setParams
 * also adds the file's identifiers and the account and user ids from ContextBase as params.
 */
package com.zalsatec.baseapi.request;

import com.zalsatec.basehttp.BaseRequest;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.util.common.StringUtils;
import com.zalsatec.sdklibrary.network.HttpService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class GetDirInfoRequest extends BaseRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    public FileEntity file;

    @Override
    public HttpService.TYPE getMethodType() {
        return HttpService.TYPE.GET;
    }

    @Override
    public String getPath() {
        // If a patch handles getPath, the string it returns is used as the path instead.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1138, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // The segment comes from StringUtils.encodePath(file.path) joined with a single slash, so
        // file must be non-null by the time the path is built.
        return "info/databox".concat("/").concat(StringUtils.encodePath(file.path));
    }

    public void setParams(FileEntity file) {
        if (PatchProxy.proxy(new Object[]{file}, this, changeQuickRedirect, false, 1137, new Class[]{FileEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        // The file is kept even when it is null, but params are added only for a non-null one, and
        // getPath still reads it.
        this.file = file;
        if (file != null) {
            addParam("path_type", file.pathType);
            addParam("from", file.from);
            addParam("neid", file.neid);
            addParam("prefix_neid", file.prefix_neid);
            // account_id and uid come from static ContextBase values, not from the file, so they
            // reflect whoever is logged in when setParams runs.
            addParam("account_id", ContextBase.accountId);
            addParam("uid", ContextBase.userId);
            addParam("nsid", file.nsid);
        }
    }

    public interface ProgressListener {
        void onProgress(int progress, int status);
    }
}
