/*
 * Previews a file in an X5WebView that shows a server-hosted viewer page. initFile inflates the
 * layout and posts MSG_INIT_UI, and the handler then calls initWebView. initWebView creates the
 * view, adds it to the container, sets a navigation client and a chrome client that drives the
 * progress bar, applies settings and calls queryUpgrade. convertUrl builds the viewer address from
 * the server's master URI plus the encoded file URL. webViewLoadUrl loads a URL once the view
 * exists, falling back to a bundled asset page. onDestroy destroys the view before the base
 * teardown.
 */
package com.zalreren.previewmudule.controller.activity;

import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.zalsatec.baselibrary.util.Logger;
import com.zalsatec.baselibrary.util.common.ServerConfig;
import com.zalsatec.sdklibrary.remote.api.BoxDownloadParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.zalreren.previewmudule.R;
import com.zalreren.previewmudule.controller.BaseUpgradePreviewActivity;
import com.zalreren.previewmudule.view.X5WebView;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class Preview3DActivity extends BaseUpgradePreviewActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = Preview3DActivity.class.getSimpleName();
    private ViewGroup webViewContainer;
    private X5WebView x5WebView;
    private ProgressBar loadingProgressBar;
    /**
     * The only message code initHandler acts on. Other codes reach only super.handleMessage.
     */
    public static final int MSG_INIT_UI = 1;

    /**
     * Built with no Looper argument, so it binds to the looper of the thread that constructs the
     * activity, and handleMessage runs there.
     */
    private Handler initHandler = new Handler() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void handleMessage(Message msg) {
            if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 9797, new Class[]{Message.class}, Void.TYPE).isSupported) {
                return;
            }

            if (msg.what == MSG_INIT_UI) {
                initWebView();
            }
            super.handleMessage(msg);
        }
    };


    @Override
    public void initFile() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9787, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        customViewLayout.setVisibility(View.VISIBLE);
        // The window's pixel format is switched to translucent before the layout and the WebView
        // are added.
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        View.inflate(this, R.layout.layout_preview_3d_preview, customViewLayout);
        loadingProgressBar = (ProgressBar) findViewById(R.id.loading_progressbar);
        webViewContainer = (ViewGroup) findViewById(R.id.webView1);
        // The WebView is built 10 ms later from the message queue, not inline. Until then x5WebView
        // is null, and webViewLoadUrl and onDestroy check for that.
        initHandler.sendEmptyMessageDelayed(MSG_INIT_UI, 10);
    }

    @Override
    public void initWebView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9788, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        dismissLoadingLayout();
        x5WebView = new X5WebView(this, null);
        // The new view fills its container in both directions.
        webViewContainer.addView(x5WebView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        x5WebView.setWebViewClient(new WebViewClient() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Returning false lets the WebView load every navigated URL itself.
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (PatchProxy.proxy(new Object[]{view, url}, this, changeQuickRedirect, false, 9793, new Class[]{WebView.class, String.class}, Void.TYPE).isSupported) {
                    return;
                }

                super.onPageFinished(view, url);
            }
        });

        x5WebView.setWebChromeClient(new WebChromeClient() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view, url, message, result}, this, changeQuickRedirect, false, 9794, new Class[]{WebView.class, String.class, String.class, JsResult.class}, Boolean.TYPE);
                if (proxyResult.isSupported) {
                    return (Boolean) proxyResult.result;
                }

                return super.onJsConfirm(view, url, message, result);
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view, url, message, result}, this, changeQuickRedirect, false, 9795, new Class[]{WebView.class, String.class, String.class, JsResult.class}, Boolean.TYPE);
                if (proxyResult.isSupported) {
                    return (Boolean) proxyResult.result;
                }

                // The base alert handler is given null in place of the WebView. url, message and
                // result are passed on unchanged.
                return super.onJsAlert(null, url, message, result);
            }

            @Override
            public void onProgressChanged(WebView view, int progress) {
                if (PatchProxy.proxy(new Object[]{view, progress}, this, changeQuickRedirect, false, 9796, new Class[]{WebView.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }

                super.onProgressChanged(view, progress);
                Logger.debug(TAG, "progress:" + progress);
                // progress runs from 0 to 100. The bar is hidden at exactly 100, and no code in
                // this class shows it again, so later loads do not bring it back.
                loadingProgressBar.setProgress(progress);
                if (progress == 100) {
                    loadingProgressBar.setVisibility(View.GONE);
                }
            }

        });
        // Settings are applied only after both clients are set. queryUpgrade runs last, once
        // x5WebView exists.
        configureWebView();
        queryUpgrade();

    }

    private void configureWebView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9791, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        WebSettings webSettings = x5WebView.getSettings();
        //网页内容的宽度是否可大于WebView控件的宽度
        boolean setWideViewPort = true;
        //保存密码
        boolean setSavePassword = false;
        //启用或禁用WebView访问文件数据
        boolean setAllowFileAccess = true;
        //允许js弹出窗口
        boolean setSupportMultipleWindows = false;
        webSettings.setSavePassword(setSavePassword);
        webSettings.setAllowFileAccess(setAllowFileAccess);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setSupportZoom(true);// 支持缩放
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(setWideViewPort);
        webSettings.setSupportMultipleWindows(setSupportMultipleWindows);

        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setGeolocationEnabled(true);

        // Long.MAX_VALUE sets no practical cache cap. Cache, databases and geolocation each get
        // their own app directory from getDir with mode 0, which is MODE_PRIVATE.
        webSettings.setAppCacheMaxSize(Long.MAX_VALUE);
        webSettings.setAppCachePath(this.getDir("appcache", 0).getPath());
        webSettings.setDatabasePath(this.getDir("databases", 0).getPath());
        webSettings.setGeolocationDatabasePath(this.getDir("geolocation", 0).getPath());
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        // start and end only time the user-agent update, and the elapsed milliseconds are logged
        // at error level.
        long start = System.currentTimeMillis();
        // Client info from BoxDownloadParser is appended to the current user-agent string.
        // webViewLoadUrl appends it again on each call, so after one load the string holds it
        // twice.
        String ua = x5WebView.getSettings().getUserAgentString().concat(BoxDownloadParser.getClientInfo());
        x5WebView.getSettings().setUserAgentString(ua);
        long end = System.currentTimeMillis();
        Log.e("time-cost", "cost time: " + (end - start));
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9792, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // x5WebView stays null if the activity is destroyed before the delayed MSG_INIT_UI runs.
        // It is destroyed before super.onDestroy.
        if (x5WebView != null) {
            x5WebView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public String convertUrl(String url1) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{url1}, this, changeQuickRedirect, false, 9789, new Class[]{String.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }

        // Result is the master URI, then the fixed viewer path ending in "?", then url1 passed
        // through the base class's URLEncoder. A null or empty url1 leaves the string ending at
        // the bare "?".
        StringBuilder builder = new StringBuilder(ServerConfig.getInstance().getMasterURI());
        builder.append("/js/module/preview/preview_3d/preview_3d_sview.html?");
        String result = builder.toString();
        if (!TextUtils.isEmpty(url1)) {
            result = result.concat(URLEncoder(url1));
        }

        return result;
    }

    @Override
    public void webViewLoadUrl(String url1) {
        if (PatchProxy.proxy(new Object[]{url1}, this, changeQuickRedirect, false, 9790, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }

        // The base call runs first, even when x5WebView is still null and this method returns
        // early.
        super.webViewLoadUrl(url1);
        if (x5WebView == null)
            return;
        // Each call appends the client info again to whatever user-agent string is already set.
        if (x5WebView.getSettings() != null) {
            String ua = x5WebView.getSettings().getUserAgentString().concat(BoxDownloadParser.getClientInfo());
            x5WebView.getSettings().setUserAgentString(ua);
        }

        // A null or empty URL loads the bundled asset preview.html instead.
        if (!TextUtils.isEmpty(url1)) {
            x5WebView.loadUrl(url1);
        } else {
            x5WebView.loadUrl("file:///android_asset/preview.html");
        }
    }
}
