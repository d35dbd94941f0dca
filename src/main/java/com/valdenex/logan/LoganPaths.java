/*
 * Builds the storage paths the log screens use, all under the app's external files directory. They
 * are the Logan log directory, the zip output directory and a named file inside that directory.
 * Each method first asks the Robust PatchProxy whether a patch supplies the result.
 */
package com.valdenex.logan;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.File;

public class LoganPaths {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static String getLoganPath(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 31, new Class[]{Context.class}, String.class);
        // Falls through to getDefaultLoganPath, so both return the same path unless a patch
        // answers either one.
        return proxy.isSupported ? (String) proxy.result : getDefaultLoganPath(context);
    }

    public static String getDefaultLoganPath(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 30, new Class[]{Context.class}, String.class);
        // getExternalFilesDir(null) is the app's top external files directory, and the result is
        // its logan_v1 child.
        return proxy.isSupported ? (String) proxy.result : context.getApplicationContext().getExternalFilesDir(null).getAbsolutePath() + File.separator + "logan_v1";
    }

    public static String getZipDirPath(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 32, new Class[]{Context.class}, String.class);
        // Uses the logan subdirectory of external files plus /zip. The folder is not created here;
        // packLogs creates it before writing.
        return proxy.isSupported ? (String) proxy.result : context.getApplicationContext().getExternalFilesDir("logan").getAbsolutePath() + "/zip";
    }

    public static String getZipFilePath(Context context, String zipName) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, zipName}, null, changeQuickRedirect, true, 33, new Class[]{Context.class, String.class}, String.class);
        // For example, with zipName logan_X.zip the result is the zip directory, a separator, then
        // logan_X.zip.
        return proxy.isSupported ? (String) proxy.result : getZipDirPath(context) + File.separator + zipName;
    }
}
