/*
 * Asks for one file's link history by its neid and nsid and passes the status code and reply body
 * to the callback unchanged.
 */
package com.zalsatec.professionnetwork.api.request.link.privatelink;

import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.professionnetwork.engine.JsonOperation;

import org.json.JSONObject;

/**
 * The private-cloud links of one file (link/history), newest first, under "result" in the form
 * PrivateShareLinkInfo.fromJson reads.
 */
public class GetLinkHistoryRequest extends JsonOperation {
    private final Callback callback;

    public interface Callback {
        void onResult(int resultCode, JSONObject result);
    }

    public GetLinkHistoryRequest(FileEntity file, Callback callback) {
        super("link_history_" + file.neid, OperationPriority.USER);
        this.callback = callback;
        // neid is sent as text, for example 42 as "42".
        params.put("neid", String.valueOf(file.neid));
        // A null nsid is sent as an empty string, so the nsid parameter is always present.
        params.put("nsid", file.nsid == null ? "" : file.nsid);
    }

    @Override
    protected String getPath() {
        return "/link/history";
    }

    @Override
    protected void onResult(int statusCode, JSONObject body) {
        callback.onResult(statusCode, body);
    }
}
