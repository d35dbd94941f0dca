/*
 * Calls NetSwitchReceiver directly with a connectivity intent after setting which network the
 * shadowed ConnectivityManager reports as up, and records which listener method runs. On a
 * default-sized device the callback names the connected network; with the xlarge qualifier no
 * callback runs.
 */
package com.zalsatec.start;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.zalsatec.controller.receiver.NetSwitchReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.List;

/** Receivers: a phone's switch to Wi-Fi or mobile data reaches the transfer list; a tablet's does not. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTestApp.class)
public class NetSwitchJobTest {

	private List<String> switchTo(int type) {
		Context context = RuntimeEnvironment.getApplication();
		ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Mobile and Wi-Fi are both set disconnected first, then the requested type connected, so
		// each call starts clean with exactly one network up.
		shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
				ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.DISCONNECTED));
		shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
		shadowOf(connectivity).setNetworkInfo(type, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
		// A fresh list each call collects the callbacks in order, so one switch that triggers two
		// callbacks would fail the single-item check.
		final List<String> seen = new ArrayList<>();
		new NetSwitchReceiver(new NetSwitchReceiver.NetworkSwitchListener() {
			@Override
			public void onMobileConnected() {
				seen.add("mobile");
			}

			@Override
			public void onWifiConnected() {
				seen.add("wifi");
			}
		}).onReceive(context, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		return seen;
	}

	@Test
	public void phoneHearsWhichNetworkCameUp() {
		assertEquals(List.of("wifi"), switchTo(ConnectivityManager.TYPE_WIFI));
		assertEquals(List.of("mobile"), switchTo(ConnectivityManager.TYPE_MOBILE));
	}

	@Test
	@Config(qualifiers = "xlarge")
	public void tabletIsNotTold() {
		assertEquals(List.of(), switchTo(ConnectivityManager.TYPE_WIFI));
	}
}
