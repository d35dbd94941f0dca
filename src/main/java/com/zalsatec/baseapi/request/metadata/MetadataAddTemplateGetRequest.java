/*
 * Builds a GET request to the template endpoint of the file metadata service. The caller fills it
 * through setParam, which puts the node id and crc32 string into the parameters that BaseRequestV5
 * collects.
 */
package com.zalsatec.baseapi.request.metadata;

import com.zalsatec.basehttp.BaseRequestV5;
import com.zalsatec.sdklibrary.network.HttpService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 创建元数据option
 */

public class MetadataAddTemplateGetRequest extends BaseRequestV5 {

    /**
     * Hot-fix hook read by PatchProxy: when it holds a patch for a method, that patch runs in
     * place of the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public HttpService.TYPE getMethodType() {
        return HttpService.TYPE.GET;
    }

    @Override
    public String getPath() {
        return "file-metadata/m/template/get-template";
    }

    /**
     * Adds the node id as neid and the crc32 string as nsid. If a loaded patch handles the call,
     * it returns before adding anything.
     */
    public void setParam(Long nodeId, String crc32) {
        if (PatchProxy.proxy(new Object[]{nodeId, crc32}, this, changeQuickRedirect, false, 1173, new Class[]{Long.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        this.addParam("neid", nodeId);
        this.addParam("nsid", crc32);
    }
}
