package com.zalsatec.transmission.internal;

import com.zalsatec.baselibrary.model.trans.TaskInfo;

/**
 * A transfer that may run as part of a folder download: when it ends it tells its parent.
 */
abstract class ParentAwareTransferRequest extends TransferTask {
    final FolderDownloadRequest parent;

    ParentAwareTransferRequest(TransmissionService service, TaskInfo task, TransferStateHandler handler, FolderDownloadRequest parent) {
        super(service, task, handler);
        this.parent = parent;
    }

    @Override
    void reportState() {
        if (parent == null) {
            super.reportState();
            return;
        }
        task.update();
        if (task.isFinished()) {
            parent.onSubTaskFinished(task);
        }
    }
}
