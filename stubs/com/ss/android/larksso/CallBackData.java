/*
 * Stand-in for com.ss.android.larksso.CallBackData (Lark/Feishu SSO SDK, not served by any
 * registry): the answer of a sign-in, the authorization code on success.
 */
package com.ss.android.larksso;

public class CallBackData {
    public String code;

    public CallBackData(String code) {
        this.code = code;
    }
}
