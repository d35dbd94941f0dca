package com.zalsatec.scheduler;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.concurrent.Callable;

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

    /**
     * Runs callable on a background thread and hands its value to callback on the main thread;
     * when the call throws, the failure is logged and callback is not called.
     */
    public <T> void callInBackground(final Callable<T> callable, final ValueCallback2<T> callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final T value = callable.call();
                    runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            callback.accept(value);
                        }
                    });
                } catch (Exception e) {
                    Log.e("Scheduler", "background call failed", e);
                }
            }
        }, "scheduler").start();
    }
}
