package com.zalsatec.professionnetwork.request.api.link.policy;

import com.zalsatec.professionnetwork.engine.JsonOperation;

import org.json.JSONObject;

/**
 * The private-cloud link policy for one file (link/policy): the permissions a link may grant
 * (mode), the forced switches (is_login_verify, is_snapshot, is_protected, is_checked_watermark,
 * is_approval), the limits (max_expiration, max_download_count; -1 = none), the approvers and the
 * offline-control (eod) policy. new_link tells a new link from the edit of an existing one.
 */
public class LinkPolicyRequest extends JsonOperation {
    private final Callback callback;

    public interface Callback {
        void onResult(int statusCode, JSONObject body);
    }

    public LinkPolicyRequest(long neid, String nsid, boolean newLink, Callback callback) {
        super("link_policy_" + neid, OperationPriority.USER);
        this.callback = callback;
        params.put("neid", String.valueOf(neid));
        params.put("nsid", nsid == null ? "" : nsid);
        params.put("new_link", String.valueOf(newLink));
    }

    @Override
    protected String getPath() {
        return "/link/policy";
    }

    @Override
    protected void onResult(int statusCode, JSONObject body) {
        callback.onResult(statusCode, body);
    }
}
