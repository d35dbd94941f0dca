/* Stand-in for the mPaaS logging SDK's trace log (com.alipay.mobile.common.logging.api.trace.TraceLogger), not served by any registry. */
package com.alipay.mobile.common.logging.api;

import android.util.Log;

/**
 * Writes each entry to the Android log under the caller's tag, at the entry's level.
 */
public class TraceLogger {
    public void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public void warn(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public void warn(String tag, Throwable t) {
        Log.w(tag, t);
    }

    public void warn(String tag, String msg, Throwable t) {
        Log.w(tag, String.valueOf(msg), t);
    }

    public void error(String tag, Throwable t) {
        Log.e(tag, String.valueOf(t.getMessage()), t);
    }
}
