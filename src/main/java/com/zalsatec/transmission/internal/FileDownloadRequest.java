/*
 * Picks the local file (task.local_path, or the download directory plus the task's full name) and
 * writes that path back to the task. If the file on disk matches the saved position, it asks for
 * the remaining range. It streams the response into the file, updating position and a half-second
 * speed as it goes, then records the local copy. It returns false when stopped during the stream
 * and true when the stream ends.
 */
package com.zalsatec.transmission.internal;

import android.text.TextUtils;

import com.zalsatec.baselibrary.model.trans.TaskInfo;
import com.zalsatec.baselibrary.model.trans.internal.RequestException;
import com.zalsatec.sdklibrary.remote.api.BoxHttpResponse;
import com.zalsatec.sdklibrary.remote.api.BoxNetServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Downloads one file from the server's dl_router into the task's local path, going on from the
 * bytes already there when the server answers the range (206).
 */
class FileDownloadRequest extends ParentAwareTransferRequest {

    FileDownloadRequest(TransmissionService service, TaskInfo task, TransferStateHandler handler) {
        this(service, task, handler, null);
    }

    FileDownloadRequest(TransmissionService service, TaskInfo task, TransferStateHandler handler, FolderDownloadRequest parent) {
        super(service, task, handler, parent);
    }

    @Override
    boolean transfer() throws Exception {
        File local = TextUtils.isEmpty(task.local_path)
                ? new File(service.getDownloadDirectory(), task.getFullFileName())
                : new File(task.local_path);
        // Saved so that a later run resumes the same file and recordLocalCopy stores this path.
        task.local_path = local.getAbsolutePath();
        File dir = local.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            throw new RequestException(TaskInfo.TRANS_ERROR_WRITE_PERMISSION);
        }
        // Resumes only when the bytes on disk equal the saved position exactly; e.g. position 4096
        // with a 4096-byte file starts at 4096, and anything else starts at 0.
        long start = local.exists() && local.length() == task.position ? task.position : 0;
        // With length 10000 and start 4096 the range asked is 4096..9999; when nothing is resumed,
        // or the total is unknown or not past start, end is 0.
        long end = start > 0 && task.length > start ? task.length - 1 : 0;
        BoxHttpResponse response = new BoxNetServer().downloadFile(task.downloadFullUrl(), start, end);
        if (response == null) {
            throw new RequestException(TaskInfo.TRANS_ERROR_ILLEGAL_STATE);
        }
        // A 200 reply ignores the range, so the file is opened without append and rewritten from
        // byte 0.
        boolean append = start > 0 && response.getResponseCode() == 206;
        if (!append) {
            start = 0;
        }
        if (response.getContentLength() > 0) {
            // Total length is start plus the bytes announced; e.g. 4096 + 5904 = 10000.
            task.length = start + response.getContentLength();
        }
        task.position = start;
        byte[] buffer = new byte[8192];
        long mark = System.currentTimeMillis();
        long bytesSinceMark = 0;
        try (InputStream in = response.getInputStream(); OutputStream out = new FileOutputStream(local, append)) {
            int n;
            while ((n = in.read(buffer)) != -1) {
                // The stream closes and the file keeps exactly task.position bytes, which lets the
                // next run resume from there.
                if (stopped) {
                    return false;
                }
                out.write(buffer, 0, n);
                task.position += n;
                bytesSinceMark += n;
                long now = System.currentTimeMillis();
                // speed is kept per half second, as the transfer list shows it
                if (now - mark >= 500) {
                    // Bytes per 500 ms, scaled from the real interval; e.g. 300000 bytes over 600
                    // ms gives 250000.
                    task.speed = bytesSinceMark * 500 / (now - mark);
                    mark = now;
                    bytesSinceMark = 0;
                    reportProgress();
                }
            }
        }
        // With no content length, the length is the number of bytes received; zero bytes marks the
        // task as empty.
        if (task.length <= 0) {
            task.length = task.position;
        }
        if (task.length == 0) {
            task.isNullTask = true;
        }
        recordLocalCopy(false);
        reportProgress();
        return true;
    }
}
