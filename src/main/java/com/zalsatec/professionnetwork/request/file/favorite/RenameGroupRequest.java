/*
 * Posts a favourite group's id and its new name to rename the group. The raw status and reply go
 * to the callback's onResponse on the main thread.
 */
package com.zalsatec.professionnetwork.request.file.favorite;

import com.zalsatec.professionnetwork.engine.JsonOperation;

import org.json.JSONObject;

/**
 * Renames one of the user's favourite groups (favorite/update).
 */
public class RenameGroupRequest extends JsonOperation {
    private final Callback callback;

    public interface Callback {
        void onResponse(int code, JSONObject jsonResult);
    }

    public RenameGroupRequest(int groupId, String name, Callback callback) {
        // The key carries only the group id, so two renames of one group share a key.
        super("favorite_update_" + groupId, OperationPriority.USER);
        this.callback = callback;
        params.put("favorite_id", String.valueOf(groupId));
        params.put("name", name);
    }

    @Override
    protected String getPath() {
        return "/favorite/update";
    }

    @Override
    protected boolean isPost() {
        // The id and the name are sent as form fields in the body.
        return true;
    }

    @Override
    protected void onResult(int statusCode, JSONObject body) {
        callback.onResponse(statusCode, body);
    }
}
