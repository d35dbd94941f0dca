package com.zalsatec.transmission.internal;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.zalsatec.baselibrary.model.trans.TaskInfo;

/**
 * Takes the reports the running transfer requests post (1 state changed, 2 progress), stores the
 * task, passes it to the bound clients and keeps the transfer notification current.
 */
class TransferStateHandler extends Handler {
    static final int MSG_STATE = 1;
    static final int MSG_PROGRESS = 2;
    private final TransmissionService service;

    TransferStateHandler(Looper looper, TransmissionService service) {
        super(looper);
        this.service = service;
    }

    @Override
    public void handleMessage(Message msg) {
        TaskInfo t = (TaskInfo) msg.obj;
        if (msg.what == MSG_PROGRESS) {
            service.notifyProgressChanged(t);
            return;
        }
        if (msg.what != MSG_STATE) {
            super.handleMessage(msg);
            return;
        }
        if (msg.arg1 != t.state) {
            // the task has moved on since this report (the running one that finished at once): its
            // own later report tells the clients, so no state is told twice
            return;
        }
        t.update();
        service.notifyStateChanged(t);
        if (t.state == 4) {
            service.publishNotification(service.getTaskCount());
        } else if (t.state == 16 || t.state == 64) {
            service.removeTask(t);
            if (service.getTaskCount() == 0) {
                service.publishTransferCompletedNotification();
            }
        }
    }

    void quit() {
        getLooper().quit();
    }
}
