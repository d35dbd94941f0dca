package com.zalsatec.professionnetwork.api.request.comment;

import com.zalsatec.baselibrary.util.HttpRequestUrl;
import com.zalsatec.professionnetwork.engine.JsonOperation;

import org.json.JSONObject;

import java.util.Map;

/**
 * One page of a file's comments (private cloud): comments, page_num, comments_total.
 */
public class GetCommentsRequest extends JsonOperation {
    private final String nsid;
    private final long neid;
    private final int pageSize;
    private final int pageNum;
    private final Callback callback;

    public interface Callback {
        void onResult(int statusCode, JSONObject jsonData);
    }

    public GetCommentsRequest(String nsid, long neid, int pageSize, int pageNum, Callback callback) {
        super("comment_get_" + neid + "_" + pageNum, OperationPriority.USER);
        this.nsid = nsid;
        this.neid = neid;
        this.pageSize = pageSize;
        this.pageNum = pageNum;
        this.callback = callback;
    }

    @Override
    protected String getPath() {
        return HttpRequestUrl.GET_FILE_COMMENTS_PRIVATE.getRequestKey();
    }

    @Override
    protected void putParams(Map<String, String> params) {
        params.put("nsid", nsid);
        params.put("neid", String.valueOf(neid));
        params.put("page_size", String.valueOf(pageSize));
        params.put("page_num", String.valueOf(pageNum));
    }

    @Override
    protected void onResult(int statusCode, JSONObject body) {
        callback.onResult(statusCode, body);
    }
}
