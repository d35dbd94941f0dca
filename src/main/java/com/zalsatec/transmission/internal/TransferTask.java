package com.zalsatec.transmission.internal;

import android.os.AsyncTask;
import android.util.Log;

import com.zalsatec.baselibrary.model.trans.TaskInfo;
import com.zalsatec.baselibrary.model.trans.internal.RequestException;

import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * One transfer the service runs on its executors. States: 2 paused, 4 running, 8 queued,
 * 16 finished, 32 cancelled, 64 failed; each change is reported through the state handler.
 */
abstract class TransferTask extends AsyncTask<Void, Void, Void> {
    final TransmissionService service;
    final TaskInfo task;
    final TransferStateHandler handler;
    volatile boolean stopped = false;

    TransferTask(TransmissionService service, TaskInfo task, TransferStateHandler handler) {
        this.service = service;
        this.task = task;
        this.handler = handler;
    }

    /**
     * A download task gets a file download request, an upload task a file upload request.
     */
    static TransferTask build(TransmissionService service, TaskInfo t, TransferStateHandler handler) {
        if (TaskInfo.Direction.D.toString().equals(t.direction)) {
            return new FileDownloadRequest(service, t, handler, null);
        }
        return new FileUploadRequest(service, t, handler);
    }

    TaskInfo getTask() {
        return task;
    }

    /**
     * Moves the data; true when the task is finished on return, false when its end is reported
     * later (a folder waits for its files).
     */
    abstract boolean transfer() throws Exception;

    @Override
    protected Void doInBackground(Void... voids) {
        if (stopped) {
            return null;
        }
        task.state = 4;
        task.error = "";
        reportState();
        try {
            if (transfer() && !stopped) {
                task.state = 16;
                task.time = System.currentTimeMillis();
                reportState();
            }
        } catch (Exception e) {
            Log.e("TransferTask", String.valueOf(e.getMessage()), e);
            if (!stopped) {
                task.state = 64;
                task.error = errorText(e);
                reportState();
            }
        }
        return null;
    }

    static String errorText(Exception e) {
        if (e instanceof FileNotFoundException) {
            return TaskInfo.TRANS_ERROR_FILE_NOT_FOUND;
        }
        if (e instanceof RequestException) {
            return e.getMessage();
        }
        if (e instanceof IOException) {
            return TaskInfo.TRANS_ERROR_NETWORK;
        }
        return TaskInfo.TRANS_ERROR_UNKOWN;
    }

    void pause() {
        stopped = true;
        cancel(false);
        task.state = 2;
        reportState();
    }

    void cancel() {
        stopped = true;
        cancel(false);
    }

    void reportState() {
        // the state reported goes along: the task object itself may have moved on when the handler reads it
        handler.obtainMessage(TransferStateHandler.MSG_STATE, task.state, 0, task).sendToTarget();
    }

    void reportProgress() {
        handler.obtainMessage(TransferStateHandler.MSG_PROGRESS, task).sendToTarget();
    }
}
