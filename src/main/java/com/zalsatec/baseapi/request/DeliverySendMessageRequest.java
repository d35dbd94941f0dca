/*
 * Sends a POST to delivery/assign/notice-delivery-visitor that notifies the assigned visitors of
 * one share, identified by the code passed to setParams.
 */
package com.zalsatec.baseapi.request;

import com.zalsatec.basehttp.BaseRequest;
import com.zalsatec.constants.ApiParams;
import com.zalsatec.sdklibrary.network.HttpService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 向分享指定的访问者发送通知
 */

public class DeliverySendMessageRequest extends BaseRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public HttpService.TYPE getMethodType() {
        return HttpService.TYPE.POST;
    }


    public void setParams(String deliveryCode) {
        if (PatchProxy.proxy(new Object[]{deliveryCode}, this, changeQuickRedirect, false, 1126,
                new Class[]{String.class}, void.class).isSupported) {
            return;
        }

        // The code is keyed by ApiParams.DELIVERY_CODE_CAMEL; if setParams is not called, this
        // class adds no code.
        addParam(ApiParams.DELIVERY_CODE_CAMEL, deliveryCode);
    }

    @Override
    public String getPath() {
        return "delivery/assign/notice-delivery-visitor";
    }

}
