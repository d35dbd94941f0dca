/* Stand-in for the Umeng common SDK (com.umeng.commonsdk), not served by any registry. */
package com.umeng.commonsdk;

import android.content.Context;

/**
 * The analytics set-up: the app key and channel given at start are kept; until init has run the
 * SDK is only pre-initialised.
 */
public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    private static String appKey;
    private static String channel;
    private static boolean initialized;
    private static boolean logEnabled;

    public static void preInit(Context context, String key, String channelName) {
        appKey = key;
        channel = channelName;
    }

    public static void init(Context context, String key, String channelName, int deviceType, String pushSecret) {
        appKey = key;
        channel = channelName;
        initialized = true;
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }
}
