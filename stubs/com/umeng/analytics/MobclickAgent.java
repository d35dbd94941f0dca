// Stand-in for the Umeng analytics SDK (com.umeng.analytics.MobclickAgent), which no registry
// serves. Events go to the Android log under the tag "UmengEvent" instead of the Umeng service.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class MobclickAgent {
    private static final String TAG = "UmengEvent";
    private static String signedInUser;

    public enum PageMode {
        AUTO, MANUAL, LEGACY_AUTO, LEGACY_MANUAL
    }

    private MobclickAgent() {
    }

    public static void onEvent(Context context, String eventId) {
        Log.i(TAG, eventId + " user=" + signedInUser);
    }

    public static void onEventObject(Context context, String eventId, Map<String, Object> attributes) {
        Log.i(TAG, eventId + " " + attributes + " user=" + signedInUser);
    }

    public static void setPageCollectionMode(PageMode mode) {
        Log.i(TAG, "page collection " + mode);
    }

    public static void onProfileSignIn(String provider, String userId) {
        signedInUser = provider + ":" + userId;
    }

    public static void onProfileSignOff() {
        signedInUser = null;
    }
}
