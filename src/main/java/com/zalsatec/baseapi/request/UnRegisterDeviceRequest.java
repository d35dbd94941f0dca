/*
 * Builds a GET to tfa/unregister that names a device and the current user.
 */
package com.zalsatec.baseapi.request;

import com.zalsatec.basehttp.BaseRequest;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.constants.ApiParams;
import com.zalsatec.sdklibrary.network.HttpService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class UnRegisterDeviceRequest extends BaseRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public HttpService.TYPE getMethodType() {
        return HttpService.TYPE.GET;
    }

    /**
     * str becomes the DEVICE_ID value. uid is read from the static ContextBase.userId when this
     * runs, so it reflects whichever user is current at that point.
     */
    public void setParams(String str) {
        if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 1169, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        addParam(ApiParams.DEVICE_ID, str);
        addParam("uid", ContextBase.userId);
    }

    @Override
    public String getPath() {
        return "tfa/unregister";
    }
}
