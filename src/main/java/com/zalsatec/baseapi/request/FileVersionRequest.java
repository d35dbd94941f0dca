/*
 * Lists a file's versions by GET to revisions/databox/, the only request here built with an
 * Android Context. setParams copies the file's identity fields and adds the current account and
 * user ids.
 */
package com.zalsatec.baseapi.request;

import android.content.Context;

import com.zalsatec.basehttp.BaseRequest;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.sdklibrary.network.HttpService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 获取文件 版本列表
 */

public class FileVersionRequest extends BaseRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The context goes straight to the base constructor; nothing else here stores it.
     */
    public FileVersionRequest(Context context) {
        super(context);
    }

    @Override
    public HttpService.TYPE getMethodType() {
        return HttpService.TYPE.GET;
    }

    public void setParams(FileEntity parent) {
        if (PatchProxy.proxy(new Object[]{parent}, this, changeQuickRedirect, false, 1134,
                new Class[]{FileEntity.class}, void.class).isSupported) {
            return;
        }

        // account_id and uid are read from ContextBase when setParams runs, not when the request
        // is sent; a null parent throws NullPointerException.
        addParam("path_type", parent.pathType)
                .addParam("from", parent.from)
                .addParam("neid", parent.neid)
                .addParam("prefix_neid", parent.prefix_neid)
                .addParam("account_id", ContextBase.accountId)
                .addParam("uid", ContextBase.userId)
                .addParam("nsid", parent.nsid);

    }

    @Override
    public String getPath() {
        return "revisions/databox/";
    }
}
