/*
 * Contract for a cancellable task identified by a key, with run, cancel and finish hooks and a
 * priority for comparing tasks through compareTo.
 */
package com.zalsatec.sdklibrary.remote.api;

import com.meituan.robust.ChangeQuickRedirect;

public interface IAsyncOperation {
    void run();
    String getKey();
    void cancel();
    void finish();
    boolean isCanceled();
    OperationPriority getPriority();
    int compareTo(IAsyncOperation other);
    public static enum OperationPriority {
        /**
         * The weights rise from BACKGROUND at 0 through USER at 16 to EMERGENCY at 128, and
         * getPriority exposes them.
         */
        BACKGROUND(0),USER(16),EMERGENCY(128);

        public static ChangeQuickRedirect changeQuickRedirect;

        private OperationPriority(int priority) {
            this.priority = priority;
        }

        public int getPriority() {
            return this.priority;
        }

        private int priority;
    }
}
