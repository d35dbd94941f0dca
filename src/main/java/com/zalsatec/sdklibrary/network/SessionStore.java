/*
 * Keeps the session id in a static field backed by PreferenceStore; writes update both, and reads
 * reload from preferences only while the field is empty.
 */
package com.zalsatec.sdklibrary.network;

import android.text.TextUtils;

import com.zalsatec.baselibrary.util.common.PreferenceStore;

public class SessionStore {
    private static String sessionId;

    public static void clearSessionId() {
        PreferenceStore.getInstance().setSessionId("");
        sessionId = "";
    }

    public static String getSessionId() {
        if (TextUtils.isEmpty(sessionId)) {
            sessionId = PreferenceStore.getInstance().getSessionId();
        }
        return sessionId;
    }

    public static void setSessionId(String newSessionId) {
        PreferenceStore.getInstance().setSessionId(newSessionId);
        sessionId = newSessionId;
    }
}
