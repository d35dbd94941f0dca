/*
 * Declares a GET to delivery/status for reading a share's status; it sets no parameters, leaving
 * any query values to the caller through the base class.
 */
package com.zalsatec.baseapi.request;

import com.zalsatec.basehttp.BaseRequest;
import com.zalsatec.sdklibrary.network.HttpService;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * 分享状态
 */

public class DevliveryStatusRequest extends BaseRequest {
    public static ChangeQuickRedirect changeQuickRedirect;


    @Override
    public HttpService.TYPE getMethodType() {
        return HttpService.TYPE.GET;
    }


    @Override
    public String getPath() {
        return "delivery/status";
    }
}
