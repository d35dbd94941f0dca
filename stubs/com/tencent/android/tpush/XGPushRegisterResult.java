/* Stand-in for the Tencent push SDK (TPNS, com.tencent.android.tpush), not served by any registry. */
package com.tencent.android.tpush;

/** The outcome of registering the device: its push token. */
public class XGPushRegisterResult {
    private final String token;

    public XGPushRegisterResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
