/*
 * A broadcast receiver that, on each broadcast, either pushes fresh network and Wi-Fi state into a
 * TransmissionService or notifies a listener. The two static helpers query ConnectivityManager
 * directly and can be used without a receiver.
 */
package com.zalsatec.transmission.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ConnectivtyChangedReceiver extends BroadcastReceiver {
	public static ChangeQuickRedirect changeQuickRedirect;
	private TransmissionService transmissionService;
	private OnConnectChangeListener connectListener;

	/**
	 * Each constructor sets only one target and leaves the other null, so an instance serves
	 * either the service or the listener.
	 */
	public ConnectivtyChangedReceiver(TransmissionService transmissionService) {
		this.transmissionService = transmissionService;
	}

	public ConnectivtyChangedReceiver(OnConnectChangeListener connListener) {
		this.connectListener = connListener;
	}

	/**
	 * True when either the Wi-Fi or the mobile network is CONNECTED; other network types are not
	 * checked. A null NetworkInfo, for a type the device lacks, counts as not connected.
	 */
	public static boolean isNetworkConnected(Context context) {
		PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 8027, new Class[]{Context.class}, Boolean.TYPE);
		if (proxy.isSupported) {
			return ((Boolean) proxy.result).booleanValue();
		}
		ConnectivityManager connManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo wifiInfo = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		NetworkInfo mobileInfo = connManager
				.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		NetworkInfo.State wifiState = null;
		if (wifiInfo != null) {
			wifiState = wifiInfo.getState();
		}
		NetworkInfo.State mobileState = null;
		if (mobileInfo != null) {
			mobileState = mobileInfo.getState();
		}
		return wifiState == NetworkInfo.State.CONNECTED || mobileState == NetworkInfo.State.CONNECTED;
	}

	/**
	 * A null Wi-Fi NetworkInfo gives false.
	 */
	public static boolean isWifiConnected(Context context) {
		PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 8026, new Class[]{Context.class}, Boolean.TYPE);
		if (proxy.isSupported) {
			return ((Boolean) proxy.result).booleanValue();
		}
		ConnectivityManager connManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo wifiInfo = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		if (wifiInfo != null) {
			return wifiInfo.getState() == NetworkInfo.State.CONNECTED;
		} else {
			return false;
		}
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (PatchProxy.proxy(new Object[]{context, intent}, this, changeQuickRedirect, false, 8025, new Class[]{Context.class, Intent.class}, Void.TYPE).isSupported) {
			return;
		}
		// A broadcast with a null context or intent is ignored.
		if (intent != null && context != null) {
			if (transmissionService != null) {
				// The state is read again from the system, not from the intent's extras, so the
				// service gets the status as it is now.
				transmissionService.setNetworkAvailable(isNetworkConnected(context));
				transmissionService.setWifiConnected(isWifiConnected(context));
			}
			if (connectListener != null) {
				// The listener gets no state and must query it itself, for example through
				// isNetworkConnected.
				connectListener.onConnectChange();
			}
		}
	}

	public interface OnConnectChangeListener {
		public void onConnectChange();
	}
}
