package com.zalsatec.professionnetwork.api.request.contact;

import com.zalsatec.baselibrary.util.HttpRequestUrl;
import com.zalsatec.professionnetwork.engine.JsonOperation;

import org.json.JSONObject;

/**
 * Whether a user may see a file, before they are mentioned in a comment on it; the reply says so
 * in "retval".
 */
public class CheckContactAuthRequest extends JsonOperation {
    private final Callback callback;

    public interface Callback {
        void onResult(int errCode, JSONObject response);
    }

    public CheckContactAuthRequest(String nsid, int uid, long neid, Callback callback) {
        super("contact_auth_" + uid + "_" + neid, OperationPriority.USER);
        this.callback = callback;
        params.put("nsid", nsid);
        params.put("uid", String.valueOf(uid));
        params.put("neid", String.valueOf(neid));
    }

    @Override
    protected String getPath() {
        return HttpRequestUrl.CHECK_USER_AUTH.getPath();
    }

    @Override
    protected void onResult(int statusCode, JSONObject body) {
        callback.onResult(statusCode, body);
    }
}
