package com.zalsatec.basecontroller.helper;

import android.app.Activity;

import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.model.callback.FileOperationCallback;

/**
 * The file operations a screen runs on the server (download, upload, copy, move, delete,
 * favourites, versions, rights ...), reporting to the screen's callback. Each screen keeps one,
 * made with the activity the operations run for.
 */
public class FileOperationHelperBase {
    protected final Activity activity;
    protected final FileOperationCallback callback;

    public FileOperationHelperBase(Activity activity) {
        this(activity, null);
    }

    public FileOperationHelperBase(Activity activity, FileOperationCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    /**
     * Whether files may be uploaded into folder: there must be one and it must grant the upload
     * right.
     */
    public boolean canUploadFile(FileEntity folder) {
        return folder != null && folder.canUpload();
    }
}
