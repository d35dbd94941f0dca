/*
 * Builds a POST request asking the file metadata service whether metadata may be edited or shown
 * for an item. The item is identified by the node id, crc32 string and path that setParam adds.
 */
package com.zalsatec.baseapi.request.metadata;

import com.zalsatec.basehttp.BaseRequestV5;
import com.zalsatec.sdklibrary.network.HttpService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 获取是否能编辑显示元数据
 */

public class MetadataEditAbilityGetRequest extends BaseRequestV5 {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public HttpService.TYPE getMethodType() {
        return HttpService.TYPE.POST;
    }

    @Override
    public String getPath() {
        return "file-metadata/m/metadata/edit-metadata-ability";
    }

    /**
     * Passes all three values to addParam without checking them first. Path goes under the literal
     * key "path".
     */
    public void setParam(Long nodeId, String crc32, String path) {
        if (PatchProxy.proxy(new Object[]{nodeId, crc32, path}, this, changeQuickRedirect, false, 1174, new Class[]{Long.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        this.addParam("neid", nodeId);
        this.addParam("nsid", crc32);
        this.addParam("path", path);
    }
}
