/*
 * Posts a comma-joined list of record ids, together with the current account and user, to remove
 * entries from the recent list. The raw reply goes to the callback on the main thread.
 */
package com.zalsatec.professionnetwork.request.api.recent;

import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.professionnetwork.engine.JsonOperation;

import org.json.JSONObject;

/**
 * Removes entries from the recently viewed list by their record ids (recent/delete).
 */
public class DeleteRecentBrowseRequest extends JsonOperation {
    private final Callback callback;

    public interface Callback {
        void onResult(int responseCode, JSONObject body);
    }

    public DeleteRecentBrowseRequest(long[] ids, Callback callback) {
        super("recent_delete", OperationPriority.USER);
        this.callback = callback;
        // The ids are joined into one value; for example, {3, 7, 9} gives "3,7,9", and an empty
        // array gives "".
        StringBuilder joined = new StringBuilder();
        for (long id : ids) {
            if (joined.length() > 0) {
                joined.append(",");
            }
            joined.append(id);
        }
        // The account and user ids are read from ContextBase when the request is built, not when
        // it runs.
        params.put("account_id", ContextBase.accountId);
        params.put("uid", ContextBase.userId);
        params.put("ids[]", joined.toString());
    }

    @Override
    protected String getPath() {
        return "/recent/delete";
    }

    @Override
    protected boolean isPost() {
        // The parameters go in a form body rather than the query.
        return true;
    }

    @Override
    protected void onResult(int statusCode, JSONObject body) {
        callback.onResult(statusCode, body);
    }
}
