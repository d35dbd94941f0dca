/*
 * Builds an UploadTask for the task, hashes the local file, and routes the upload's progress to
 * reportProgress. It stores the upload in a volatile field so that pause or cancel, through
 * stopUpload, can set its stopped flag while upload() runs.
 */
package com.zalsatec.transmission.internal;

import com.zalsatec.baselibrary.model.trans.TaskInfo;
import com.zalsatec.baselibrary.util.FileHashUtils;

import java.io.File;

/**
 * Uploads the task's local file into its target folder (UploadTask), reporting the bytes sent as
 * progress; pausing or cancelling stops the upload.
 */
class FileUploadRequest extends TransferTask {
    private volatile UploadTask upload;

    FileUploadRequest(TransmissionService service, TaskInfo task, TransferStateHandler handler) {
        super(service, task, handler);
    }

    @Override
    boolean transfer() throws Exception {
        UploadTask up = UploadTaskFactory.create(task);
        // The whole file is hashed before stopped is checked, so a stop during hashing takes
        // effect only after it.
        up.fileHash = FileHashUtils.computeFileHash(new File(task.local_path));
        up.progressListener = new Runnable() {
            @Override
            public void run() {
                reportProgress();
            }
        };
        // Stored before the stopped check, so a pause or cancel that runs after this line reaches
        // the running upload through stopUpload.
        upload = up;
        if (stopped) {
            return false;
        }
        boolean done = up.upload();
        reportProgress();
        return done;
    }

    private void stopUpload() {
        // Read once into a local, since the field is set from the transfer side.
        UploadTask up = upload;
        if (up != null) {
            up.stopped = true;
        }
    }

    @Override
    void pause() {
        // The upload is flagged before the base pause runs, so its loop can end.
        stopUpload();
        super.pause();
    }

    @Override
    void cancel() {
        stopUpload();
        super.cancel();
    }
}
