/*
 * Builds the POST request that sets a gesture password: setParams adds the device id and the
 * password RSA-encrypted with the caller's public key, and the overrides fix the endpoint and
 * verb.
 */
package com.zalsatec.baseapi.request;

import com.zalsatec.basehttp.BaseRequest;
import com.zalsatec.baselibrary.util.Logger;
import com.zalsatec.baselibrary.util.RsaUtils;
import com.zalsatec.helper.DeviceInfo;
import com.zalsatec.sdklibrary.network.HttpService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 设置手势密码
 */

public class GesturePwdSetRequest extends BaseRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public String getPath() {
        return "user/gesturePassword/set";
    }

    @Override
    public HttpService.TYPE getMethodType() {
        return HttpService.TYPE.POST;
    }

    public void setParams(String pwd, String pubKey) {
        // When the patch hook in changeQuickRedirect handles this call, PatchProxy reports
        // isSupported and the method returns without adding params.
        if (PatchProxy.proxy(new Object[]{pwd, pubKey}, this, changeQuickRedirect, false, 1135, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        addParam("device", DeviceInfo.getDeviceId());
        try {
            // If encryption throws, the error is only logged and the request carries no pwd param,
            // though the device param was already added.
            addParam("pwd", RsaUtils.rsaEncrypt(pwd, pubKey));
        } catch (Exception e) {
            Logger.debug("TAG_BASE_REQUEST", e.getMessage());
        }
    }
}
