/*
 * Reports network availability to a NetworkStateListener on each connectivity-change broadcast. It
 * reads the active network from the ConnectivityManager of AppContext, not from the broadcast's
 * context. Other actions are ignored, and a null listener means no callback is made.
 */
package com.zalsatec.controller.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.zalsatec.AppContext;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ConnectivityChangeReceiver extends BroadcastReceiver {

    public static ChangeQuickRedirect changeQuickRedirect;
    private NetworkStateListener listener;

    public ConnectivityChangeReceiver(NetworkStateListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (PatchProxy.proxy(new Object[]{context, intent}, this, changeQuickRedirect, false, 5460, new Class[]{Context.class, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        if (TextUtils.equals(intent.getAction(), "android.net.conn.CONNECTIVITY_CHANGE")) {
            NetworkInfo netInfo = ((ConnectivityManager) AppContext.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            // No active network (null) and a network that is present but not available both count
            // as unavailable and lead to onNetworkUnavailable.
            if (netInfo != null && netInfo.isAvailable()) {
                if (this.listener != null) {
                    this.listener.onNetworkAvailable();
                }
                netInfo.getTypeName();
            } else if (this.listener != null) {
                this.listener.onNetworkUnavailable();
            }
        }
    }

    public interface NetworkStateListener {
        void onNetworkAvailable();

        void onNetworkUnavailable();
    }
}
