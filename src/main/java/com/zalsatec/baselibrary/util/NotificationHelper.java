package com.zalsatec.baselibrary.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

/**
 * The app's notifications: one channel, notices built with the app's icon, and the system
 * manager that shows and clears them. init must run before getManager gives a manager.
 */
public class NotificationHelper {
    private static final String CHANNEL_ID = "box_default";
    private static NotificationManager manager;

    private NotificationHelper() {
    }

    public static void init(Context context) {
        manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager != null) {
            CharSequence name = context.getApplicationInfo().loadLabel(context.getPackageManager());
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, name, NotificationManager.IMPORTANCE_DEFAULT));
        }
    }

    public static NotificationManager getManager() {
        return manager;
    }

    /**
     * A notice that opens the pending intent when tapped and goes away then.
     */
    public static Notification buildNotification(Context context, String ticker, String title, String content, PendingIntent intent) {
        Notification.Builder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? new Notification.Builder(context, CHANNEL_ID) : new Notification.Builder(context);
        int icon = context.getApplicationInfo().icon;
        builder.setSmallIcon(icon != 0 ? icon : android.R.drawable.stat_notify_sync)
                .setTicker(ticker)
                .setContentTitle(title)
                .setContentText(content)
                .setContentIntent(intent)
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true);
        return builder.build();
    }
}
