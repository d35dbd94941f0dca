package com.zalsatec.scheduler;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs work on the thread it belongs on: runOnMainThread posts a runnable to the main looper
 * (or runs it at once when already there), for callers on background threads.
 */
public class Scheduler {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static Scheduler create() {
        return new Scheduler();
    }

    public void runOnMainThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }
}
