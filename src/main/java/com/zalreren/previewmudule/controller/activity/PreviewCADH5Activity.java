/*
 * Previews a file through a server-hosted HTML viewer page shown in the base class's webView.
 * loadFile runs the base loading and then init, which builds the WebView with a hardware layer and
 * starts the upgrade query. webViewLoadUrl hands the URL to loadUrlOrInit, which loads it or the
 * bundled asset page. While webView is still null, loadUrlOrInit runs init instead. onPause and
 * onResume pass through to webView once it exists.
 */
package com.zalreren.previewmudule.controller.activity;

import android.text.TextUtils;
import android.view.View;

import com.zalsatec.baselibrary.util.common.ServerConfig;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.zalreren.previewmudule.controller.BaseUpgradePreviewActivity;

public class PreviewCADH5Activity extends BaseUpgradePreviewActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void loadFile() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9798, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        super.loadFile();
        // init builds the WebView and then queries for upgrades. loadUrlOrInit also
        // calls it whenever webView is still null.
        init();
    }

    private void init() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9802, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        initWebView();
        startUpgradeQuery();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9801, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Only delegates to the base class; this override does no WebView teardown of its own.
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9800, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        super.onPause();
        // webView exists only after init, so pause and resume before then touch nothing but the
        // base class.
        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9799, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        super.onResume();
        if (webView != null) {
            webView.onResume();
        }
    }

    @Override
    public void webViewLoadUrl(String url) {
        if (PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 9805, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }

        super.webViewLoadUrl(url);
        loadUrlOrInit(url);
    }

    private void startUpgradeQuery() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9803, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        queryUpgrade();
    }

    private void loadUrlOrInit(String url2) {
        if (PatchProxy.proxy(new Object[]{url2}, this, changeQuickRedirect, false, 9806, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }

        // While webView is null, the URL is not loaded on this call: init builds the view and
        // queries upgrades instead. For example, with url2 "x", a null webView leads only to init,
        // and an existing one loads "x". An empty url2 loads the asset page.
        if (!TextUtils.isEmpty(url2)) {
            if (webView == null) {
                init();
            } else {
                webView.loadUrl(url2);
            }
        } else {
            if (webView == null) {
                init();
            } else {
                webView.loadUrl("file:///android_asset/preview.html");
            }
        }
    }

    @Override
    public String convertUrl(String url) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 9804, new Class[]{String.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }

        // Same shape as the 3D viewer's address but with the preview_cad_h5 index page. A null or
        // empty url leaves the result ending at "?".
        StringBuilder sb = new StringBuilder(ServerConfig.getInstance().getMasterURI());
        sb.append("/js/module/preview/preview_cad_h5/index.html?");
        String result = sb.toString();
        if (!TextUtils.isEmpty(url)) {
            result = result.concat(URLEncoder(url));
        }

        return result;
    }

    @Override
    public void initWebView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9807, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        super.initWebView();
        // Relies on super.initWebView having assigned webView, then switches it to a hardware
        // layer type.
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }
}
