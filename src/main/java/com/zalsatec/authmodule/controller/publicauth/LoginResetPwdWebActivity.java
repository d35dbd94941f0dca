/*
 * Loads the server's password setup page for a reset token and closes when the page reports that
 * it is done. onCreate builds the URL from the master URI and the token extra, applies the WebView
 * settings, registers the BoxMessage bridge and then loads the page. The page calls ThirdSetPwd on
 * that bridge to finish the screen, and the back arrow routes to onBackPressed.
 */
package com.zalsatec.authmodule.controller.publicauth;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;

import com.zalsatec.authmodule.R;
import com.zalsatec.basecontroller.activity.BaseActivity;
import com.zalsatec.baselibrary.util.common.ServerConfig;
import com.zalsatec.sdklibrary.remote.api.BoxDownloadParser;
import com.zalsatec.webview.BoxWebView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * @ClassName LoginResetPwdWebActivity
 * @Description 登录忘记密码-重置密码页
 */
public class LoginResetPwdWebActivity extends BaseActivity {

    private BoxWebView webView;

    String resetPwdUrl = "";

    private View backButton;

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    @SuppressLint({"JavascriptInterface", "AddJavascriptInterface"})
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 881, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_pwd_web);
        webView = (BoxWebView) findViewById(R.id.user_reset_pwd_webview);
        backButton = findViewById(R.id.back);
        String host = ServerConfig.getInstance().getMasterURI();
        // Example: token abc gives the master URI followed by
        // /user/setup_password?resetPwdToken=abc. A missing token extra is appended as the text
        // null by string concatenation.
        resetPwdUrl = host + "/user/setup_password?resetPwdToken="
                + getIntent().getStringExtra("token");

        // The settings and the bridge are applied before loadUrl so the first page load already
        // has them.
        initWebView();
        webView.addJavascriptInterface(new ResetPwdJsBridge(), "BoxMessage");
        webView.loadUrl(resetPwdUrl);

        backButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 883, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                onBackPressed();
            }
        });
    }

    private void initWebView() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 882, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // Turns file access off and replaces the user agent with the client info string from
        // BoxDownloadParser.
        WebSettings webSettings = webView.getSettings();
        webSettings.setAllowFileAccess(false);
        webSettings.setUserAgentString(BoxDownloadParser.getClientInfo());
    }

    public class ResetPwdJsBridge {
        public static ChangeQuickRedirect changeQuickRedirect;

        ResetPwdJsBridge() {
        }

        @JavascriptInterface
        public void ThirdSetPwd() {
            if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 884, new Class[]{}, Void.TYPE).isSupported) {
                return;
            }
            LoginResetPwdWebActivity.this.finish();
        }
    }
}
