package com.zalsatec.helper;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.util.Log;

import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.util.common.PreferenceStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;

/**
 * What the server is told about this device: the User-Agent of each request and the device id.
 */
public class DeviceInfo {

    private DeviceInfo() {
    }

    /**
     * "Android/<release> (<maker> <model>) client/<app version>".
     */
    public static String getClientInfo() {
        String version = "";
        Context context = ContextBase.getInstance();
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "Android/" + Build.VERSION.RELEASE + " (" + Build.MANUFACTURER + " " + Build.MODEL + ") client/" + version;
    }

    /**
     * The device id AppStart stored: the MD5 of ANDROID_ID.
     */
    public static String getDeviceId() {
        return PreferenceStore.getInstance().getAndroidId();
    }

    /**
     * Large and extra-large screens count as tablets.
     */
    public static boolean isTablet(Context context) {
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * Writes the device's description into the given file (the logs the user packs for support):
     * client info, device id, maker, model, Android release and API level, screen class.
     */
    public static void writeTo(File file) {
        Context context = ContextBase.getInstance();
        // the folder may not exist yet (a fresh install has no Logan folder)
        file.getParentFile().mkdirs();
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), "UTF-8")) {
            writer.write("client: " + getClientInfo() + "\n");
            writer.write("device id: " + getDeviceId() + "\n");
            writer.write("manufacturer: " + Build.MANUFACTURER + "\n");
            writer.write("model: " + Build.MODEL + "\n");
            writer.write("android: " + Build.VERSION.RELEASE + " (api " + Build.VERSION.SDK_INT + ")\n");
            writer.write("tablet: " + isTablet(context) + "\n");
        } catch (IOException e) {
            Log.e("DeviceInfo", "writeTo " + file, e);
        }
    }
}
