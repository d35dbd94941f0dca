/*
 * Builds a POST request to save-value that stores one template's metadata values for a node. It
 * sends the node id, crc32 string, template id and the list of values to save.
 */
package com.zalsatec.baseapi.request.metadata;

import com.zalsatec.basehttp.BaseRequestV5;
import com.zalsatec.basemodel.MetaDataSaveModel;
import com.zalsatec.constants.ApiParams;
import com.zalsatec.sdklibrary.network.HttpService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * 保存元数据
 */

public class MetadataSaveRequest extends BaseRequestV5 {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public HttpService.TYPE getMethodType() {
        return HttpService.TYPE.POST;
    }

    @Override
    public String getPath() {
        return "file-metadata/m/metadata/save-value";
    }

    public void setParam(Long nodeId, String crc32, int templetId, List<MetaDataSaveModel> metadatas) {
        // The int template id is boxed into an Integer only for the PatchProxy argument array.
        // addParam receives the primitive.
        if (PatchProxy.proxy(new Object[]{nodeId, crc32, new Integer(templetId), metadatas}, this, changeQuickRedirect, false, 1176, new Class[]{Long.class, String.class, Integer.TYPE, List.class}, Void.TYPE).isSupported) {
            return;
        }
        this.addParam("neid", nodeId);
        this.addParam("nsid", crc32);
        this.addParam(ApiParams.TEMPLATE_ID, templetId);
        // A null or empty list adds no metadatas parameter at all. A save with zero values
        // therefore sends only the neid, nsid and template-id fields.
        if (null != metadatas && metadatas.size() > 0) {
            this.addParam(ApiParams.METADATAS, metadatas);
        }
    }

}
