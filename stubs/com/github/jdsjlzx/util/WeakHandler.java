// Stand-in for com.github.jdsjlzx.util.WeakHandler (LRecyclerView library, not served by the
// registry): a handler on the creating thread's looper, or the main looper off a looper thread.
package com.github.jdsjlzx.util;

import android.os.Handler;
import android.os.Looper;

public class WeakHandler {
    private final Handler mExec;

    public WeakHandler() {
        Looper looper = Looper.myLooper();
        mExec = new Handler(looper != null ? looper : Looper.getMainLooper());
    }
}
