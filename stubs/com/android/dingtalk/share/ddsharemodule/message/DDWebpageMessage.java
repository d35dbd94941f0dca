/*
 * Stand-in for com.android.dingtalk.share.ddsharemodule.message.DDWebpageMessage (DingTalk share SDK,
 * not served by any registry): a shared web address.
 */
package com.android.dingtalk.share.ddsharemodule.message;

public class DDWebpageMessage {
    public String mUrl;
}
