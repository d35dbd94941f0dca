package com.zalsatec.transmission.internal;

import com.zalsatec.baselibrary.model.trans.TaskInfo;

import java.io.File;

/**
 * Makes the upload of a task's local file.
 */
public class UploadTaskFactory {

    /**
     * An upload task's file goes into its target folder (remote_path, by the folder's neid) under
     * the task's full file name. A finished download's copy goes back beside the file it came from,
     * under that file's name, found by path; it runs on a copy of the task, so the download's own
     * record keeps its values.
     */
    public static UploadTask create(TaskInfo task) {
        if (TaskInfo.Direction.D.toString().equals(task.direction)) {
            String remote = task.remote_path;
            int slash = remote.lastIndexOf('/');
            String folder = slash <= 0 ? "/" : remote.substring(0, slash);
            return new UploadTask(task.deepCopy(), new File(task.local_path), folder, 0, remote.substring(slash + 1));
        }
        return new UploadTask(task, new File(task.local_path), task.remote_path, task.neid, task.getFullFileName());
    }
}
