/*
 * Asks for one comment by its id as a GET at background priority. The callback gets the raw status
 * and body on the main thread: the body is null for a non-JSON reply, and the status is -1 when
 * the server could not be reached.
 */
package com.zalsatec.professionnetwork.request.api.comment;

import com.zalsatec.baselibrary.model.comment.CommentItem;
import com.zalsatec.professionnetwork.engine.JsonOperation;

import org.json.JSONObject;

/**
 * One comment message (msg/comment/detail by id); the server counts the comments up to it as
 * read.
 */
public class CommentDetailRequest extends JsonOperation {
    private final Callback callback;

    public interface Callback {
        void onResult(int code, JSONObject object);
    }

    public CommentDetailRequest(CommentItem item, Callback callback) {
        // The key carries the comment id; for example, id 42 gives msg_comment_detail_42.
        super("msg_comment_detail_" + item.id, OperationPriority.BACKGROUND);
        this.callback = callback;
        params.put("id", String.valueOf(item.id));
    }

    @Override
    protected String getPath() {
        return "/msg/comment/detail";
    }

    @Override
    protected void onResult(int statusCode, JSONObject body) {
        callback.onResult(statusCode, body);
    }
}
