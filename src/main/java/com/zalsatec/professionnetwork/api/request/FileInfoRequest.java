/*
 * Builds a metadata request from a TaskInfo's remote path and path type, maps a numeric priority
 * onto an OperationPriority, posts it, and hands the status code and body to the callback
 * unchanged.
 */
package com.zalsatec.professionnetwork.api.request;

import com.zalsatec.baselibrary.model.trans.TaskInfo;
import com.zalsatec.baselibrary.util.HttpRequestUrl;
import com.zalsatec.professionnetwork.engine.JsonOperation;

import org.json.JSONObject;

/**
 * Metadata of a transfer task's server file (metadata/databox by remote path and path type),
 * run at the priority given as its value (0 background, 16 user, 128 emergency).
 */
public class FileInfoRequest extends JsonOperation {
    private final Callback callback;

    public interface Callback {
        void onResult(int statusCode, JSONObject jsonData);
    }

    public FileInfoRequest(Callback callback, TaskInfo task, int priority) {
        // priorityOf must be static because it runs before the superclass constructor receives the
        // priority.
        super("file_info_" + task.path_type + task.remote_path, priorityOf(priority));
        this.callback = callback;
        params.put("path", task.remote_path);
        params.put("path_type", task.path_type);
    }

    /**
     * Returns the first OperationPriority whose getPriority equals the value. For example, 128
     * gives EMERGENCY, while a value that matches none, such as 5, falls back to USER.
     */
    private static OperationPriority priorityOf(int value) {
        for (OperationPriority priority : OperationPriority.values()) {
            if (priority.getPriority() == value) {
                return priority;
            }
        }
        return OperationPriority.USER;
    }

    @Override
    protected String getPath() {
        return HttpRequestUrl.RETRIEVE_METADATA.getPath();
    }

    @Override
    protected boolean isPost() {
        return true;
    }

    @Override
    protected void onResult(int statusCode, JSONObject body) {
        callback.onResult(statusCode, body);
    }
}
