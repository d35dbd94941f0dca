package com.zalsatec.transmission.internal;

import com.zalsatec.baselibrary.model.trans.TaskInfo;

/**
 * Downloads a folder: each of its sub tasks (files and folders) runs as its own request, and the
 * folder ends when all of them have: finished, or failed when one of them failed.
 */
class FolderDownloadRequest extends ParentAwareTransferRequest {

    FolderDownloadRequest(TransmissionService service, TaskInfo task, TransferStateHandler handler) {
        this(service, task, handler, null);
    }

    FolderDownloadRequest(TransmissionService service, TaskInfo task, TransferStateHandler handler, FolderDownloadRequest parent) {
        super(service, task, handler, parent);
    }

    @Override
    boolean transfer() {
        if (task.isNullTask || task.subTasks.isEmpty()) {
            task.isNullTask = true;
            return true;
        }
        boolean pending = false;
        for (TaskInfo sub : task.subTasks) {
            if (stopped) {
                return false;
            }
            if (!sub.isFinished()) {
                pending = true;
                service.addSubTask(sub, this);
            }
        }
        return !pending;
    }

    synchronized void onSubTaskFinished(TaskInfo sub) {
        long position = 0;
        long length = 0;
        for (TaskInfo t : task.subTasks) {
            position += t.position;
            length += t.length;
        }
        task.position = position;
        task.length = length;
        if (stopped || !task.isFinished()) {
            reportProgress();
            return;
        }
        task.state = 16;
        for (TaskInfo t : task.subTasks) {
            if (t.state == 64) {
                task.state = 64;
                task.error = t.error;
            }
        }
        reportState();
    }
}
