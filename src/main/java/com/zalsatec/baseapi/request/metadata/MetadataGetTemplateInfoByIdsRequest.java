/*
 * Builds a POST request to batch-get-value that fetches the metadata values of several templates
 * at once for one node.
 */
package com.zalsatec.baseapi.request.metadata;

import com.zalsatec.basehttp.BaseRequestV5;
import com.zalsatec.constants.ApiParams;
import com.zalsatec.sdklibrary.network.HttpService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * 批量获取元数据信息
 */

public class MetadataGetTemplateInfoByIdsRequest extends BaseRequestV5 {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public HttpService.TYPE getMethodType() {
        return HttpService.TYPE.POST;
    }

    @Override
    public String getPath() {
        return "file-metadata/m/metadata/batch-get-value";
    }

    public void setParam(List<Integer> ids, Long nodeId, String crc32) {
        if (PatchProxy.proxy(new Object[]{ids, nodeId, crc32}, this, changeQuickRedirect, false, 1175, new Class[]{List.class, Long.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The whole id list is handed to addParam as one value under ApiParams.TEMPLATE_ID. For
        // example, [4, 7, 9] is a single parameter, not three, and an empty list is still added
        // because there is no check.
        this.addParam(ApiParams.TEMPLATE_ID, ids);
        this.addParam("neid", nodeId);
        this.addParam("nsid", crc32);
    }


}
