/*
 * Holds the JSON key names used to read and write a patch list, and builds the on-device
 * directories where patch files live, under the app's external files directory in a robust folder.
 */
package com.zalsatec.hotfix;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.File;

public class HotFixConstants {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static String apkHashKey;
    public static String md5Key;
    public static String nameKey;
    public static String patchRuleKey;
    public static String patchesKey;
    public static String robustDirName;
    public static String urlKey;

    /**
     * Gives a per-name patch folder: for str "abc" the result is <external
     * files>/robust/abc/patch, whereas getRootPatchDir omits the middle segment.
     */
    public static String getPatchDir(Context context, String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, str}, null, changeQuickRedirect, true, 6107, new Class[]{Context.class, String.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return context.getExternalFilesDir("robust") + File.separator + str + File.separator + "patch";
    }

    public static String getRootPatchDir(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 6108, new Class[]{Context.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return context.getExternalFilesDir("robust") + File.separator + "patch";
    }

    static {
        // Key names are assigned once at class load; HotFixEntity reads and writes the patch JSON
        // with exactly these keys, so both directions stay in step.
        patchesKey = "patch";
        nameKey = "name";
        urlKey = "url";
        md5Key = "md5";
        patchRuleKey = "patch_rule";
        apkHashKey = "apk_hash";
        robustDirName = "robust";
    }
}
