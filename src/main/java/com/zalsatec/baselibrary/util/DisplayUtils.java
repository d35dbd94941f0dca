/*
 * Reads the pixel size of the default display for a Context through WindowManager, keeping no
 * state between calls. Each public method first asks the Robust PatchProxy whether an installed
 * patch handles the call, and returns the patch's result if it does. getScreenWidth and
 * getScreenHeight use getMetrics. getScreenSize and getScreenRatio try Display.getRealSize by
 * reflection to get the full physical size, and fall back to the metrics size if that fails.
 */
package com.zalsatec.baselibrary.util;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class DisplayUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static int getScreenWidth(Context c) {
        // The arguments, this method's identifier and its return type go to PatchProxy.
        // isSupported is true when an installed redirect claims this method, and result then holds
        // the value to return.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{c}, null, changeQuickRedirect, true, 2189, new Class[]{Context.class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        // If no WindowManager comes back, the new DisplayMetrics keeps widthPixels at 0, and 0 is
        // returned. getMetrics can exclude system decoration areas, so the result may be smaller
        // than the physical screen.
        WindowManager wm = (WindowManager) c.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(dm);
        }
        return dm.widthPixels;
    }

    public static int getScreenHeight(Context c) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{c}, null, changeQuickRedirect, true, 2190, new Class[]{Context.class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        // As in getScreenWidth, a missing WindowManager leaves heightPixels at 0, and 0 is
        // returned.
        WindowManager wm = (WindowManager) c.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(dm);
        }
        return dm.heightPixels;
    }

    public static int[] getScreenSize(Context c) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{c}, null, changeQuickRedirect, true, 2191, new Class[]{Context.class}, int[].class);
        if (proxyResult.isSupported) {
            return (int[]) proxyResult.result;
        }
        WindowManager wm = (WindowManager) c.getSystemService(Context.WINDOW_SERVICE);
        int[] result = new int[2];
        Display display = wm.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);
        int realWidth = dm.widthPixels;
        int realHeight = dm.heightPixels;
        // getRealSize is looked up and called by reflection. realWidth and realHeight are only
        // overwritten after the call returns, so a failure keeps both metrics values and the pair
        // is never mixed.
        try {
            Point realSize = new Point();
            Display.class.getMethod("getRealSize", new Class[]{Point.class}).invoke(display, new Object[]{realSize});
            realWidth = realSize.x;
            realHeight = realSize.y;
        } catch (Exception e) {
            // keep the metrics size
        }
        // Index 0 is the width and index 1 the height, both in pixels.
        result[0] = realWidth;
        result[1] = realHeight;
        return result;
    }

    public static double getScreenRatio(Context ctx) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{ctx}, null, changeQuickRedirect, true, 2192, new Class[]{Context.class}, Double.TYPE);
        if (proxyResult.isSupported) {
            return ((Double) proxyResult.result).doubleValue();
        }
        WindowManager wm = (WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE);
        int[] result = new int[2];
        Display display = wm.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);
        int realWidth = dm.widthPixels;
        int realHeight = dm.heightPixels;
        try {
            Point realSize = new Point();
            Display.class.getMethod("getRealSize", new Class[]{Point.class}).invoke(display, new Object[]{realSize});
            realWidth = realSize.x;
            realHeight = realSize.y;
        } catch (Exception e) {
            // keep the metrics size
        }
        result[0] = realWidth;
        result[1] = realHeight;
        // The ratio is height divided by width in double arithmetic, so a 1080 x 2340 display
        // gives 2340 / 1080 ≈ 2.167. The value follows the current orientation: in landscape the
        // two sizes swap and the same display gives about 0.46.
        return ((double) result[1]) / ((double) result[0]);
    }
}
