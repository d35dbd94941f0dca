package com.zalsatec.professionnetwork.request.file;

import com.zalsatec.professionnetwork.engine.JsonOperation;

import org.json.JSONObject;

/**
 * Creates a file from a template (template/create, beside template/list): the template's id, the
 * folder's neid and the new file's full path, under the account, user and region; the reply is the
 * new file's metadata, or code and message (409 when the name is taken).
 */
public class CreateFileRequest extends JsonOperation {
    private final CreateFileCallback callback;

    public interface CreateFileCallback {
        void onResult(int code, JSONObject data);
    }

    public CreateFileRequest(String accountId, String userId, String templateId, String neid, String path, String regionId, CreateFileCallback callback) {
        super("create_file_" + templateId + "_" + path, OperationPriority.USER);
        this.callback = callback;
        params.put("account_id", accountId);
        params.put("uid", userId);
        params.put("template_id", templateId);
        params.put("neid", neid);
        params.put("path", path);
        params.put("region_id", regionId);
    }

    @Override
    protected String getPath() {
        return "/template/create";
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
