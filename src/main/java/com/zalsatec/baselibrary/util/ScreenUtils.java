/*
 * Screen size in pixels, dp to pixel conversion and the status bar height. getWidth and getHeight
 * return the size that initMetrics recorded, or the system display metrics while nothing has been
 * recorded. getShortSide and getLongSide build on those two getters, so they use the same
 * fallback.
 */
package com.zalsatec.baselibrary.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;

/**
 * Screen size and density. initMetrics records the size of the screen an activity shows on;
 * until then the sizes are those of the system display metrics.
 */
public class ScreenUtils {
    /**
     * Zero until initMetrics runs; the getters read 0 as "not yet recorded". A rotation after
     * initMetrics keeps the old values until initMetrics runs again.
     */
    private static int width;
    private static int height;

    private ScreenUtils() {
    }

    public static void initMetrics(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        width = metrics.widthPixels;
        height = metrics.heightPixels;
    }

    public static int getWidth() {
        return width > 0 ? width : Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getHeight() {
        return height > 0 ? height : Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    public static int getShortSide() {
        // Independent of orientation: a 1080x1920 screen gives 1080 whichever way round it is
        // recorded.
        return Math.min(getWidth(), getHeight());
    }

    public static int getLongSide() {
        return Math.max(getWidth(), getHeight());
    }

    public static int dpToPx(float dp) {
        // Uses the system metrics, while dpToPxWithContext uses the context's own. At density 1.5,
        // 1.5 dp is 2.25 px, which rounds to 2.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics()));
    }

    public static int dpToPxWithContext(Context context, int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    public static int getStatusBarHeight(Context context) {
        // Looked up by name among the platform's resources; 0 when the platform defines no such
        // dimension.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
