/*
 * Stand-in for com.android.dingtalk.share.ddsharemodule.message.BaseResp (DingTalk share SDK, not
 * served by any registry): DingTalk's answer to a share or sign-in request, with its error code
 * (0 done, -2 cancelled) and text, and the kind of request it answers.
 */
package com.android.dingtalk.share.ddsharemodule.message;

public class BaseResp {
    public int mErrCode;
    public String mErrStr;
    int mType;

    public int getType() {
        return mType;
    }
}
