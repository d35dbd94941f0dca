/*
 * Shows a page from the master server for creating a folder inside the folder passed as
 * folder_info. onCreate sets up the WebView (user agent, a JavaScript bridge named
 * BoxTemplateFolder, link handling), builds templateUrl from the folder, resets cookies for the
 * master URI and only then loads the page, so the first request carries the language and session
 * cookies. The page can close the screen through the bridge's toBack, and the back key walks the
 * web history until the template page itself is showing.
 */
package com.zalsatec.uploadmodule.controller.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.zalsatec.basecontroller.activity.BaseActivity;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.util.AppUtil;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.zalsatec.baselibrary.util.common.ServerConfig;
import com.zalsatec.baselibrary.util.common.StringUtils;
import com.zalsatec.sdklibrary.network.SessionHelper;
import com.zalsatec.sdklibrary.remote.api.BoxDownloadParser;
import com.zalsatec.uploadmodule.R;
import com.zalsatec.webview.BoxWebView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class CreateTemplateFolderActivity extends BaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set by buildTemplateUrl; onBackPressed treats any URL containing it as the start page.
     */
    private String templateUrl;
    private BoxWebView webView;
    /**
     * Read from folder_info; buildTemplateUrl reads its path and type, so the extra must be
     * present.
     */
    private FileEntity folderEntity;
    /**
     * setCookie relies on synchronousWebCookies having assigned it first.
     */
    private CookieManager cookieManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 8166, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_activity_new_message);
        this.folderEntity = (FileEntity) getIntent().getSerializableExtra("folder_info");
        RelativeLayout shareLinkLayout = (RelativeLayout) findViewById(R.id.rel_share_link_view);
        webView = (BoxWebView) findViewById(R.id.webview);
        initWebView();
        // Page scripts can call BoxTemplateFolder.toBack() to close this activity.
        webView.addJavascriptInterface(new TemplateJsBridge(), "BoxTemplateFolder");
        webView.setWebViewClient(new BoxWebView.BoxWebViewClient() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view, url}, this, changeQuickRedirect, false, 8173, new Class[]{WebView.class, String.class}, Boolean.TYPE);
                if (proxyResult.isSupported) {
                    return (Boolean) proxyResult.result;
                }
                // Non-http(s) schemes return false and are left to the WebView; http(s) links are
                // loaded in this same view.
                if (!url.startsWith("http://") && !url.startsWith("https://")) {
                    return false;
                }
                webView.stopLoading();
                view.loadUrl(url);
                return true;
            }
        });
        // templateUrl must be built and cookies set before loadUrl.
        buildTemplateUrl();
        synchronousWebCookies(this, ServerConfig.getInstance().getMasterURI());
        webView.loadUrl(templateUrl);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8169, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        webView.clearHistory();
        webView.clearSslPreferences();
        // Passing true also removes the disk cache files.
        webView.clearCache(true);
        webView.removeAllViews();
    }

    public void synchronousWebCookies(Context context, String url) {
        if (PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 8170, new Class[]{Context.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!TextUtils.isEmpty(url)) {
            // Clears all existing cookies, then sets the language param and the session cookie for
            // this URL and syncs them.
            CookieSyncManager.createInstance(context);
            cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            cookieManager.removeSessionCookie();
            cookieManager.removeAllCookie();
            String cookies = SessionHelper.getLanguageParam();
            cookieManager.setCookie(url, cookies);
            setCookie(url);
            CookieSyncManager.getInstance().sync();
            Log.i("newCookie", "cookies synced: " + (this.cookieManager.getCookie(url) != null));
        }
    }

    public void setCookie(String cookie) {
        if (PatchProxy.proxy(new Object[]{cookie}, this, changeQuickRedirect, false, 8171, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The argument is used as the URL the cookie belongs to; the value is the session cookie.
        cookieManager.setCookie(cookie, SessionHelper.getSessionCookie());
    }

    public void buildTemplateUrl() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8168, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Master URI plus /v/m/create-folder-catalog?path=/ plus the encoded folder path, then
        // &path_type= with the folder's pathType.
        templateUrl = ServerConfig.getInstance().getMasterURI() + "/v/m/create-folder-catalog?path=/" + StringUtils.encodePath(folderEntity.path) + "&path_type=" + folderEntity.pathType;
        if (AppUtil.isFileAccessible(folderEntity)) {
            // For targets where isFileAccessible holds, region id, data-center choice and the
            // slave data-center flag are appended.
            templateUrl += "&regionId=" + folderEntity.regionId + "&folder_choice_datacenter=" + folderEntity.folder_choice_datacenter + "&slave_datacenter_switch=" + PreferenceStore.getInstance().isSlaveDatacenter();
        }
    }

    private void initWebView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8167, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        WebSettings settings = webView.getSettings();
        // The page receives the same client info string as the download parser.
        settings.setUserAgentString(BoxDownloadParser.getClientInfo());
    }

    public class TemplateJsBridge {
        public static ChangeQuickRedirect changeQuickRedirect;

        private TemplateJsBridge() {
        }

        @JavascriptInterface
        public void toBack() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8174, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            CreateTemplateFolderActivity.this.finish();
        }
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8172, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (webView.canGoBack()) {
            // Uses contains rather than equals, so the template page with extra query text or a
            // fragment still counts as the start and leaves the screen.
            if (webView.getUrl().contains(templateUrl)) {
                super.onBackPressed();
            } else {
                webView.goBack();
            }
        } else {
            super.onBackPressed();
        }
    }
}
