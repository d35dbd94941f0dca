/*
 * GET to fts_search; setParams copies the query, the scope fields of the folder entity and the
 * offset into parameters, and fixes the type to folder.
 */
package com.zalsatec.baseapi.request;

import com.zalsatec.basehttp.BaseRequest;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.constants.ApiParams;
import com.zalsatec.sdklibrary.network.HttpService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 文件搜索
 */
public class SearchFileRequest extends BaseRequest {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public HttpService.TYPE getMethodType() {
        return HttpService.TYPE.GET;
    }

    public void setParams(FileEntity file, String query, long offset) {
        if (PatchProxy.proxy(new Object[]{file, query, new Long(offset)}, this, changeQuickRedirect, false, 1163, new Class[]{FileEntity.class, String.class, Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        addParam(ApiParams.QUERY, query);
        // A null file throws NullPointerException on this first field read, after the query has
        // already been added.
        addParam("path", file.path);
        addParam("path_type", file.pathType);
        addParam("neid", file.neid);
        addParam("nsid", file.nsid);
        addParam("prefix_neid", file.prefix_neid);
        addParam("from", file.from);
        addParam(ApiParams.TYPE, "folder");
        // The offset is added as given with no range check.
        addParam("offset", offset);
    }

    @Override
    public String getPath() {
        return "fts_search";
    }
}
