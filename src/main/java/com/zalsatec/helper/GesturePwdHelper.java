/*
 * Sends gesture passwords to the server through RequestManager, each request carrying the stored
 * server key from PreferenceStore. Setting a password gives no result back and only logs a
 * rejected reply. Verifying reports to a VerifyCallback: true with no code on success, false with
 * the server's error code on a rejected reply, and false with no code when no reply arrives.
 */
package com.zalsatec.helper;

import com.alibaba.fastjson.JSONObject;
import com.zalsatec.baseapi.request.GesturePwdSetRequest;
import com.zalsatec.baseapi.request.GesturePwdVerifyRequest;
import com.zalsatec.basehttp.BaseCallback;
import com.zalsatec.basehttp.HttpResult;
import com.zalsatec.basehttp.RequestManager;
import com.zalsatec.baselibrary.util.Logger;
import com.zalsatec.baselibrary.util.common.PreferenceStore;

/**
 * Keeps the user's gesture password on the server as well (user/gesturePassword/set) and checks
 * an entered gesture there (gl/user/gesturePassword/verify); both are encrypted with the server's
 * public key.
 */
public class GesturePwdHelper {
    private static final String TAG = "GesturePwdHelper";

    public interface VerifyCallback {
        /**
         * @param rspErrorCode the server's error code ("invalid_gesture_password",
         *                     "gesture_password_not_exist" ...); null on success or without a reply
         */
        void onVerified(boolean success, String rspErrorCode);
    }

    public static void setGesturePwd(String pwd) {
        GesturePwdSetRequest request = new GesturePwdSetRequest();
        request.setParams(pwd, PreferenceStore.getInstance().getRsaKeyString());
        RequestManager.requestObject(request, new BaseCallback<JSONObject>() {
            @Override
            public void onResponse(HttpResult<JSONObject> result) {
                // Setting has no callback, so a rejected store shows only in the debug log.
                if (!result.isSuccess()) {
                    Logger.debug(TAG, "gesture password not stored: " + result.statusCode + " " + result.body);
                }
            }
        });
    }

    public static void verifyGesturePwd(String pwd, final VerifyCallback callback) {
        GesturePwdVerifyRequest request = new GesturePwdVerifyRequest();
        request.setParams(pwd, PreferenceStore.getInstance().getRsaKeyString());
        RequestManager.requestObject(request, new BaseCallback<JSONObject>() {
            @Override
            public void onResponse(HttpResult<JSONObject> result) {
                if (result.isSuccess()) {
                    callback.onVerified(true, null);
                    return;
                }
                String code = null;
                try {
                    // A body that is missing or is not a JSON object throws and leaves code null;
                    // an object without a code field also gives null.
                    code = JSONObject.parseObject(result.body).getString("code");
                } catch (Exception e) {
                    Logger.debug(TAG, "no error code in " + result.body);
                }
                callback.onVerified(false, code);
            }

            @Override
            public void onFailure(Throwable throwable) {
                // A network failure gives no body to read, so the code stays null.
                callback.onVerified(false, null);
            }
        });
    }
}
