package com.zalsatec.baselibrary.util.common;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.zalsatec.baselibrary.ContextBase;

/**
 * The build's availability gate. While it is closed (the default) the first start asks for the
 * user agreement and the share screens show the notice row of the login-based link modes; a
 * build that opens it (application meta-data "AVAILABILITY_GATE" true) does neither.
 */
public class AvailabilityGate {

    public static boolean isAvailable() {
        Context context = ContextBase.getInstance();
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData != null && info.metaData.getBoolean("AVAILABILITY_GATE", false);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
