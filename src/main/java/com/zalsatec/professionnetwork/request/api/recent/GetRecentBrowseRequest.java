/*
 * Asks for the current user's recently viewed files as a GET at user priority. The callback gets
 * the raw status and body on the main thread.
 */
package com.zalsatec.professionnetwork.request.api.recent;

import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.professionnetwork.engine.JsonOperation;

import org.json.JSONObject;

/**
 * The user's recently viewed files (recent/list, as RecentListRequest asks for them); the reply
 * lists them under "content".
 */
public class GetRecentBrowseRequest extends JsonOperation {
    private final Callback callback;

    public interface Callback {
        void onResult(int responseCode, JSONObject body);
    }

    public GetRecentBrowseRequest(Callback callback) {
        super("recent_list", OperationPriority.USER);
        this.callback = callback;
        // The account and user come from ContextBase at construction, so a request built before
        // they change sends the old values.
        params.put("account_id", ContextBase.accountId);
        params.put("uid", ContextBase.userId);
    }

    @Override
    protected String getPath() {
        return "/recent/list";
    }

    @Override
    protected void onResult(int statusCode, JSONObject body) {
        callback.onResult(statusCode, body);
    }
}
