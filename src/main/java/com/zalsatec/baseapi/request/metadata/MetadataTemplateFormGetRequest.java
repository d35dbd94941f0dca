/*
 * Builds a GET request for one template's details. It takes only the template's integer id and no
 * node identifiers.
 */
package com.zalsatec.baseapi.request.metadata;

import com.zalsatec.basehttp.BaseRequestV5;
import com.zalsatec.sdklibrary.network.HttpService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 根据id获取元数据模板信息
 */

public class MetadataTemplateFormGetRequest extends BaseRequestV5 {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public HttpService.TYPE getMethodType() {
        return HttpService.TYPE.GET;
    }

    @Override
    public String getPath() {
        return "file-metadata/m/template/get-template-info";
    }

    /**
     * Sends the id under the literal key "id" rather than ApiParams.TEMPLATE_ID, which the other
     * metadata requests use for template ids.
     */
    public void setParam(int id) {
        if (PatchProxy.proxy(new Object[]{new Integer(id)}, this, changeQuickRedirect, false, 1178, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.addParam("id", id);
    }
}
