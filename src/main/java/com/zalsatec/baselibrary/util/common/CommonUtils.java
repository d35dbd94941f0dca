/*
 * Static helpers used across the library: they format second-based timestamps, check the UI
 * language, classify network connectivity, show a localized error dialog, and empty or create
 * directories. The methods share no state except the patch hook field. Each method first asks
 * PatchProxy whether a patch handles the call and returns that result if so; otherwise it runs its
 * own body.
 */
package com.zalsatec.baselibrary.util.common;

import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.zalsatec.baselibrary.R;
import com.zalsatec.baselibrary.dialog.CustomDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.File;
import java.sql.Date;
import java.text.SimpleDateFormat;

public class CommonUtils {
    /**
     * Robust patch hook shared by every static method here. While it holds no patch for a method,
     * PatchProxy reports the call as unsupported and the normal body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static String formatTimestamp(String str, String str2) {
        String format;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{str, str2}, null, changeQuickRedirect, true, 2743, new Class[]{String.class, String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else if (str == null || str.isEmpty() || str.equals("null")) {
            return "";
        } else {
            if (str2 == null || str2.isEmpty()) {
                format = "yyyy-MM-dd HH:mm:ss";
            } else {
                format = str2;
            }
            // The input is in seconds, and appending "000" turns it into milliseconds without
            // arithmetic, so "1700000000" becomes 1700000000000. Non-numeric text throws
            // NumberFormatException. SimpleDateFormat uses the default locale and time zone.
            return new SimpleDateFormat(format).format(new Date(Long.valueOf(str + "000").longValue()));
        }
    }

    public static boolean isEnglishLocale(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 2745, new Class[]{Context.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // Only the language code of the configured locale is checked, so the region plays no part.
        return context.getResources().getConfiguration().locale.getLanguage().endsWith("en");
    }

    /** Returns 1 for Wi-Fi, 2 for mobile data and 3 for no connection. */
    public static int getNetworkType(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 2744, new Class[]{Context.class}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // Mobile is checked before Wi-Fi, so when both are connecting or connected the result is
        // 2. Any failure, such as a missing Wi-Fi NetworkInfo, is logged and treated as no
        // connection (3).
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo.State wifiState = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState();
            NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if (mobileInfo != null) {
                NetworkInfo.State mobileState = mobileInfo.getState();
                if (mobileState == NetworkInfo.State.CONNECTING || mobileState == NetworkInfo.State.CONNECTED) {
                    return 2;
                }
            }
            if (wifiState == NetworkInfo.State.CONNECTING || wifiState == NetworkInfo.State.CONNECTED) {
                return 1;
            }
            return 3;
        } catch (Exception e) {
            Log.w("Tools", e.getMessage(), e);
            return 3;
        }
    }

    public static void showErrorDialog(Context context, String str, String str2) {
        if (!PatchProxy.proxy(new Object[]{context, str, str2}, null, changeQuickRedirect, true, 2746, new Class[]{Context.class, String.class, String.class}, Void.TYPE).isSupported) {
            CustomDialog.Builder builder = new CustomDialog.Builder(context);
            builder.setTitle(str);
            // Checks run in order and the first substring match picks the message; str2 must not
            // be null.
            if (str2.contains("md5 error")) {
                builder.setMessage(context.getString(R.string.error_md5));
            } else if (str2.contains("http returned code: ")) {
                // Only the prefix is swapped for the localized network error text, so the status
                // code survives: "http returned code: 404" becomes that text followed by "404".
                builder.setMessage(str2.replace("http returned code: ", context.getString(R.string.error_net)));
            } else if (str2.contains("timed out")) {
                builder.setMessage(context.getString(R.string.error_connection_timeout));
            } else if (str2.contains("http not connection: ")) {
                builder.setMessage(context.getString(R.string.error_net));
            } else {
                builder.setMessage(str2);
            }
            builder.setNegativeButton(R.string.ok, new DialogInterface.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                }
            });
            builder.create().show();
        }
    }

    public static void clearDirectory(File file) {
        // Null, missing, non-directory and empty paths return without doing anything. Files are
        // deleted recursively, but the directories themselves, including nested ones, are left in
        // place and empty.
        if (!PatchProxy.proxy(new Object[]{file}, null, changeQuickRedirect, true, 2747, new Class[]{File.class}, Void.TYPE).isSupported && file != null && file.exists() && file.isDirectory() && file.listFiles().length != 0) {
            File[] listFiles = file.listFiles();
            for (File child : listFiles) {
                if (child.isDirectory()) {
                    clearDirectory(child);
                } else {
                    child.delete();
                }
            }
        }
    }

    public static void ensureDirectory(String str) {
        if (!PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 2748, new Class[]{String.class}, Void.TYPE).isSupported) {
            File file = new File(str);
            if (!file.exists()) {
                // mkdir creates only the last path element, so the parent must already exist.
                file.mkdir();
            } else if (!file.isDirectory()) {
                // A regular file occupying the path is removed so that a directory can take its
                // place.
                file.delete();
                file.mkdir();
            }
        }
    }
}
