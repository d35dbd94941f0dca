/*
 * Declares start, finish and cancel hooks for a task's lifecycle.
 */
package com.zalreren.previewmudule.callback;

public interface TaskCallback {
    void onStart();

    void onFinish();

    void cancel();
}
