package com.zalsatec.professionnetwork.request.approve;

import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.professionnetwork.engine.JsonOperation;

import org.json.JSONObject;

/**
 * An approval upload's snapshot folder with the files in it (metadata/databox by the folder's neid
 * and path type): the reply is the folder's metadata with its files under "content".
 */
public class ApproveRequest extends JsonOperation {
    private final ApproveResponseCallback callback;

    public interface ApproveResponseCallback {
        void onResponse(int statusCode, JSONObject responseBody);
    }

    public ApproveRequest(FileEntity folder, ApproveResponseCallback callback) {
        super("approve_" + folder.pathType + folder.neid, OperationPriority.USER);
        this.callback = callback;
        params.put("neid", String.valueOf(folder.neid));
        params.put("path_type", folder.pathType);
    }

    @Override
    protected String getPath() {
        return "/metadata/databox";
    }

    @Override
    protected void onResult(int statusCode, JSONObject body) {
        callback.onResponse(statusCode, body);
    }
}
