package com.zalsatec.professionnetwork.api.request.contact;

import com.zalsatec.baselibrary.util.HttpRequestUrl;
import com.zalsatec.professionnetwork.engine.JsonOperation;

import org.json.JSONObject;

/**
 * One page of the users a comment can mention, filtered by a search text (private cloud user
 * list); the reply gives total_size and the users under "content". The callback also gets the
 * page that was asked for.
 */
public class ContactListRequest extends JsonOperation {
    private static final int PAGE_SIZE = 30;
    private final int page;
    private final Callback callback;

    public interface Callback {
        void onResult(int page, int errorCode, JSONObject response);
    }

    public ContactListRequest(String keyword, int page, Callback callback) {
        super("contacts_" + keyword + "_" + page, OperationPriority.USER);
        this.page = page;
        this.callback = callback;
        params.put("keyword", keyword == null ? "" : keyword);
        params.put("page", String.valueOf(page));
        params.put("page_size", String.valueOf(PAGE_SIZE));
    }

    @Override
    protected String getPath() {
        return HttpRequestUrl.LIST_USERS_PRIVATE.getPath();
    }

    @Override
    protected void onResult(int statusCode, JSONObject body) {
        callback.onResult(page, statusCode, body);
    }
}
