/* Stand-in for the Aliyun mobile push SDK (com.alibaba.sdk.android.push), not served by any registry. */
package com.alibaba.sdk.android.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alibaba.sdk.android.push.notification.CPushMessage;

import java.util.HashMap;
import java.util.Map;

/**
 * Receives what the push channel delivers and hands it to the callback of its kind. A delivery is
 * a broadcast of ACTION_PUSH with the extra "kind" (message, notification, opened, clicked,
 * received_in_app, removed) and "title", "summary" (or "content"), "message_id", "extra" (a map
 * of strings), "open_type", "open_activity", "open_url".
 */
public abstract class MessageReceiver extends BroadcastReceiver {
    public static final String ACTION_PUSH = "com.alibaba.sdk.android.push.RECEIVE";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !ACTION_PUSH.equals(intent.getAction())) {
            return;
        }
        String kind = intent.getStringExtra("kind");
        String title = intent.getStringExtra("title");
        String summary = intent.getStringExtra("summary");
        @SuppressWarnings("unchecked")
        Map<String, String> extra = intent.getSerializableExtra("extra") instanceof HashMap
                ? (Map<String, String>) intent.getSerializableExtra("extra") : new HashMap<String, String>();
        if ("message".equals(kind)) {
            onMessage(context, new CPushMessage(intent.getStringExtra("message_id"), title, intent.getStringExtra("content")));
        } else if ("notification".equals(kind)) {
            onNotification(context, title, summary, extra);
        } else if ("opened".equals(kind)) {
            onNotificationOpened(context, title, summary, extra.toString());
        } else if ("clicked".equals(kind)) {
            onNotificationClickedWithNoAction(context, title, summary, extra.toString());
        } else if ("received_in_app".equals(kind)) {
            onNotificationReceivedInApp(context, title, summary, extra, intent.getIntExtra("open_type", 0),
                    intent.getStringExtra("open_activity"), intent.getStringExtra("open_url"));
        } else if ("removed".equals(kind)) {
            onNotificationRemoved(context, intent.getStringExtra("message_id"));
        }
    }

    public abstract void onMessage(Context context, CPushMessage message);

    public abstract void onNotification(Context context, String title, String summary, Map<String, String> extraMap);

    public abstract void onNotificationOpened(Context context, String title, String summary, String extraMap);

    public abstract void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap);

    public abstract void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap, int openType, String openActivity, String openUrl);

    public abstract void onNotificationRemoved(Context context, String messageId);
}
