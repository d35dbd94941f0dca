/*
 * Declares a GET request to the get-value metadata endpoint. Its setParam adds nothing, so this
 * class contributes no parameters to the request.
 */
package com.zalsatec.baseapi.request.metadata;

import com.zalsatec.basehttp.BaseRequestV5;
import com.zalsatec.sdklibrary.network.HttpService;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * 根据id获取元数据
 */

public class MetadataTemplateInfoGetByIdRequest extends BaseRequestV5 {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public HttpService.TYPE getMethodType() {
        return HttpService.TYPE.GET;
    }

    @Override
    public String getPath() {
        return "file-metadata/m/metadata/get-value";
    }

    public void setParam() {

    }
}
