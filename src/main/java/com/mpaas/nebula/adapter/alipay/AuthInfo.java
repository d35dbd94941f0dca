/*
 * Holds two user ids and an access token, set once in the constructor.
 */
package com.mpaas.nebula.adapter.alipay;

import android.text.TextUtils;

public class AuthInfo {

    private final String aliUid;
    private final String mcUid;
    private final String accessToken;

    public AuthInfo(String aliUid, String mcUid, String accessToken) {
        this.aliUid = aliUid;
        this.mcUid = mcUid;
        this.accessToken = accessToken;
    }

    /**
     * Valid only when the object is non-null and all three fields are non-empty; an info with a
     * token but an empty mcUid is invalid.
     */
    public static boolean isValid(AuthInfo authInfo) {
        return authInfo != null &&
                !TextUtils.isEmpty(authInfo.getAccessToken()) &&
                !TextUtils.isEmpty(authInfo.getAliUid()) &&
                !TextUtils.isEmpty(authInfo.getMcUid());
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getAliUid() {
        return aliUid;
    }

    public String getMcUid() {
        return mcUid;
    }

    @Override
    public String toString() {
        return "aliUid = " + aliUid + " mc uid = " + mcUid + " token = " + accessToken;
    }

}
