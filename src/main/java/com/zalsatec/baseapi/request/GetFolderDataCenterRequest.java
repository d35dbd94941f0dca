/*
 * Describes the GET to folder/region/info for a folder's data center block area. setParam copies
 * the folder's neid and nsid into the params, so it must run before the request is sent.
 */
package com.zalsatec.baseapi.request;

import com.zalsatec.basehttp.BaseRequest;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.sdklibrary.network.HttpService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/***
 * 获取数据中心块区
 */

public class GetFolderDataCenterRequest extends BaseRequest{
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public HttpService.TYPE getMethodType() {
        return HttpService.TYPE.GET;
    }

    public void setParam(FileEntity file) {
        if (PatchProxy.proxy(new Object[]{file}, this, changeQuickRedirect, false, 1141, new Class[]{FileEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        // file must be non-null, because its fields are read directly.
        addParam("neid", file.neid);
        addParam("nsid", file.nsid);
    }

    @Override
    public String getPath() {
        return "folder/region/info";
    }
}
