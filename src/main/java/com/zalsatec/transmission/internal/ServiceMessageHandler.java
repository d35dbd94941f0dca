/*
 * Hands each message to the TransmissionService call its what code names, with msg.obj as that
 * call's argument cast to the type the code expects; the calls run on the thread of the looper
 * given. quit ends that looper, so messages still queued are not handled.
 */
package com.zalsatec.transmission.internal;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.zalsatec.baselibrary.model.trans.TaskInfo;
import com.zalsatec.baselibrary.model.trans.internal.RawListener;

import java.util.List;

/**
 * Runs the calls DownloaderBinder posts, on the service's binder thread: 1 root directory,
 * 2 add tasks, 4 pause, 8 delete, 16 add listener, 32 remove listener, 64 pause all.
 */
class ServiceMessageHandler extends Handler {
    private final TransmissionService service;

    ServiceMessageHandler(Looper looper, TransmissionService service) {
        super(looper);
        this.service = service;
    }

    /**
     * The List cast cannot check element types at run time, so a list of some other type fails
     * only when the service reads an element.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                service.setRootStorageDirectory((String) msg.obj);
                break;
            case 2:
                service.addTask((List<TaskInfo>) msg.obj);
                break;
            case 4:
                service.pauseTask((TaskInfo) msg.obj);
                break;
            case 8:
                service.cancelTask((TaskInfo) msg.obj);
                break;
            case 16:
                service.addRawListener((RawListener) msg.obj);
                break;
            case 32:
                service.removeRawListener((RawListener) msg.obj);
                break;
            case 64:
                service.pauseAllTask();
                break;
            default:
                // Handler's own handleMessage does nothing, so an unknown code is dropped.
                super.handleMessage(msg);
        }
    }

    void quit() {
        getLooper().quit();
    }
}
