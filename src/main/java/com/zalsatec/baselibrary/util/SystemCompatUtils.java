package com.zalsatec.baselibrary.util;

import android.app.Activity;
import android.content.res.TypedArray;

/**
 * Platform quirks the screens work around.
 */
public class SystemCompatUtils {

    private SystemCompatUtils() {
    }

    /**
     * Whether the activity's theme makes its window translucent or floating (or swipe-to-dismiss,
     * which the platform treats as translucent): Android 8.0 refuses a fixed orientation for such
     * a window.
     */
    public static boolean isTranslucentOrFloating(Activity activity) {
        // ascending attribute ids, as obtainStyledAttributes wants them
        TypedArray array = activity.getTheme().obtainStyledAttributes(new int[]{
                android.R.attr.windowIsFloating, android.R.attr.windowIsTranslucent, android.R.attr.windowSwipeToDismiss});
        try {
            return array.getBoolean(0, false) || array.getBoolean(1, false) || array.getBoolean(2, false);
        } finally {
            array.recycle();
        }
    }
}
