/*
 * Stand-in for com.filez.ldjsbridge.library.LDJsBridge (the vendor's JS bridge for web views, not
 * served by any registry): handlers added under a name are reachable from the page's JavaScript as
 * window.<name>, through the web view's JavaScript interface.
 */
package com.filez.ldjsbridge.library;

import android.annotation.SuppressLint;
import android.webkit.WebView;

public class LDJsBridge {
    private final WebView webView;

    @SuppressLint("SetJavaScriptEnabled")
    public LDJsBridge(WebView webView) {
        this.webView = webView;
        webView.getSettings().setJavaScriptEnabled(true);
    }

    @SuppressLint("JavascriptInterface")
    public void addJavascriptHandler(Object handler, String name) {
        webView.addJavascriptInterface(handler, name);
    }
}
