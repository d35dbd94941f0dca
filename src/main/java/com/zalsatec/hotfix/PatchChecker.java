/*
 * Decides whether a downloaded patch may be applied: the patch name must start with this app's
 * version name, its version must pass a comparison with the current patch recorded in
 * PreferenceStore, and its rule must match the signed-in account. Names are split on underscores,
 * so a name like 5.2.0_3 is read as app version 5.2.0 and patch version 3.
 */
package com.zalsatec.hotfix;

import android.text.TextUtils;

import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.util.AppUtil;
import com.zalsatec.baselibrary.util.Logger;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.Patch;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.regex.Pattern;

public class PatchChecker {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static boolean isPatchApplicable(PatchBox patchBox, String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{patchBox, str}, null, changeQuickRedirect, true, 6111, new Class[]{PatchBox.class, String.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // The version check runs first and the account check only if it passes, so a rule is
        // compiled only for patches built for this app.
        return isPatchVersionValid(patchBox, str) && isAccountMatched(patchBox);
    }

    private static boolean isAccountMatched(PatchBox patchBox) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{patchBox}, null, changeQuickRedirect, true, 6112, new Class[]{PatchBox.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        Logger.debug("robust", "checkPatchForVersion isApplyPatch:" + patchBox.getPatchRule());
        // An empty or null rule rejects the patch; otherwise the whole account id must match, so
        // rule 100[0-9] accepts 1005 but not 10050, and a malformed rule throws
        // PatternSyntaxException to the caller.
        if (!TextUtils.isEmpty(patchBox.getPatchRule())) {
            return Pattern.compile(patchBox.getPatchRule()).matcher(ContextBase.accountId).matches();
        }
        return false;
    }

    private static boolean isPatchVersionValid(Patch patch, String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{patch, str}, null, changeQuickRedirect, true, 6113, new Class[]{Patch.class, String.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        String apkName = getApkName(patch);
        Logger.debug("robust", "checkPatchForVersion patchForApk:" + apkName);
        boolean isForThisApk = TextUtils.equals(apkName, AppUtil.getAppVersionName(ContextBase.getInstance()));
        Logger.debug("robust", "checkPatchForVersion isCheckApk:" + isForThisApk);
        if (!isForThisApk) {
            return false;
        }
        String patchVersion = getVersionFromName(patch.getName());
        String currentVersion = getVersionFromName(PreferenceStore.getInstance().getCurrentHotFix());
        Logger.debug("robust", "checkPatchForVersion patchVersion:" + patchVersion);
        Logger.debug("robust", "checkPatchForVersion patchCurVersion:" + currentVersion);
        // With no recorded patch, or one whose name has no underscore, any patch built for this
        // apk is accepted; otherwise the patch needs its own version and passes when
        // compareVersion(current, patch) is zero or less, so current 5.2.0_2 against patch 5.2.0_3
        // compares 2 with 3.
        if (TextUtils.isEmpty(currentVersion)) {
            return true;
        }
        return !TextUtils.isEmpty(patchVersion) && AppUtil.compareVersion(currentVersion, patchVersion) <= 0;
    }

    public static String getApkName(Patch patch) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{patch}, null, changeQuickRedirect, true, 6114, new Class[]{Patch.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // The apk name is the text before the first underscore; a name with no underscore is
        // compared whole against the app version name.
        if (patch == null || TextUtils.isEmpty(patch.getName())) {
            return "";
        }
        return patch.getName().split("_")[0];
    }

    private static String getVersionFromName(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 6115, new Class[]{String.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        // Takes the last underscore segment, so a_b_c gives c; a single segment gives null, and so
        // does 5.2.0_ because split drops the empty tail.
        String[] segments = str.split("_");
        return segments.length >= 2 ? segments[segments.length - 1] : null;
    }
}
