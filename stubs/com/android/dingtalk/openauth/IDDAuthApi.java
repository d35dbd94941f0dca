/*
 * Stand-in for com.android.dingtalk.openauth.IDDAuthApi (DingTalk open-auth SDK, not served by any
 * registry): starts a DingTalk sign-in; DingTalk answers the app's DDAuthActivity with "authCode"
 * and "state".
 */
package com.android.dingtalk.openauth;

public interface IDDAuthApi {
    boolean authLogin();
}
