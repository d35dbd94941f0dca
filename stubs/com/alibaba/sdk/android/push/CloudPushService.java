/* Stand-in for the Aliyun mobile push SDK (com.alibaba.sdk.android.push), not served by any registry. */
package com.alibaba.sdk.android.push;

import android.content.Context;

/**
 * The push channel of this device: a device id made once and kept, and the aliases (accounts)
 * bound to it, kept on the device.
 */
public interface CloudPushService {
    void register(Context context, CommonCallback callback);

    String getDeviceId();

    void addAlias(String alias, CommonCallback callback);

    void removeAlias(String alias, CommonCallback callback);
}
