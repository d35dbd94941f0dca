/*
 * Builds the POST for login with a username and password. getPath picks the encrypting endpoint
 * when a stored RSA key string exists. setParams encrypts the password with that key and adds it
 * together with the login type, username, captcha, device id, device model, an auto-login flag and
 * a fixed mobile-push value.
 */
package com.zalsatec.authmodule.api.request;

import android.os.Build;
import android.text.TextUtils;

import com.zalsatec.authmodule.account.RequestKeys;
import com.zalsatec.basehttp.BaseRequest;
import com.zalsatec.baselibrary.util.RsaUtils;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.zalsatec.sdklibrary.network.HttpService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class LoginInBoxRequest extends BaseRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public HttpService.TYPE getMethodType() {
        return HttpService.TYPE.POST;
    }

    @Override
    public String getPath() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 457, new Class[0], String.class);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        // This check and setParams each read the stored key, so the key must stay the same between
        // building and sending, or the chosen endpoint and the password form can disagree.
        if (TextUtils.isEmpty(PreferenceStore.getInstance().getRsaKeyString())) {
            return "user/login_new";
        }
        return "user/login_new_encrypt";
    }

    public void setParams(int loginType, String username, String pwd, String captcha, boolean saveAutoLogin) {
        // The boolean goes to the proxy boxed as a Byte, 1 for true and 0 for false.
        if (!PatchProxy.proxy(new Object[]{new Integer(loginType), username, pwd, captcha, new Byte(saveAutoLogin ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 458, new Class[]{Integer.TYPE, String.class, String.class, String.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            String androidId = PreferenceStore.getInstance().getAndroidId();
            String rsaKey = PreferenceStore.getInstance().getRsaKeyString();
            try {
                // rsaKey may be empty here. The getPath choice assumes the password is encrypted
                // only when a key exists.
                pwd = RsaUtils.rsaEncrypt(pwd, rsaKey);
            } catch (Exception e) {
                e.printStackTrace();
                // With a key present, a failed encryption sends an empty password instead of the
                // plain one; with no key, the original text is kept for the plain endpoint.
                if (!TextUtils.isEmpty(rsaKey)) {
                    pwd = "";
                }
            }
            // addParam returns the request, which lets the calls chain; mobile push is always sent
            // as "1".
            addParam(RequestKeys.loginTypeKey, loginType).addParam(RequestKeys.loginKeyKey, username).addParam(RequestKeys.passwordKey, pwd).addParam(RequestKeys.captchaKey, captcha).addParam(RequestKeys.uuidKey, androidId).addParam(RequestKeys.deviceNameKey, Build.MODEL).addParam(RequestKeys.autoLoginKey, saveAutoLogin).addParam(RequestKeys.mobilePushKey, "1");
        }
    }
}
