package com.zalsatec.transmission.internal;

import android.text.TextUtils;
import android.util.Log;

import com.zalsatec.baselibrary.model.trans.TaskInfo;
import com.zalsatec.baselibrary.model.trans.internal.RequestException;
import com.zalsatec.baselibrary.util.AppUtil;
import com.zalsatec.baselibrary.util.common.ServerConfig;
import com.zalsatec.sdklibrary.remote.api.BoxHttpResponse;
import com.zalsatec.sdklibrary.remote.api.BoxNetServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Uploads one local file into a folder on the server (fileops/upload/databox): the file's bytes in
 * one request, with their MD5 (fileHash) so the server can check what arrived and keep a copy it
 * already holds unchanged. start() runs it on a thread of its own; the transfer service runs
 * upload() on its executor and follows the task's position.
 */
public class UploadTask extends Thread {
    /** MD5 of the file's content, hex; empty when the caller has none. */
    public String fileHash = "";
    final TaskInfo task;
    private final File file;
    private final String folder;
    private final long folderNeid;
    private final String name;
    volatile boolean stopped = false;
    /** Told about the bytes sent so far, about twice a second. */
    Runnable progressListener;

    UploadTask(TaskInfo task, File file, String folder, long folderNeid, String name) {
        super("upload " + name);
        this.task = task;
        this.file = file;
        this.folder = folder;
        this.folderNeid = folderNeid;
        this.name = name;
    }

    @Override
    public void run() {
        try {
            upload();
        } catch (Exception e) {
            Log.e("UploadTask", "upload of " + file + " failed: " + e.getMessage(), e);
        }
    }

    /**
     * Sends the file; true once the server stored it. The task's length, position and speed follow
     * the bytes sent; on success its rev and hash are the stored file's. Server refusals come back
     * as a RequestException with the server's message.
     */
    boolean upload() throws IOException, RequestException {
        if (!file.isFile()) {
            throw new FileNotFoundException(file.getPath());
        }
        long length = file.length();
        String base = TextUtils.isEmpty(task.upload_base_url) ? ServerConfig.getInstance().getMasterURIForVersion() : task.upload_base_url;
        String url = base + "/fileops/upload/databox?path=" + encode(folder) + "&name=" + encode(name)
                + "&path_type=" + encode(task.path_type) + "&from=" + encode(task.from)
                + "&prefix_neid=" + encode(task.prefix_neid) + "&nsid=" + encode(task.nsid)
                + "&neid=" + folderNeid + "&bytes=" + length + "&hash=" + encode(fileHash);
        task.length = length;
        task.position = 0;
        BoxHttpResponse response;
        try (InputStream in = new ProgressStream(new FileInputStream(file))) {
            response = new BoxNetServer().uploadFile(url, in, length);
        }
        String body = AppUtil.readStreamToString(response.getInputStream());
        int code = response.getResponseCode();
        if (code == 401) {
            throw new RequestException(TaskInfo.TRANS_ERROR_SESSION);
        }
        try {
            JSONObject json = new JSONObject(body);
            if (code != 200) {
                String message = json.optString("message");
                throw new RequestException(TextUtils.isEmpty(message) ? TaskInfo.TRANS_ERROR_UNKOWN : message);
            }
            task.rev = json.optString("rev", task.rev);
            task.hash = json.optString("hash", fileHash);
        } catch (JSONException e) {
            throw new RequestException(TaskInfo.TRANS_ERROR_PROTOCOL);
        }
        task.position = length;
        return true;
    }

    private static String encode(String value) throws UnsupportedEncodingException {
        return value == null ? "" : URLEncoder.encode(value, "UTF-8");
    }

    /** Counts the bytes read into the task and stops the upload once it is stopped. */
    private class ProgressStream extends FilterInputStream {
        private long mark = System.currentTimeMillis();
        private long bytesSinceMark = 0;

        ProgressStream(InputStream in) {
            super(in);
        }

        @Override
        public int read(byte[] buffer, int offset, int count) throws IOException {
            if (stopped) {
                throw new InterruptedIOException("upload stopped");
            }
            int n = super.read(buffer, offset, count);
            if (n > 0) {
                task.position += n;
                bytesSinceMark += n;
                long now = System.currentTimeMillis();
                // speed is kept per half second, as the transfer list shows it
                if (now - mark >= 500) {
                    task.speed = bytesSinceMark * 500 / (now - mark);
                    mark = now;
                    bytesSinceMark = 0;
                    if (progressListener != null) {
                        progressListener.run();
                    }
                }
            }
            return n;
        }
    }
}
