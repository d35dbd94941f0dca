/*
 * Receives Alibaba Cloud push callbacks and turns two kinds of notification into local
 * notifications. onNotification parses the summary as JSON. Type msg shows a notification with the
 * push title. An offline_notice action shows the info text, unbinds the push account, signs the
 * profile off and broadcasts box_intent_kick_offline. Each notification it shows carries a
 * PendingIntent that broadcasts android.intent.action.receivepush with a type extra, the action
 * ReceviePushBroadcast checks for. The other callbacks only write to the log.
 */
package com.zalsatec.controller.receiver;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.alibaba.sdk.android.push.notification.CPushMessage;
import com.zalsatec.AppContext;
import com.zalsatec.Context_Public;
import com.zalsatec.baselibrary.util.NotificationHelper;
import com.zalsatec.baselibrary.util.common.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.umeng.umzid.R;

import java.util.Map;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class AliMessageReceiver extends MessageReceiver {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override // com.alibaba.sdk.android.push.MessageReceiver
    public void onMessage(Context context, CPushMessage message) {
        if (PatchProxy.proxy(new Object[]{context, message}, this, changeQuickRedirect, false, 5455, new Class[]{Context.class, CPushMessage.class}, Void.TYPE).isSupported) {
            return;
        }
        Log.e("testAlireceiver", "onMessage, messageId: " + message.getMessageId() + ", title: " + message.getTitle() + ", content:" + message.getContent());
    }

    @Override // com.alibaba.sdk.android.push.MessageReceiver
    public void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
        if (PatchProxy.proxy(new Object[]{context, title, summary, extraMap}, this, changeQuickRedirect, false, 5453, new Class[]{Context.class, String.class, String.class, Map.class}, Void.TYPE).isSupported) {
            return;
        }
        Log.e("testAlireceiver", "Receive notification, title: " + title + ", summary: " + summary + ", extraMap: " + extraMap);
        try {
            // A summary that is not valid JSON throws JSONException, which is caught below, so no
            // notification is posted and no sign-off happens.
            JSONObject summaryJsonObj = new JSONObject(summary);
            // Random ids give each notification its own id and PendingIntent request code, so a
            // new push normally adds a notification rather than replacing the last one; a repeated
            // random value would replace it.
            Random r = new Random();
            // setPackage limits delivery of the broadcast to this app's own package.
            Intent mIntent = new Intent("android.intent.action.receivepush").setPackage(context.getPackageName());
            String type = summaryJsonObj.optString("type");
            String action = summaryJsonObj.optString("action");
            // Example: {"type":"msg"} takes this branch;
            // {"type":"x","action":"offline_notice","info":"..."} takes the next; a summary with
            // no type matches neither branch, even with the offline action, and is dropped.
            if (!StringUtils.isEmpty(type) && type.equals("msg")) {
                mIntent.putExtra("type", "msg");
                showPushNotification(context, r.nextInt(), mIntent, title);
            } else if (!StringUtils.isEmpty(type) && action.equals("offline_notice")) {
                mIntent.putExtra("type", "offline_notice");
                String info = summaryJsonObj.optString("info");
                showPushNotification(context, r.nextInt(), mIntent, info);
                // Session teardown runs after the notification is posted, and the kick-offline
                // broadcast carries the same info text as the notification.
                Context_Public.getInstance().unBindAccount();
                Context_Public.getInstance().profileSignOff();
                Intent broadcast = new Intent("box_intent_kick_offline");
                broadcast.putExtra("box_intent_kick_offline_info", info);
                AppContext.getInstance().sendBroadcast(broadcast);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override // com.alibaba.sdk.android.push.MessageReceiver
    public void onNotificationOpened(Context context, String title, String summary, String extraMap) {
        if (PatchProxy.proxy(new Object[]{context, title, summary, extraMap}, this, changeQuickRedirect, false, 5456, new Class[]{Context.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        Log.e("testAlireceiver", "onNotificationOpened, title: " + title + ", summary: " + summary + ", extraMap:" + extraMap);
    }

    @Override // com.alibaba.sdk.android.push.MessageReceiver
    public void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap) {
        if (PatchProxy.proxy(new Object[]{context, title, summary, extraMap}, this, changeQuickRedirect, false, 5457, new Class[]{Context.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        Log.e("testAlireceiver", "onNotificationClickedWithNoAction, title: " + title + ", summary: " + summary + ", extraMap:" + extraMap);
    }

    @Override // com.alibaba.sdk.android.push.MessageReceiver
    public void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap, int openType, String openActivity, String openUrl) {
        if (PatchProxy.proxy(new Object[]{context, title, summary, extraMap, new Integer(openType), openActivity, openUrl}, this, changeQuickRedirect, false, 5458, new Class[]{Context.class, String.class, String.class, Map.class, Integer.TYPE, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        Log.e("testAlireceiver", "onNotificationReceivedInApp, title: " + title + ", summary: " + summary + ", extraMap:" + extraMap + ", openType:" + openType + ", openActivity:" + openActivity + ", openUrl:" + openUrl);
    }

    @Override // com.alibaba.sdk.android.push.MessageReceiver
    public void onNotificationRemoved(Context context, String messageId) {
        if (PatchProxy.proxy(new Object[]{context, messageId}, this, changeQuickRedirect, false, 5459, new Class[]{Context.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        Log.e("testAlireceiver", "onNotificationRemoved");
    }

    private void showPushNotification(Context mContext, int id, Intent mIntent, String content) {
        if (PatchProxy.proxy(new Object[]{mContext, new Integer(id), mIntent, content}, this, changeQuickRedirect, false, 5454, new Class[]{Context.class, Integer.TYPE, Intent.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // 134217728 is PendingIntent.FLAG_UPDATE_CURRENT; FLAG_IMMUTABLE is added because newer
        // Android releases require mutability to be stated explicitly.
        PendingIntent contentIntent = PendingIntent.getBroadcast(mContext, id, mIntent, 134217728 | PendingIntent.FLAG_IMMUTABLE);
        // The app name fills both title arguments, and the pushed text goes in as the content.
        String appName = AppContext.getInstance().getResources().getString(R.string.app_name);
        Notification notification = NotificationHelper.buildNotification(mContext, appName, appName, content, contentIntent);
        NotificationHelper.getManager().notify(id, notification);
    }
}
