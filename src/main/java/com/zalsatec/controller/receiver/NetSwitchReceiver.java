/*
 * Tells a NetworkSwitchListener which transports are connected when a connectivity-change
 * broadcast arrives, but only on devices whose screen size is below large. Both callbacks can fire
 * for one broadcast when mobile and Wi-Fi are connected at once, and a disconnect triggers
 * neither.
 */
package com.zalsatec.controller.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class NetSwitchReceiver extends BroadcastReceiver {

    public static ChangeQuickRedirect changeQuickRedirect;
    private NetworkSwitchListener listener;

    public NetSwitchReceiver(NetworkSwitchListener listener) {
        this.listener = listener;
    }

    /**
     * Mask 15 is SCREENLAYOUT_SIZE_MASK and 3 is SCREENLAYOUT_SIZE_LARGE, so large and xlarge
     * screens return true, while small and normal return false.
     */
    public static boolean isLargeScreen(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 5462, new Class[]{Context.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if ((context.getResources().getConfiguration().screenLayout & 15) >= 3) {
            return true;
        }
        return false;
    }

    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        if (PatchProxy.proxy(new Object[]{context, intent}, this, changeQuickRedirect, false, 5461, new Class[]{Context.class, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        ConnectivityManager conMan = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Types 0 and 1 are ConnectivityManager.TYPE_MOBILE and TYPE_WIFI; either can be null on a
        // device without that transport.
        NetworkInfo mobNetInfo = conMan.getNetworkInfo(0);
        NetworkInfo wifiNetInfo = conMan.getNetworkInfo(1);
        if (TextUtils.equals(intent.getAction(), "android.net.conn.CONNECTIVITY_CHANGE") && !isLargeScreen(context)) {
            if (mobNetInfo != null && mobNetInfo.isConnected() && this.listener != null) {
                this.listener.onMobileConnected();
            }
            if (wifiNetInfo != null && wifiNetInfo.isConnected() && this.listener != null) {
                this.listener.onWifiConnected();
            }
        }
    }

    /**
     * An instance built this way has a null listener, so onReceive invokes no callbacks.
     */
    public NetSwitchReceiver() {
    }

    public interface NetworkSwitchListener {
        void onMobileConnected();

        void onWifiConnected();
    }
}
