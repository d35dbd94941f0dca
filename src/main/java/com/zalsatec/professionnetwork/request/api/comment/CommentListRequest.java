package com.zalsatec.professionnetwork.request.api.comment;

import com.zalsatec.baselibrary.model.comment.CommentItem;
import com.zalsatec.professionnetwork.engine.JsonOperation;

import org.json.JSONObject;

import java.util.List;

/**
 * One page (from 1) of the comments on the user's files (msg/comment/list), newest first; the
 * callback gets the status, the page (null when the reply failed) and the total.
 */
public class CommentListRequest extends JsonOperation {
    private final Callback callback;

    public interface Callback {
        void onResult(int code, List<CommentItem> items, int count);
    }

    public CommentListRequest(int page, int pageSize, Callback callback) {
        super("msg_comment_list_" + page, OperationPriority.USER);
        this.callback = callback;
        params.put("page", String.valueOf(page));
        params.put("page_size", String.valueOf(pageSize));
    }

    @Override
    protected String getPath() {
        return "/msg/comment/list";
    }

    @Override
    protected void onResult(int statusCode, JSONObject body) {
        if (statusCode == 200 && body != null) {
            callback.onResult(statusCode, CommentItem.fromJson(body.optJSONArray("comments")), body.optInt("total"));
        } else {
            callback.onResult(statusCode, null, 0);
        }
    }
}
