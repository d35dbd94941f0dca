/*
 * Builds a POST request to get-template-value that fetches the template values attached to one
 * file. The file is identified by node id, crc32 string and an integer id.
 */
package com.zalsatec.baseapi.request.metadata;

import com.zalsatec.basehttp.BaseRequestV5;
import com.zalsatec.constants.ApiParams;
import com.zalsatec.sdklibrary.network.HttpService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 获取当前文件对应的元数据模板值
 * POST  /file-metadata/m/metadata/get-template-value
 */

public class MetadataTemplateValueGetRequest extends BaseRequestV5 {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public HttpService.TYPE getMethodType() {
        return HttpService.TYPE.POST;
    }

    @Override
    public String getPath() {
        return "file-metadata/m/metadata/get-template-value";
    }

    public void setParam(Long nodeId, String crc32, int fileId) {
        if (PatchProxy.proxy(new Object[]{nodeId, crc32, new Integer(fileId)}, this, changeQuickRedirect, false, 1180, new Class[]{Long.class, String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.addParam("neid", nodeId);
        this.addParam("nsid", crc32);
        // The fileId argument is sent under ApiParams.TEMPLATE_ID. For example, setParam(5L,
        // "abc", 12) yields neid 5, nsid "abc" and the template-id key set to 12.
        this.addParam(ApiParams.TEMPLATE_ID, fileId);
    }
}
