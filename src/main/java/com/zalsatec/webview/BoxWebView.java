package com.zalsatec.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The app's web view: pages of the file server (login, registration, password pages, online
 * editing) with JavaScript on, and a listener for the loading progress.
 */
public class BoxWebView extends WebView {

    /** Hears the loading progress of the page, 0 to 100. */
    public interface ProgressChangerListener {
        void onProgressChanged(WebView view, int newProgress);
    }

    /** The client the screens extend; pages open inside this view. */
    public static class BoxWebViewClient extends WebViewClient {
    }

    public BoxWebView(Context context) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
    }

    public BoxWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
    }

    public void setProgressChangerListener(final ProgressChangerListener listener) {
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (listener != null) {
                    listener.onProgressChanged(view, newProgress);
                }
            }
        });
    }
}
