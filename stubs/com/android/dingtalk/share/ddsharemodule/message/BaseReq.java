/*
 * Stand-in for com.android.dingtalk.share.ddsharemodule.message.BaseReq (DingTalk share SDK, not
 * served by any registry): a request DingTalk sends to the app.
 */
package com.android.dingtalk.share.ddsharemodule.message;

public class BaseReq {
}
