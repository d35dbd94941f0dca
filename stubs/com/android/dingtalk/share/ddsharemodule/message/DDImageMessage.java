/*
 * Stand-in for com.android.dingtalk.share.ddsharemodule.message.DDImageMessage (DingTalk share SDK,
 * not served by any registry): a shared image, by local path.
 */
package com.android.dingtalk.share.ddsharemodule.message;

public class DDImageMessage {
    public String mImageUrl;
}
