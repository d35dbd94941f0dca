/*
 * Stand-in for com.android.dingtalk.share.ddsharemodule.message.DDMediaMessage (DingTalk share SDK,
 * not served by any registry): a share's title, text, thumbnail (PNG bytes) and its web page or image.
 */
package com.android.dingtalk.share.ddsharemodule.message;

public class DDMediaMessage {
    public String mTitle;
    public String mContent;
    public byte[] mThumbData;
    public Object mMediaObject;
}
