/*
 * Builds a background-priority POST from one notice and hands the caller both the status code and
 * the reply body as received.
 */
package com.zalsatec.professionnetwork.request.message.notice;

import com.zalsatec.baselibrary.model.NoticeInfo;
import com.zalsatec.professionnetwork.engine.JsonOperation;

import org.json.JSONObject;

/**
 * Marks one announcement as read for the user (msg/notice/read).
 */
public class MarkNoticeReadRequest extends JsonOperation {
    private final Callback callback;

    public interface Callback {
        void onResult(int code, JSONObject results);
    }

    public MarkNoticeReadRequest(NoticeInfo notice, Callback callback) {
        // The notice's id goes into the operation name, so notices with different ids get
        // different names; notice must not be null, since its id is read here at once.
        super("notice_read_" + notice.getNoticeId(), OperationPriority.BACKGROUND);
        this.callback = callback;
        params.put("id", String.valueOf(notice.getNoticeId()));
    }

    @Override
    protected String getPath() {
        return "/msg/notice/read";
    }

    @Override
    protected boolean isPost() {
        return true;
    }

    @Override
    protected void onResult(int statusCode, JSONObject body) {
        callback.onResult(statusCode, body);
    }
}
