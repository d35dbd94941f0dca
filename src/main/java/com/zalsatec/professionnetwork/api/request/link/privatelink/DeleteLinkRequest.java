/*
 * Joins the link codes once for the operation string and once for the link_hashs parameter, posts
 * them, and hands the status code and body to the callback.
 */
package com.zalsatec.professionnetwork.api.request.link.privatelink;

import com.zalsatec.professionnetwork.engine.JsonOperation;

import org.json.JSONObject;

import java.util.List;

/**
 * Deletes private-cloud links (link/delete) by their codes, sent comma-joined as link_hashs;
 * a failure answers {message}.
 */
public class DeleteLinkRequest extends JsonOperation {
    private final Callback callback;

    public interface Callback {
        void onResult(int resultCode, JSONObject result);
    }

    public DeleteLinkRequest(List<String> linkHashs, Callback callback) {
        super("link_delete_" + String.join(",", linkHashs), OperationPriority.USER);
        this.callback = callback;
        // ["a1", "b2"] gives "a1,b2", and an empty list gives an empty string. A null list throws
        // inside String.join before the request is built.
        params.put("link_hashs", String.join(",", linkHashs));
    }

    @Override
    protected String getPath() {
        return "/link/delete";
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
