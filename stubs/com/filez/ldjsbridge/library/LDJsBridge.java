/*
 * Stand-in for com.filez.ldjsbridge.library.LDJsBridge (the vendor's JS bridge for web views, not
 * served by any registry): handlers added under a name are reachable from the page's JavaScript as
 * window.<name>, through the web view's JavaScript interface. A page calls a handler method with
 * one JSON message ({"data": ..., "callbackId": ...}, see LDJsBridgeMessage); a JsHandler answers
 * by calling the page's window.LDJsBridgeCallback(callbackId, response).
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
        if (handler instanceof JsHandler) {
            ((JsHandler) handler).webView = webView;
        }
        webView.addJavascriptInterface(handler, name);
    }

    /**
     * Calls the page's function with the data as its one string argument; the listener hears
     * what the function returned (as JSON text).
     */
    public void callJavascript(String function, String data, final LDJsBridgeCore.OnJsResponseListener listener) {
        final String script = function + "(" + org.json.JSONObject.quote(data) + ")";
        webView.post(new Runnable() {
            @Override
            public void run() {
                webView.evaluateJavascript(script, new android.webkit.ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        if (listener != null) {
                            listener.onJsResponse(value);
                        }
                    }
                });
            }
        });
    }

    /**
     * Base of the handlers a page calls; sendJsResponse hands a reply to the page's callback.
     */
    public static class JsHandler {
        WebView webView;

        public void sendJsResponse(String response, String callbackId) {
            if (webView == null) {
                return;
            }
            final String script = "window.LDJsBridgeCallback && window.LDJsBridgeCallback("
                    + org.json.JSONObject.quote(callbackId == null ? "" : callbackId) + ", " + org.json.JSONObject.quote(response) + ")";
            final WebView target = webView;
            target.post(new Runnable() {
                @Override
                public void run() {
                    target.evaluateJavascript(script, null);
                }
            });
        }
    }
}
