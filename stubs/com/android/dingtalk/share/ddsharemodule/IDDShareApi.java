/*
 * Stand-in for com.android.dingtalk.share.ddsharemodule.IDDShareApi (DingTalk share SDK, not served
 * by any registry): sends a share request to the DingTalk app, and reads the answer DingTalk opens
 * the app with.
 */
package com.android.dingtalk.share.ddsharemodule;

import android.content.Intent;

import com.android.dingtalk.share.ddsharemodule.message.SendMessageToDD;

public interface IDDShareApi {
    boolean sendReq(SendMessageToDD.Req req);

    /** Hands DingTalk's answer in the intent to the handler; false when the intent holds none. */
    boolean handleIntent(Intent intent, IDDAPIEventHandler handler);
}
