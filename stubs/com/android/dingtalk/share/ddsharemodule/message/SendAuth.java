/*
 * Stand-in for com.android.dingtalk.share.ddsharemodule.message.SendAuth (DingTalk share SDK, not
 * served by any registry): the answer to a sign-in request (type 100), carrying the auth code.
 */
package com.android.dingtalk.share.ddsharemodule.message;

public class SendAuth {
    public static final int TYPE = 100;

    public static class Resp extends BaseResp {
        public String code;

        public Resp() {
            mType = TYPE;
        }
    }
}
