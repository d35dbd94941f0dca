/*
 * Debounces clicks by using one static record of the last accepted click's time and view id,
 * shared by every caller in the process.
 */
package com.zalsatec.baselibrary.util;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class DoubleClickUtil {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static long lastClickTime;
    private static int lastViewId;

    public static boolean isFastDoubleClick(View view, long delay) {
        if (changeQuickRedirect != null) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{view, new Long(delay)}, (Object) null, changeQuickRedirect, true, 2265, new Class[]{View.class, Long.TYPE}, Boolean.TYPE);
            if (patchProxyResult.isSupported) {
                return ((Boolean) patchProxyResult.result).booleanValue();
            }
        }
        int id = view.getId();
        long now = System.currentTimeMillis();
        // For example, with delay 500 and clicks on the same view at 0, 300 and 600 ms, the
        // results are false, true and false; the rejected click at 300 does not move
        // lastClickTime, and a different view id always counts as a new click.
        if (Math.abs(now - lastClickTime) >= delay || id != lastViewId) {
            lastClickTime = now;
            lastViewId = id;
            return false;
        }
        return true;
    }
}
