/*
 * Shows the page at a subclass-supplied URL in a BoxWebView under a title bar, with a progress bar
 * while loading. onCreate sets the layout and runs initViews, which finds the views, configures
 * the WebView settings and user agent, then calls initWebView to wire the progress and back
 * handlers. Only after that is getUrl loaded. onDestroy clears the WebView's history, SSL choices,
 * cache and child views.
 */
package com.zalsatec.basecontroller.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zalsatec.basecontroller.R;
import com.zalsatec.basecontroller.R;
import com.zalsatec.commonview.TitleBar;
import com.zalsatec.sdklibrary.remote.api.BoxDownloadParser;
import com.zalsatec.webview.BoxWebView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public abstract class BaseWebViewActivity extends BaseActivity {

	public static ChangeQuickRedirect changeQuickRedirect;

	/**
	 * url address.
	 */
	public abstract String getUrl();

	/**
	 * title bar.
	 */
	public TitleBar titleBar;

	/**
	 * title name.
	 */
	public TextView tvTitle;

	/**
	 * progress bar
	 */
	public ProgressBar mProgressBar;

	/**
	 * BoxWebView
	 */
	public BoxWebView mWebView;


	private void initViews() {
		if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 1286, new Class[]{}, Void.TYPE).isSupported) {
			return;
		}
		titleBar = (TitleBar) findViewById(R.id.title_bar);
		// The title TextView id comes from the commonview library's R, since it lives inside
		// TitleBar's own layout.
		tvTitle = (TextView) findViewById(com.zalsatec.commonview.R.id
				.titlebar_title);
		mWebView = (BoxWebView) findViewById(R.id.wv_html5);
		mProgressBar = (ProgressBar) findViewById(R.id.progress_bar);
		// set webview settings
		WebSettings settings = mWebView.getSettings();
		// Turns on JavaScript, DOM storage, file access and the page's viewport meta tag, and
		// stops the WebView from saving form passwords.
		settings.setSavePassword(false);
		settings.setJavaScriptEnabled(true);
		settings.setUseWideViewPort(true);
		settings.setAllowFileAccess(true);
		settings.setDomStorageEnabled(true);

		// Appends client info to the default user agent instead of replacing it, so servers still
		// see the standard browser string.
		settings.setUserAgentString(settings.getUserAgentString()
				+ BoxDownloadParser.getClientInfo());
		initWebView();
	}


	/**
	 * init web view
	 */
	private void initWebView() {
		if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 1287, new Class[]{}, Void.TYPE).isSupported) {
			return;
		}
		mWebView.setProgressChangerListener(new BoxWebView
				.ProgressChangerListener() {
			public static ChangeQuickRedirect changeQuickRedirect;
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				if (PatchProxy.proxy(new Object[]{view, new Integer(newProgress)}, this, changeQuickRedirect, false, 1289, new Class[]{WebView.class, Integer.TYPE}, Void.TYPE).isSupported) {
					return;
				}
				// Any value under 100 shows the bar at that value, so 40 shows it at 40; 100 means
				// loading is done and hides it.
				if (newProgress < 100) {
					mProgressBar.setVisibility(View.VISIBLE);
					mProgressBar.setProgress(newProgress);
				} else {
					mProgressBar.setVisibility(View.GONE);
				}
			}
		});
		titleBar.setLeftOnClickListener(new View.OnClickListener() {

			public static ChangeQuickRedirect changeQuickRedirect;

			@Override
			public void onClick(View v) {
				if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 1290, new Class[]{View.class}, Void.TYPE).isSupported) {
					return;
				}
				// The left title-bar button finishes the activity directly.
				finish();
			}
		});
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1285, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
			return;
		}
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_activity_base_webview);
		initViews();
		// Loads after initViews so mWebView exists and the progress listener is set before the
		// first progress callback.
		mWebView.loadUrl(getUrl());
	}


	@Override
	public void onDestroy() {
		if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 1288, new Class[]{}, Void.TYPE).isSupported) {
			return;
		}
		super.onDestroy();
		// Runs after super.onDestroy; clearCache(true) also removes the WebView's cached files on
		// disk, not only memory.
		mWebView.clearHistory();
		mWebView.clearSslPreferences();
		mWebView.clearCache(true);
		mWebView.removeAllViews();
	}
}
