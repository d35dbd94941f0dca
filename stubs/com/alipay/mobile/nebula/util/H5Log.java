/* Stand-in for the mPaaS Nebula container's log utility (com.alipay.mobile.nebula.util.H5Log), not served by any registry. */
package com.alipay.mobile.nebula.util;

import android.util.Log;

/**
 * The container's log: warnings and errors go to the Android log under the caller's tag.
 */
public class H5Log {
    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void e(String tag, Throwable e) {
        Log.e(tag, String.valueOf(e.getMessage()), e);
    }
}
