/*
 * Callback pair notified with a TaskInfo when a task's state or progress changes.
 */
package com.zalsatec.baselibrary.model.trans;

public interface TaskListener {
    void onStateChanged(TaskInfo taskinfo);

    void onProgressChanged(TaskInfo taskinfo);
}
