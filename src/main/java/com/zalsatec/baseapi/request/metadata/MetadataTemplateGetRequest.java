/*
 * Builds a POST request to get-templates-by-path that lists the templates for a location. The
 * location is given by node id, crc32 string and path.
 */
package com.zalsatec.baseapi.request.metadata;

import com.zalsatec.basehttp.BaseRequestV5;
import com.zalsatec.constants.ApiParams;
import com.zalsatec.sdklibrary.network.HttpService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 获取当前目录的元数据option
 */

public class MetadataTemplateGetRequest extends BaseRequestV5 {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public HttpService.TYPE getMethodType() {
        return HttpService.TYPE.POST;
    }

    @Override
    public String getPath() {
        return "file-metadata/m/strategy/get-templates-by-path";
    }

    public void setParam(Long nodeId, String crc32, String path) {
        if (PatchProxy.proxy(new Object[]{nodeId, crc32, path}, this, changeQuickRedirect, false, 1179, new Class[]{Long.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        this.addParam("neid", nodeId);
        this.addParam("nsid", crc32);
        // The path is sent under ApiParams.KEYWORD, whereas the edit-ability request sends its
        // path under "path". Each key is set separately, so changing one leaves the other request
        // untouched.
        this.addParam(ApiParams.KEYWORD, path);
    }
}
