/*
 * Sends a file's nsid and neid with a page size and page number, all as text, and passes the
 * status code and body to the callback unchanged.
 */
package com.zalsatec.professionnetwork.api.request.comment;

import com.zalsatec.baselibrary.util.HttpRequestUrl;
import com.zalsatec.professionnetwork.engine.JsonOperation;

import org.json.JSONObject;

/**
 * One page of a file's comments (private cloud): comments, page_num, comments_total.
 */
public class GetCommentsRequest extends JsonOperation {
    private final Callback callback;

    public interface Callback {
        void onResult(int statusCode, JSONObject jsonData);
    }

    public GetCommentsRequest(String nsid, long neid, int pageSize, int pageNum, Callback callback) {
        // For example, neid 42 with pageNum 2 gives "comment_get_42_2". pageSize is not part of
        // this string, so two page sizes for the same page share it.
        super("comment_get_" + neid + "_" + pageNum, OperationPriority.USER);
        this.callback = callback;
        params.put("nsid", nsid);
        params.put("neid", String.valueOf(neid));
        params.put("page_size", String.valueOf(pageSize));
        params.put("page_num", String.valueOf(pageNum));
    }

    @Override
    protected String getPath() {
        return HttpRequestUrl.GET_FILE_COMMENTS_PRIVATE.getPath();
    }

    @Override
    protected void onResult(int statusCode, JSONObject body) {
        callback.onResult(statusCode, body);
    }
}
