/*
 * Turns a file and a Comment into POST parameters: the file's neid and nsid, the text, the type, a
 * reply id for replies, and the mentioned user ids joined by commas. The callback receives the
 * same Comment object back together with the status and body, so the caller can match the reply to
 * the comment it sent.
 */
package com.zalsatec.professionnetwork.api.request.comment;

import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.model.comment.Comment;
import com.zalsatec.baselibrary.util.HttpRequestUrl;
import com.zalsatec.professionnetwork.engine.JsonOperation;

import org.json.JSONObject;

/**
 * Posts a comment on a file (private cloud); the reply gives the new comment's id. The callback gets the comment back with the reply.
 */
public class AddCommentRequest extends JsonOperation {
    private final Comment comment;
    private final Callback callback;

    public interface Callback {
        void onResult(Comment comment, int statusCode, JSONObject jsonData);
    }

    public AddCommentRequest(FileEntity file, Comment comment, Callback callback) {
        super("comment_add_" + file.neid, OperationPriority.USER);
        this.comment = comment;
        this.callback = callback;
        params.put("neid", String.valueOf(file.neid));
        params.put("nsid", file.nsid);
        params.put("words", comment.content);
        params.put("type", String.valueOf(comment.type));
        // Only a reply carries reply_id; other comment types send none.
        if (comment.type == Comment.TYPE_REPLY) {
            params.put("reply_id", String.valueOf(comment.replyId));
        }
        // Puts a comma only between entries, so [3, 7] gives "3,7". An empty list sends at_uids as
        // an empty string. mentionedUserIds must not be null.
        StringBuilder mentioned = new StringBuilder();
        for (Integer uid : comment.mentionedUserIds) {
            if (mentioned.length() > 0) {
                mentioned.append(",");
            }
            mentioned.append(uid);
        }
        params.put("at_uids", mentioned.toString());
    }

    @Override
    protected String getPath() {
        return HttpRequestUrl.CREATE_COMMENT_PRIVATE.getPath();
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
