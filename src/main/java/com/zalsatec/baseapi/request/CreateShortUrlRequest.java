/*
 * Requests a short URL for one file or folder by POST to file_refer/create/short_url; setParams
 * copies the entity's neid and nsid.
 */
package com.zalsatec.baseapi.request;

import com.zalsatec.basehttp.BaseRequest;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.sdklibrary.network.HttpService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 获取文件或文件夹的短链接
 */

public class CreateShortUrlRequest extends BaseRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public HttpService.TYPE getMethodType() {
        return HttpService.TYPE.POST;
    }


    /**
     * @param parent 文件或文件夹
     */
    public void setParams(FileEntity parent) {
        if (PatchProxy.proxy(new Object[]{parent}, this, changeQuickRedirect, false, 1123,
                new Class[]{FileEntity.class}, void.class).isSupported) {
            return;
        }

        // A null entity throws NullPointerException here, before any parameter is added.
        addParam("neid", parent.neid);
        addParam("nsid", parent.nsid);
        // logack is sent as true alongside the identifiers whatever entity is passed.
        addParam("logack", true);
    }

    @Override
    public String getPath() {
        return "file_refer/create/short_url";
    }
}
