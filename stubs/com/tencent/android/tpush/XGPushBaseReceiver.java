/* Stand-in for the Tencent push SDK (TPNS, com.tencent.android.tpush), not served by any registry. */
package com.tencent.android.tpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives what the push channel delivers and hands it to the callback of its kind. A delivery is
 * a broadcast of ACTION_PUSH with the extra "kind" (register, unregister, set_tag, delete_tag,
 * text, clicked, showed), "error_code", "token", "tag", "title", "content", "custom_content".
 */
public abstract class XGPushBaseReceiver extends BroadcastReceiver {
    public static final String ACTION_PUSH = "com.tencent.android.tpush.RECEIVE";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !ACTION_PUSH.equals(intent.getAction())) {
            return;
        }
        String kind = intent.getStringExtra("kind");
        int errorCode = intent.getIntExtra("error_code", 0);
        String title = intent.getStringExtra("title");
        String content = intent.getStringExtra("content");
        String custom = intent.getStringExtra("custom_content");
        if ("register".equals(kind)) {
            onRegisterResult(context, errorCode, new XGPushRegisterResult(intent.getStringExtra("token")));
        } else if ("unregister".equals(kind)) {
            onUnregisterResult(context, errorCode);
        } else if ("set_tag".equals(kind)) {
            onSetTagResult(context, errorCode, intent.getStringExtra("tag"));
        } else if ("delete_tag".equals(kind)) {
            onDeleteTagResult(context, errorCode, intent.getStringExtra("tag"));
        } else if ("text".equals(kind)) {
            onTextMessage(context, new XGPushTextMessage(title, content, custom));
        } else if ("clicked".equals(kind)) {
            onNotifactionClickedResult(context, new XGPushClickedResult(title, content, custom));
        } else if ("showed".equals(kind)) {
            onNotifactionShowedResult(context, new XGPushShowedResult(title, content, custom));
        }
    }

    public abstract void onRegisterResult(Context context, int errorCode, XGPushRegisterResult result);

    public abstract void onUnregisterResult(Context context, int errorCode);

    public abstract void onSetTagResult(Context context, int errorCode, String tagName);

    public abstract void onDeleteTagResult(Context context, int errorCode, String tagName);

    public abstract void onTextMessage(Context context, XGPushTextMessage message);

    public abstract void onNotifactionClickedResult(Context context, XGPushClickedResult result);

    public abstract void onNotifactionShowedResult(Context context, XGPushShowedResult result);
}
