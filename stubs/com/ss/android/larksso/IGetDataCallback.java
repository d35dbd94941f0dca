/*
 * Stand-in for com.ss.android.larksso.IGetDataCallback (Lark/Feishu SSO SDK, not served by any
 * registry): hears the end of a sign-in.
 */
package com.ss.android.larksso;

public interface IGetDataCallback {
    void onSuccess(CallBackData data);

    void onError(CallBackData data);
}
