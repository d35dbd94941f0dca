/*
 * Stand-in for com.android.dingtalk.share.ddsharemodule.IDDShareApi (DingTalk share SDK, not served
 * by any registry): sends a share request to the DingTalk app.
 */
package com.android.dingtalk.share.ddsharemodule;

import com.android.dingtalk.share.ddsharemodule.message.SendMessageToDD;

public interface IDDShareApi {
    boolean sendReq(SendMessageToDD.Req req);
}
