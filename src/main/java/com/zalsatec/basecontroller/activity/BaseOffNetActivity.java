/*
 * Shows an offline banner over the content area and keeps it in step with network state for the
 * life of the activity. onCreate sets the layout, registers a connectivity receiver that calls
 * back onConnectChange, and shows the banner if the network is down at start. Each change toggles
 * the banner and calls netIsAvailable or netIsUnAvailable, which subclasses may override.
 * onDestroy unregisters the receiver.
 */
package com.zalsatec.basecontroller.activity;

import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.zalsatec.basecontroller.R;
import com.zalsatec.basecontroller.R;
import com.zalsatec.baselibrary.util.common.NetworkUtils;
import com.zalsatec.transmission.internal.ConnectivtyChangedReceiver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * base offline networking.
 */
public class BaseOffNetActivity extends BaseActivity implements
		ConnectivtyChangedReceiver.OnConnectChangeListener {

	public static ChangeQuickRedirect changeQuickRedirect;

	/**
	 * content view.
	 */
	public RelativeLayout mContentView;

	/**
	 * off the Internet view.
	 */
	private RelativeLayout offNetView;

	/**
	 * Registered in onCreate and unregistered in onDestroy; the two calls must stay paired, or the
	 * receiver outlives the activity.
	 */
	public ConnectivtyChangedReceiver nConnectivtyChangedReceiver;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1266, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
			return;
		}
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_view_off_net);
		BaseActivity.statusBarTintColor(this,
				-1);

		nConnectivtyChangedReceiver = new ConnectivtyChangedReceiver(
				BaseOffNetActivity.this);

		// Null permission and null scheduler accept the broadcast from any sender and deliver it
		// on the main thread, where onConnectChange touches views.
		registerReceiver(nConnectivtyChangedReceiver, new IntentFilter(
						"android.net.conn.CONNECTIVITY_CHANGE"), null,
				null);
		offNetView = (RelativeLayout) findViewById(R.id.rel_off_net);
		mContentView = (RelativeLayout) findViewById(R.id.rel_content_view);
		// Checked once at start; the hooks are not called here, only on later changes.
		if (!NetworkUtils.isNetworkAvailable(this)) {
			offNetView.setVisibility(View.VISIBLE);
		}
	}


	@Override
	public void onDestroy() {
		if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 1267, new Class[]{}, Void.TYPE).isSupported) {
			return;
		}
		super.onDestroy();
		unregisterReceiver(nConnectivtyChangedReceiver);
	}


	@Override
	public void onConnectChange() {
		if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 1268, new Class[]{}, Void.TYPE).isSupported) {
			return;
		}
		// Each connectivity broadcast rechecks the current state, so repeated broadcasts just set
		// the same visibility and call the hook again.
		if (NetworkUtils.isNetworkAvailable(this)) {
			offNetView.setVisibility(View.GONE);
			netIsAvailable();
		} else {
			offNetView.setVisibility(View.VISIBLE);
			netIsUnAvailable();
		}
	}

	/**
	 * Empty by default; subclasses override it to react when the network comes back.
	 */
	public void netIsAvailable() {
	}

	public void netIsUnAvailable() {

	}
}
