package com.zalsatec.basecontroller.helper;

import android.app.Activity;

import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.model.callback.FileOperationCallback;

import java.io.File;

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

    /**
     * Deletes a local file, or a folder with all it holds, off the calling thread.
     */
    public static void asyncDeleteLocalFile(final File file) {
        if (file == null) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                deleteRecursively(file);
            }
        }, "delete-local-file").start();
    }

    private static void deleteRecursively(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        file.delete();
    }
}
