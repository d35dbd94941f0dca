package com.zalsatec.scheduler;

/**
 * Receives the value a background call of Scheduler.callInBackground produced, on the main thread.
 */
public interface ValueCallback2<T> {
    void accept(T value);
}
