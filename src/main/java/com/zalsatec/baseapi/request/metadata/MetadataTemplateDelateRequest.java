/*
 * Builds a POST request to delete-file-template that removes templates, listed by id, from one
 * node.
 */
package com.zalsatec.baseapi.request.metadata;

import com.zalsatec.basehttp.BaseRequestV5;
import com.zalsatec.constants.ApiParams;
import com.zalsatec.sdklibrary.network.HttpService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * 删除元数据模板option
 */

public class MetadataTemplateDelateRequest extends BaseRequestV5 {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public HttpService.TYPE getMethodType() {
        return HttpService.TYPE.POST;
    }

    @Override
    public String getPath() {
        return "file-metadata/m/metadata/delete-file-template";
    }

    public void setParam(Long nodeId, String crc32, List<Integer> ids) {
        if (PatchProxy.proxy(new Object[]{nodeId, crc32, ids}, this, changeQuickRedirect, false, 1177, new Class[]{Long.class, String.class, List.class}, Void.TYPE).isSupported) {
            return;
        }
        this.addParam("neid", nodeId);
        this.addParam("nsid", crc32);
        // The ids go under ApiParams.TEMPLATE_ID as one list value. Unlike the save request, there
        // is no null or empty check here, so whatever list is given is added.
        this.addParam(ApiParams.TEMPLATE_ID, ids);
    }
}
