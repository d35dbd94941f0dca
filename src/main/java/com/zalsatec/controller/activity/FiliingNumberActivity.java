/*
 * Shows one fixed web page inside the base web view screen and keeps the title bar in step with
 * the page. onCreate runs the base setup first, since titleBar and mWebView are used right after
 * it. It then makes the left title button close the screen and installs a chrome client that
 * copies each received page title into tvTitle. getUrl returns the fixed address for this screen.
 */
package com.zalsatec.controller.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.zalsatec.basecontroller.activity.BaseWebViewActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FiliingNumberActivity extends BaseWebViewActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // When PatchProxy reports the call as supported, it has already handled it and the body
        // here is skipped; the same guard pattern recurs throughout these files.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 4339, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        this.titleBar.setLeftOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 4341, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                FiliingNumberActivity.this.finish();
            }
        });
        this.mWebView.setWebChromeClient(new WebChromeClient() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onReceivedTitle(WebView webView, String str) {
                if (PatchProxy.proxy(new Object[]{webView, str}, this, changeQuickRedirect, false, 4342, new Class[]{WebView.class, String.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (str != null) {
                    // A title containing "404", such as an error page's title, hides the title
                    // view. A null title changes nothing, and the base chrome client is still
                    // called in every case.
                    if (str.contains("404")) {
                        FiliingNumberActivity.this.tvTitle.setVisibility(View.GONE);
                    } else {
                        FiliingNumberActivity.this.tvTitle.setVisibility(View.VISIBLE);
                        FiliingNumberActivity.this.tvTitle.setText(str);
                    }
                }
                super.onReceivedTitle(webView, str);
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4340, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Closes the screen directly without calling super, so back does not step through the web
        // view's history.
        finish();
    }

    @Override
    public String getUrl() {
        return "https://beian.miit.gov.cn/";
    }
}
