/*
 * Describes the GET request for the data center list at dc/clouddc/getDcList. Unlike most sibling
 * requests it must be built with a Context, which it passes straight to the BaseRequest
 * constructor.
 */
package com.zalsatec.baseapi.request;

import android.content.Context;

import com.zalsatec.basehttp.BaseRequest;
import com.zalsatec.sdklibrary.network.HttpService;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * Description: 获取数据中心
 */

public class GetDataCenterListRequest extends BaseRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    public GetDataCenterListRequest(Context context) {
        super(context);
    }

    @Override
    public String getPath() {
        return "dc/clouddc/getDcList";
    }

    @Override
    public HttpService.TYPE getMethodType() {
        return HttpService.TYPE.GET;
    }
}
