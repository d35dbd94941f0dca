/*
 * Hosts the registration web page in a WebView and turns its outcome into an activity result.
 * onCreate copies the session language parameter into the WebView cookie store and exposes a
 * "Regist" JavaScript bridge, while getUrl builds the page address. The page reports success
 * through registSucceed, which returns result 601 with the credentials. The back key and the
 * title-bar back button both ask the page, through window._canGoBack(), whether to stay. Any
 * answer other than "false" ends the screen with result 602.
 */
package com.zalsatec.authmodule.controller.publicauth;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;

import com.zalsatec.basecontroller.activity.BaseWebViewActivity;
import com.zalsatec.baselibrary.util.Logger;
import com.zalsatec.baselibrary.util.common.ServerConfig;
import com.zalsatec.sdklibrary.network.SessionHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 文件描述:注册页面
 */

public class RegisterActivity extends BaseWebViewActivity {
    /**
     * Patch hook: when PatchProxy.proxy reports a call as supported, its result replaces the
     * method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = RegisterActivity.class.getSimpleName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 947, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);

        // Cookie setup failures are only printed; the page still loads, just without the cookie.
        try {

            //同步cookie到webview
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            // Stores the session language parameter as a cookie for the versioned master address.
            cookieManager.setCookie(ServerConfig.getInstance().getMasterURIForVersion(), SessionHelper.getLanguageParam());
            cookieManager.acceptCookie();

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Page scripts reach RegistJsInterface as window.Regist.
        mWebView.addJavascriptInterface(new RegistJsInterface(), "Regist");
        // The title-bar back button takes the same path as the hardware back key.
        titleBar.setLeftOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 954, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                handleBackPress();
            }
        });
    }

    private void handleBackPress() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 950, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        try {
            // Evaluation is asynchronous, and the page's answer arrives as a JSON-encoded string.
            // A boolean false reads as "false", while an undefined result or a script error reads
            // as "null".
            mWebView.evaluateJavascript("javascript:window._canGoBack()", new ValueCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onReceiveValue(Object obj) {
                    if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 956, new Class[]{Object.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    String res = (String) obj;
                    handleResult(res);
                }

                public void handleResult(final String result) {
                    if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 955, new Class[]{String.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // Only the exact string "false" keeps the activity open; null or any other
                    // value finishes it as cancelled.
                    if (result != null && result.equals("false")) {
                        return;
                    }
                    // Finishing is posted to the UI thread, whichever thread delivers the value.
                    RegisterActivity.this.runOnUiThread(new Runnable() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void run() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 957, new Class[0], Void.TYPE).isSupported) {
                                return;
                            }

                            RegisterActivity.this.finishCancelled();

                        }
                    });
                }

            });
        } catch (Exception e) {
            // If evaluateJavascript throws, the message is logged and the screen still closes as
            // cancelled.
            Logger.debug(TAG, e.getMessage());
            finishCancelled();
        }


    }

    @Override
    public String getUrl() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 948, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // For example, if getQueryParams returns "lang=en", the address ends with
        // "/user/reg?from_type=Android&lang=en".
        String regUrl = ServerConfig.getInstance().getMasterURI() + "/user/reg?from_type=Android";
        return regUrl.concat("&" + SessionHelper.getQueryParams());
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 949, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Does not call super, so the back key never closes the page directly; handleBackPress
        // decides.
        handleBackPress();
    }

    public class RegistJsInterface {
        public static ChangeQuickRedirect changeQuickRedirect;

        private RegistJsInterface() {
        }

        @JavascriptInterface
        public void registSucceed(String username, String password) {
            if (PatchProxy.proxy(new Object[]{username, password}, this, changeQuickRedirect, false, 958, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
                return;
            }
            // Runs when page script calls window.Regist.registSucceed with the new account's
            // username and password.
            Intent intent = new Intent(RegisterActivity.this, Auth_PublicActivity.class);
            intent.putExtra("box_intent_regist_username", username);
            intent.putExtra("box_intent_regist_password", password);
            // Result 601 carries the username and password extras. 602 from finishCancelled carries
            // no data, so callers tell the two cases apart by result code.
            setResult(601, intent);
            finish();
        }

    }

    private void finishCancelled() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 951, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Result 602 with no intent. It is used both for back navigation and when asking the page
        // fails.
        setResult(602);
        RegisterActivity.this.finish();
    }

}
