/*
 * Sends a region id as a text parameter to template/list and passes the status code and reply body
 * to the callback as they arrive.
 */
package com.zalsatec.professionnetwork.api.request;

import com.zalsatec.professionnetwork.engine.JsonOperation;

import org.json.JSONObject;

/**
 * The file templates of a region (template/list); the reply carries them with a message.
 */
public class GetTemplatesRequest extends JsonOperation {
    private final Callback callback;

    public interface Callback {
        void onResult(int resultCode, JSONObject responseJSON);
    }

    public GetTemplatesRequest(int regionId, Callback callback) {
        super("templates_" + regionId, OperationPriority.USER);
        this.callback = callback;
        // The id goes as text, so 3 becomes "3". isPost is not overridden here, so JsonOperation's
        // default applies.
        params.put("region_id", String.valueOf(regionId));
    }

    @Override
    protected String getPath() {
        return "/template/list";
    }

    @Override
    protected void onResult(int statusCode, JSONObject body) {
        callback.onResult(statusCode, body);
    }
}
