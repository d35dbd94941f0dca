/* Stand-in for the mPaaS logging SDK's network helper (com.alipay.mobile.common.logging.util.NetUtil), not served by any registry. */
package com.alipay.mobile.common.logging.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetUtil {
    /**
     * The active network's type name (e.g. "WIFI", "MOBILE"), or "NONE" when there is no
     * connected network.
     */
    public static String getNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return "NONE";
        }
        return info.getTypeName();
    }
}
