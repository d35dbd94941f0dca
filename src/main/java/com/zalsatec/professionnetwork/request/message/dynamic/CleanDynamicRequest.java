package com.zalsatec.professionnetwork.request.message.dynamic;

import com.zalsatec.professionnetwork.engine.JsonOperation;

import org.json.JSONObject;

/**
 * Clears all of the user's activity (dynamic) messages (msg/clean, type "dynamic"); the callback gets the HTTP
 * status.
 */
public class CleanDynamicRequest extends JsonOperation {
    private final Callback callback;

    public interface Callback {
        void onResult(int responseCode);
    }

    public CleanDynamicRequest(Callback callback) {
        super("msg_clean_dynamic", OperationPriority.USER);
        this.callback = callback;
        params.put("type", "dynamic");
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
        callback.onResult(statusCode);
    }
}
