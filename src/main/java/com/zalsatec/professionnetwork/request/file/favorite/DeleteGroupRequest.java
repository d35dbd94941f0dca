/*
 * Posts a favourite group's id to delete that group. The raw status and reply reach the callback
 * through onResponse on the main thread.
 */
package com.zalsatec.professionnetwork.request.file.favorite;

import com.zalsatec.professionnetwork.engine.JsonOperation;

import org.json.JSONObject;

/**
 * Deletes one of the user's favourite groups (favorite/delete).
 */
public class DeleteGroupRequest extends JsonOperation {
    private final Callback callback;

    public interface Callback {
        void onResponse(int code, JSONObject jsonResult);
    }

    public DeleteGroupRequest(int groupId, Callback callback) {
        // The key carries the group id; for example, group 5 gives favorite_delete_5.
        super("favorite_delete_" + groupId, OperationPriority.USER);
        this.callback = callback;
        params.put("favorite_id", String.valueOf(groupId));
    }

    @Override
    protected String getPath() {
        return "/favorite/delete";
    }

    @Override
    protected boolean isPost() {
        // The group id travels as a form field, not in the query.
        return true;
    }

    @Override
    protected void onResult(int statusCode, JSONObject body) {
        callback.onResponse(statusCode, body);
    }
}
