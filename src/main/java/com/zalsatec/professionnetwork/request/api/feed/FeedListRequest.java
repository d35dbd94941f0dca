package com.zalsatec.professionnetwork.request.api.feed;

import com.zalsatec.baselibrary.model.dynamic.DynamicInfo;
import com.zalsatec.professionnetwork.engine.JsonOperation;

import org.json.JSONObject;

import java.util.List;

/**
 * One page (from 1) of the user's activity feed (msg/dynamic/list), newest first; the callback
 * gets the status, the page (null when the reply failed) and the total.
 */
public class FeedListRequest extends JsonOperation {
    private final Callback callback;

    public interface Callback {
        void onResult(int code, List<DynamicInfo> feeds, int count);
    }

    public FeedListRequest(int page, int pageSize, Callback callback) {
        super("msg_dynamic_list_" + page, OperationPriority.USER);
        this.callback = callback;
        params.put("page", String.valueOf(page));
        params.put("page_size", String.valueOf(pageSize));
    }

    @Override
    protected String getPath() {
        return "/msg/dynamic/list";
    }

    @Override
    protected void onResult(int statusCode, JSONObject body) {
        if (statusCode == 200 && body != null && body.optJSONArray("dynamics") != null) {
            callback.onResult(statusCode, DynamicInfo.fromJson(body.optJSONArray("dynamics")), body.optInt("total"));
        } else {
            callback.onResult(statusCode, null, 0);
        }
    }
}
