/*
 * Clearing is a parameterless call for the caller: the constructor fixes the operation name, the
 * USER priority and the one type parameter, and the reply is reduced to its status code before it
 * reaches the callback.
 */
package com.zalsatec.professionnetwork.request.message.comment;

import com.zalsatec.professionnetwork.engine.JsonOperation;

import org.json.JSONObject;

/**
 * Clears all of the user's comment messages (msg/clean, type "comment"); the callback gets the HTTP
 * status.
 */
public class CleanCommentRequest extends JsonOperation {
    private final Callback callback;

    public interface Callback {
        void onResult(int responseCode);
    }

    public CleanCommentRequest(Callback callback) {
        super("msg_clean_comment", OperationPriority.USER);
        this.callback = callback;
        params.put("type", "comment");
    }

    @Override
    protected String getPath() {
        return "/msg/clean";
    }

    @Override
    protected boolean isPost() {
        return true;
    }

    @Override
    protected void onResult(int statusCode, JSONObject body) {
        // The body is dropped, so the status code is all the caller has to tell success from
        // failure.
        callback.onResult(statusCode);
    }
}
