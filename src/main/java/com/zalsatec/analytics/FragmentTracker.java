/*
 * Writes one debug log line per fragment change as a JSON object holding the event name, the
 * activity and fragment class names, an action and a parameter. The static enabled flag and a null
 * activity both suppress it, and any failure while building the line is logged instead of thrown.
 */
package com.zalsatec.analytics;

import android.app.Activity;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.zalsatec.baselibrary.util.Logger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public final class FragmentTracker {
    private static boolean enabled = true;
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void logFragmentChange(
        Activity activity, Fragment fragment, String action, String param) {
        // If an installed Robust patch handles this call, it replaces the whole body below.
        if (PatchProxy.proxy(
                new Object[]{activity, fragment, action, param},
                null,
                changeQuickRedirect,
                true,
                9088,
                new Class[]{Activity.class, Fragment.class, String.class, String.class},
                Void.TYPE)
            .isSupported) {
            return;
        }
        if (!enabled) {
            return;
        }
        if (activity == null) {
            return;
        }
        try {
            JSONObject data = new JSONObject();
            data.put("event", "FragmentChanged");
            data.put("activity_name", activity.getClass().getName());
            // A null fragment throws here; the catch turns that into a debug message and no JSON
            // line is logged.
            data.put("fragment_name", fragment.getClass().getName());
            data.put("action", action);
            data.put("param", param);
            Log.d("CloudDriveSpeaker", data.toString());
        } catch (Exception e) {
            Logger.debug("CloudDriveSpeaker", e.getMessage());
        }
    }
}
