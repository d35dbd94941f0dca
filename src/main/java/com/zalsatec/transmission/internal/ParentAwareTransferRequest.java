package com.zalsatec.transmission.internal;

import com.zalsatec.baselibrary.model.trans.TaskInfo;
import com.zalsatec.baselibrary.model.trans.TaskRelation;

import java.io.File;

/**
 * A transfer that may run as part of a folder download: when it ends it tells its parent.
 */
abstract class ParentAwareTransferRequest extends TransferTask {
    final FolderDownloadRequest parent;

    ParentAwareTransferRequest(TransmissionService service, TaskInfo task, TransferStateHandler handler, FolderDownloadRequest parent) {
        super(service, task, handler);
        this.parent = parent;
    }

    /**
     * Keeps where the download lies on the device (a TaskRelation row, which the previews and the
     * offline screens look the copy up in); the task's rid names the row, its parent's row is the
     * folder's.
     */
    void recordLocalCopy(boolean isDir) {
        TaskRelation relation = new TaskRelation();
        relation.parentId = parent == null ? -1 : parent.task.rid;
        relation.userId = task.uid;
        relation.isDir = isDir ? 1 : 0;
        relation.fileName = new File(task.local_path).getName();
        relation.localPath = task.local_path;
        relation.remotePath = task.remote_path;
        relation.pathType = task.path_type;
        relation.fileFrom = task.from;
        relation.prefixNeid = task.prefix_neid;
        task.rid = relation.insert();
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
