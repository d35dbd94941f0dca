/* Stand-in for the mPaaS Nebula container's bridge context (com.alipay.mobile.h5container.api.H5BridgeContext), not served by any registry. */
package com.alipay.mobile.h5container.api;

import com.alibaba.fastjson.JSONObject;

/**
 * Carries a plugin's answer back to the page's JavaScript call.
 */
public interface H5BridgeContext {
    boolean sendBridgeResult(JSONObject result);
}
