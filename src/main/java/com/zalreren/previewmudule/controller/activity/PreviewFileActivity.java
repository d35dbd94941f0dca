/*
 * Shows a web page in a WebView under a title bar with a back button, taking the URL and title
 * from the launching Intent's extras. onCreate reads the extras, initViews binds the views, and
 * initWebView configures the WebView and starts the load, so each step reads fields that the step
 * before it filled. SSL certificate errors go to the user as a dialog whose buttons either proceed
 * with the load or cancel it. A static helper replaces the WebView cookie store's contents with
 * session and language cookies for a given URL.
 */
package com.zalreren.previewmudule.controller.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalsatec.basecontroller.activity.BaseKickActivity;
import com.zalsatec.sdklibrary.network.SessionHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.zalreren.previewmudule.R;

public class PreviewFileActivity extends BaseKickActivity implements View.OnClickListener {
    /**
     * Static hook read by every PatchProxy.proxy call in this class; when the proxy reports a call
     * as supported, the method returns without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private ImageView backButton;
    private WebView webView;
    /**
     * Both stay null when the Intent has no extras; previewUrl then falls back to the bundled
     * asset page and the title is left blank.
     */
    private String previewUrl;
    private String previewTitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 8082, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, or its findViewById calls return null.
        setContentView(R.layout.layout_activity_preview_file_preview);
        if (getIntent().getExtras() != null) {
            previewUrl = getIntent().getExtras().getString("preview_url");
            previewTitle = getIntent().getExtras().getString("preview_title");
        }
        // initWebView reads webView, which initViews assigns, so this order is required.
        initViews();
        initWebView();
    }

    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8084, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        backButton = (ImageView) findViewById(R.id.back);
        TextView activityTitle = (TextView) findViewById(R.id.activity_title);
        activityTitle.setText(previewTitle);
        webView = (WebView) findViewById(R.id.web_view);
        backButton.setOnClickListener(this);
    }

    private void initWebView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8085, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        WebSettings settings = webView.getSettings();
        settings.setSavePassword(false);
        // JavaScript and DOM storage let scripted preview pages run; wide viewport with overview
        // mode fits the page width to the screen on first load.
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setAllowFileAccess(true);
        settings.setDomStorageEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        webView.requestFocus();
        WebChromeClient wvcc = new WebChromeClient();
        webView.setWebChromeClient(wvcc);
        // Routes SSL failures for this WebView to the dialog in onReceivedSslError below.
        webView.setWebViewClient(new SslWebViewClient());
        // isEmpty is true for both null and "", so a missing or empty preview_url loads the local
        // asset page instead.
        if (!TextUtils.isEmpty(previewUrl)) {
            webView.loadUrl(previewUrl);
        } else {
            webView.loadUrl("file:///android_asset/preview.html");
        }
    }

    /**
     * Passes each SSL error to the user; the handler is captured by the two button listeners, and
     * one of them calls proceed or cancel.
     */
    class SslWebViewClient extends WebViewClient {
        public static ChangeQuickRedirect changeQuickRedirect;

        SslWebViewClient() {
        }

        public void onReceivedSslError(WebView webView, final SslErrorHandler handler, SslError sslError) {
            if (PatchProxy.proxy(new Object[]{webView, handler, sslError}, this, changeQuickRedirect, false, 8087, new Class[]{WebView.class, SslErrorHandler.class, SslError.class}, Void.TYPE).isSupported) {
                return;
            }
            // The dialog is built on the activity, because an AlertDialog needs an activity window
            // to attach to.
            AlertDialog.Builder builder = new AlertDialog.Builder(PreviewFileActivity.this);
            builder.setMessage(R.string.string_ssl_error);
            builder.setPositiveButton(R.string.contnue, new DialogInterface.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void onClick(DialogInterface dialogInterface, int i) {
                    if (PatchProxy.proxy(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, 8089, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
                        return;
                    }
                    // Continues loading despite the certificate error.
                    handler.proceed();
                }
            });
            builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void onClick(DialogInterface dialogInterface, int i) {
                    if (PatchProxy.proxy(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, 8090, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
                        return;
                    }
                    // Stops loading the resource whose certificate failed.
                    handler.cancel();
                }
            });
            builder.create().show();
        }

        public void onPageFinished(WebView webView, String str) {
            if (PatchProxy.proxy(new Object[]{webView, str}, this, changeQuickRedirect, false, 8088, new Class[]{WebView.class, String.class}, Void.TYPE).isSupported) {
                return;
            }
            super.onPageFinished(webView, str);
        }
    }

    /**
     * For a non-empty url, clears the stored cookies, writes SessionHelper's session cookie and
     * language parameter for that url, and syncs them; a null or empty url changes nothing.
     */
    public static void synchronousWebCookies(Context context, String url) {
        if (PatchProxy.proxy(new Object[]{context, url}, null, changeQuickRedirect, true, 8086, new Class[]{Context.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!TextUtils.isEmpty(url)) {
            // createInstance must run before CookieSyncManager.getInstance at the end, which
            // throws IllegalStateException otherwise.
            CookieSyncManager.createInstance(context);
            final CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            // Both removals come before the setCookie calls so the old cookies are dropped before
            // the new pair is written.
            cookieManager.removeSessionCookie();
            cookieManager.removeAllCookie();
            cookieManager.setCookie(url, SessionHelper.getSessionCookie());
            cookieManager.setCookie(url, SessionHelper.getLanguageParam());
            CookieSyncManager.getInstance().sync();
            // cookie values carry the session, so only the fact of the sync is logged
            Log.i("newCookie", "cookies synchronized");
        }
    }

    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 8083, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // initViews registers only the back button with this listener; any other id is ignored.
        if  (view.getId() == R.id.back) {
            finish();
        }
    }
}
