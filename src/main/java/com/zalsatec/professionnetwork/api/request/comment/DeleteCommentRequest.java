/*
 * Posts the file's neid and nsid together with the comment's id. The same Comment is returned to
 * the callback along with the status and body, so the caller knows which comment the reply belongs
 * to.
 */
package com.zalsatec.professionnetwork.api.request.comment;

import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.model.comment.Comment;
import com.zalsatec.baselibrary.util.HttpRequestUrl;
import com.zalsatec.professionnetwork.engine.JsonOperation;

import org.json.JSONObject;

/**
 * Deletes one of the user's comments on a file (private cloud). The callback gets the comment back with the reply.
 */
public class DeleteCommentRequest extends JsonOperation {
    private final Comment comment;
    private final Callback callback;

    public interface Callback {
        void onResult(Comment comment, int statusCode, JSONObject jsonData);
    }

    public DeleteCommentRequest(FileEntity file, Comment comment, Callback callback) {
        // The operation string uses only the comment id, so deleting two comments that share an id
        // on different files gives the same string.
        super("comment_delete_" + comment.id, OperationPriority.USER);
        this.comment = comment;
        this.callback = callback;
        params.put("neid", String.valueOf(file.neid));
        params.put("nsid", file.nsid);
        // From the Comment only its id is sent; its text and type are not.
        params.put("id", String.valueOf(comment.id));
    }

    @Override
    protected String getPath() {
        return HttpRequestUrl.DELETE_COMMENT_PRIVATE.getPath();
    }

    @Override
    protected boolean isPost() {
        return true;
    }

    @Override
    protected void onResult(int statusCode, JSONObject body) {
        callback.onResult(comment, statusCode, body);
    }
}
