/*
 * Builds a POST request to update-value that replaces a template's metadata values for a node. Its
 * parameters are filled exactly as in the save request; only the endpoint path differs.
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
 * 更新元数据
 */

public class MetadataUpdateRequest extends BaseRequestV5 {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public HttpService.TYPE getMethodType() {
        return HttpService.TYPE.POST;
    }

    @Override
    public String getPath() {
        return "file-metadata/m/metadata/update-value";
    }

    /**
     * Adds neid, nsid and the template id unconditionally, then the value list only when it has
     * entries. A loaded patch short-circuits all of it.
     */
    public void setParam(Long nodeId, String crc32, int templetId, List<MetaDataSaveModel> metadatas) {
        if (PatchProxy.proxy(new Object[]{nodeId, crc32, new Integer(templetId), metadatas}, this, changeQuickRedirect, false, 1181, new Class[]{Long.class, String.class, Integer.TYPE, List.class}, Void.TYPE).isSupported) {
            return;
        }
        this.addParam("neid", nodeId);
        this.addParam("nsid", crc32);
        this.addParam(ApiParams.TEMPLATE_ID, templetId);
        // A null or empty list leaves the metadatas key out entirely rather than sending an empty
        // array.
        if (null != metadatas && metadatas.size() > 0) {
            this.addParam(ApiParams.METADATAS, metadatas);
        }
    }
}
