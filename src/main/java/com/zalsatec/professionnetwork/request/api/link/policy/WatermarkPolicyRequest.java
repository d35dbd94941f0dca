package com.zalsatec.professionnetwork.request.api.link.policy;

import com.zalsatec.professionnetwork.engine.JsonOperation;

import org.json.JSONObject;

/**
 * The server's link watermark policy (link/policy/watermark): whether the server watermarks
 * link downloads (startWatermark) and with which text (text).
 */
public class WatermarkPolicyRequest extends JsonOperation {
    private final Callback callback;

    public interface Callback {
        void onResult(int statusCode, JSONObject body);
    }

    public WatermarkPolicyRequest(Callback callback) {
        super("link_policy_watermark", OperationPriority.USER);
        this.callback = callback;
    }

    @Override
    protected String getPath() {
        return "/link/policy/watermark";
    }

    @Override
    protected void onResult(int statusCode, JSONObject body) {
        callback.onResult(statusCode, body);
    }
}
