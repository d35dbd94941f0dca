/* Stand-in for the mPaaS logging SDK's log context (com.alipay.mobile.common.logging.api.LogContext), not served by any registry. */
package com.alipay.mobile.common.logging.api;

/**
 * The SDK's context: its device id and the mPaaS baseline (the SDK's version). Without the SDK
 * neither is known, so both are null and callers fall back (a random device id, no framework).
 */
public class LogContext {
    private String deviceId;
    private String mpaasBaseline;

    public String getDeviceId() {
        return deviceId;
    }

    public String getMpaasBaseline() {
        return mpaasBaseline;
    }
}
