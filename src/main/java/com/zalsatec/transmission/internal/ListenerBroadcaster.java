package com.zalsatec.transmission.internal;

import android.os.Handler;
import android.os.Looper;

import com.zalsatec.baselibrary.model.trans.TaskInfo;
import com.zalsatec.baselibrary.model.trans.TaskListener;
import com.zalsatec.baselibrary.model.trans.internal.RawListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The one RawListener TransmissionManager registers with the service: hands each report on to the
 * app's TaskListeners on the main thread, where they update their screens.
 */
public class ListenerBroadcaster extends RawListener.Stub {
    private final List<TaskListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public void addListener(TaskListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(TaskListener listener) {
        listeners.remove(listener);
    }

    public void clearListeners() {
        listeners.clear();
    }

    @Override
    public void onStateChanged(final TaskInfo taskInfo) {
        final int state = taskInfo.state;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (taskInfo.state != state) {
                    // the service's own task moved on before the main thread read it (the binder is
                    // in process, nothing is copied): its later report tells the listeners
                    return;
                }
                for (TaskListener l : listeners) {
                    l.onStateChanged(taskInfo);
                }
            }
        });
    }

    @Override
    public void onProgressChanged(final TaskInfo taskInfo) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (TaskListener l : listeners) {
                    l.onProgressChanged(taskInfo);
                }
            }
        });
    }
}
