/*
 * Asks for one feed entry by its id as a background-priority GET. The raw status and body reach
 * the callback on the main thread; the body is null for a non-JSON reply and the status is -1 when
 * the server is unreachable.
 */
package com.zalsatec.professionnetwork.request.api.feed;

import com.zalsatec.baselibrary.model.dynamic.DynamicInfo;
import com.zalsatec.professionnetwork.engine.JsonOperation;

import org.json.JSONObject;

/**
 * One activity entry (msg/dynamic/detail by id); the server counts the entries up to it as read.
 */
public class FeedDetailRequest extends JsonOperation {
    private final Callback callback;

    public interface Callback {
        void onResult(int code, JSONObject ret);
    }

    public FeedDetailRequest(DynamicInfo feed, Callback callback) {
        // The key carries the entry id; for example, id 7 gives msg_dynamic_detail_7.
        super("msg_dynamic_detail_" + feed.id, OperationPriority.BACKGROUND);
        this.callback = callback;
        params.put("id", String.valueOf(feed.id));
    }

    @Override
    protected String getPath() {
        return "/msg/dynamic/detail";
    }

    @Override
    protected void onResult(int statusCode, JSONObject body) {
        callback.onResult(statusCode, body);
    }
}
