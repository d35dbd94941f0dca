/*
 * Builds the POST request that verifies a gesture password. setParams sends the account id in
 * clear, plus two JSON blobs RSA-encrypted with the caller's public key. The info blob holds the
 * user id, device id and account id read from PreferenceStore and DeviceInfo. The pwd blob holds
 * the password together with the current time in milliseconds.
 */
package com.zalsatec.baseapi.request;

import com.alibaba.fastjson.JSONObject;
import com.zalsatec.basehttp.BaseRequest;
import com.zalsatec.baselibrary.util.Logger;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.zalsatec.baselibrary.util.RsaUtils;
import com.zalsatec.helper.DeviceInfo;
import com.zalsatec.sdklibrary.network.HttpService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 验证手势密码
 */

public class GesturePwdVerifyRequest extends BaseRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public String getPath() {
        return "gl/user/gesturePassword/verify";
    }

    @Override
    public HttpService.TYPE getMethodType() {
        return HttpService.TYPE.POST;
    }

    public void setParams(String pwd, String pubKey) {
        if (PatchProxy.proxy(new Object[]{pwd, pubKey}, this, changeQuickRedirect, false, 1136, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        addParam("accountId", PreferenceStore.getInstance().getAccountId());
        JSONObject jo = new JSONObject();
        jo.put("uid", PreferenceStore.getInstance().getUserId());
        jo.put("device", DeviceInfo.getDeviceId());
        jo.put("accountId", PreferenceStore.getInstance().getAccountId());
        try {
            // Each encryption has its own try block, so a failure here only drops info and the pwd
            // step below still runs.
            addParam("info", RsaUtils.rsaEncrypt(jo.toString(), pubKey));
        } catch (Exception e) {
            Logger.debug("TAG_BASE_REQUEST", e.getMessage());
        }

        JSONObject pwdInfo = new JSONObject();
        pwdInfo.put("pwd", pwd);
        // Adds the call time in milliseconds to the plaintext, so two verifications of the same
        // gesture encrypt different JSON.
        pwdInfo.put("timestamp", System.currentTimeMillis());
        try {
            addParam("pwd", RsaUtils.rsaEncrypt(pwdInfo.toString(), pubKey));
        } catch (Exception e) {
            Logger.debug("TAG_BASE_REQUEST", e.getMessage());
        }
    }
}
