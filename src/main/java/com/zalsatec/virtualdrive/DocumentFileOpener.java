/*
 * Gives a read-only file descriptor for a document's local copy, from one shared instance created
 * on first use. openFile checks for cancellation first, then needs the local path to be an
 * existing regular file, and otherwise throws FileNotFoundException naming the path type and path.
 */
package com.zalsatec.virtualdrive;

import android.content.Context;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;

import com.zalsatec.baselibrary.model.FileEntity;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Opens a cloud document's downloaded copy (FileEntity.getLocalPath) for reading; a document
 * that was never downloaded is not found.
 */
public class DocumentFileOpener {
    private static DocumentFileOpener instance;

    private DocumentFileOpener() {
    }

    /**
     * Synchronized so that calls racing on first use still create only one instance.
     */
    public static synchronized DocumentFileOpener getInstance() {
        if (instance == null) {
            instance = new DocumentFileOpener();
        }
        return instance;
    }

    public ParcelFileDescriptor openFile(Context context, FileEntity entity, CancellationSignal signal) throws FileNotFoundException {
        if (signal != null) {
            signal.throwIfCanceled();
        }
        File local = new File(entity.getLocalPath());
        if (!local.isFile()) {
            throw new FileNotFoundException("not downloaded: " + entity.pathType + entity.path);
        }
        return ParcelFileDescriptor.open(local, ParcelFileDescriptor.MODE_READ_ONLY);
    }
}
