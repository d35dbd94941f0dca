/* Stand-in for the Alipay payment SDK's pay task (com.alipay.sdk.app.PayTask); the app bundles no payment SDK. */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Without the payment SDK no pay flow can run: every order ends unpaid, answered with the SDK's
 * "order payment failed" status (4000).
 */
public class PayTask {
    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        result.put("memo", "no payment SDK in this app");
        result.put("result", "");
        return result;
    }
}
