/*
 * Builds the GET to revisions/databox/ that lists the stored versions of one file, taking the
 * file's location fields from a FileEntity and the signed-in account from ContextBase.
 */
package com.zalsatec.historyversionmodule.controller;

import android.content.Context;

import com.zalsatec.basehttp.BaseRequest;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.util.ParamKeys;
import com.zalsatec.sdklibrary.network.HttpService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class HistoryVersionRequest extends BaseRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    public HistoryVersionRequest(Context context) {
        super(context);
    }

    @Override
    public HttpService.TYPE getMethodType() {
        return HttpService.TYPE.GET;
    }

    /**
     * fileEntity must be non-null, since its fields are read directly. Account and user ids come
     * from the static ContextBase values at the moment of this call, so they must be set before
     * the request is built.
     */
    public void setParams(FileEntity fileEntity) {
        if (PatchProxy.proxy(new Object[]{fileEntity}, this, changeQuickRedirect, false, 6103, new Class[]{FileEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        addParam("path_type", fileEntity.pathType);
        addParam("path_type", fileEntity.pathType);
        addParam("from", fileEntity.from);
        addParam("neid", fileEntity.neid);
        addParam("prefix_neid", fileEntity.prefix_neid);
        addParam("account_id", ContextBase.accountId);
        addParam("uid", ContextBase.userId);
        addParam(ParamKeys.nsidKey, fileEntity.nsid);
    }

    @Override
    public String getPath() {
        return "revisions/databox/";
    }
}
