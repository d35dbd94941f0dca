/*
 * Shows a registration web page in a WebView and reports the outcome to the calling activity
 * through result codes. onCreate builds the register address from the server base and the session
 * query parameters, copies the session cookies into the WebView cookie store, exposes a JavaScript
 * bridge named "Regist" and then loads the page. The back key and the title bar's left button both
 * go through goBackOrFinish, which lets the page decide whether the screen closes with result 602.
 * A page call to registSucceed closes it with result 601 and the credentials. Every method first
 * offers its call to PatchProxy and returns early when a patch handles it.
 */
package com.zalsatec.authmodule.controller.publicauth;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;

import com.zalsatec.basecontroller.activity.BaseWebViewActivity;
import com.zalsatec.baselibrary.util.common.ServerConfig;
import com.zalsatec.sdklibrary.network.SessionHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RegistActivity extends BaseWebViewActivity {
    /**
     * Passed as the patch lookup to every PatchProxy.proxy call in this class; the nested classes
     * each hold their own field of the same name.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private void finishWithResult() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 382, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // 602 marks leaving through back navigation, set apart from the 601 that registSucceed
        // sets.
        setResult(602);
        finish();
    }

    // Asks the page whether it can go back; finishes unless the page answers "false".
    private void goBackOrFinish() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 381, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        try {
            // evaluateJavascript is asynchronous, so the answer arrives later in onReceiveValue as
            // a JSON-encoded string, for example "false" for a boolean false.
            this.mWebView.evaluateJavascript("javascript:window._canGoBack()", new ValueCallback<String>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void onCanGoBackResult(String str) {
                    if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 386, new Class[]{String.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // If the page has no _canGoBack, the result is the text "null", which is not
                    // "false", so the screen still closes rather than trapping the user.
                    if (str == null || !str.equals("false")) {
                        // The close is posted to the UI thread, so setResult and finish run there.
                        RegistActivity.this.runOnUiThread(new Runnable() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void run() {
                                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 388, new Class[0], Void.TYPE).isSupported) {
                                    return;
                                }
                                RegistActivity.this.finishWithResult();
                            }
                        });
                    }
                }

                @Override
                public void onReceiveValue(String str) {
                    if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 387, new Class[]{Object.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // onReceiveValue only hands the string on; all decision logic lives in
                    // onCanGoBackResult.
                    onCanGoBackResult(str);
                }
            });
        } catch (Exception e) {
            // When the script cannot be evaluated at all, the screen closes at once with 602, so
            // back is never left without effect.
            System.out.println(e.getMessage());
            finishWithResult();
        }
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 380, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // super.onBackPressed is not called, so the activity closes only through finishWithResult.
        goBackOrFinish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 379, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(bundle);
        // With a base M and query string Q, this gives M/user/reg?from_type=Android&Q.
        String registerUrl = (ServerConfig.getInstance().getMasterURI() + "/user/reg?from_type=Android").concat("&" + SessionHelper.getQueryParams());
        try {
            // Cookies are written before loadUrl so the first page request already carries the
            // session; a failure here is only printed and the page still loads.
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            cookieManager.setCookie(ServerConfig.getInstance().getMasterURIForVersion(), SessionHelper.getCookies());
            cookieManager.acceptCookie();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The bridge is added before loadUrl so scripts on the page can call
        // window.Regist.registSucceed from the first load.
        this.mWebView.addJavascriptInterface(new RegistJsInterface(), "Regist");
        this.mWebView.loadUrl(registerUrl);
        // The left title-bar button behaves exactly like the back key.
        this.titleBar.setLeftOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 385, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                RegistActivity.this.goBackOrFinish();
            }
        });
    }

    // The register page this screen shows (the same address onCreate loads with the cookies set).
    @Override
    public String getUrl() {
        return (ServerConfig.getInstance().getMasterURI() + "/user/reg?from_type=Android").concat("&" + SessionHelper.getQueryParams());
    }

    private class RegistJsInterface {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Called by page JavaScript with the new username and password; WebView runs such bridge
         * methods on a background thread, not the UI thread.
         */
        @JavascriptInterface
        public void registSucceed(String str, String str2) {
            if (PatchProxy.proxy(new Object[]{str, str2}, this, changeQuickRedirect, false, 389, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
                return;
            }
            // The Intent only carries result data; naming Auth_PublicActivity as its target does
            // not start that screen here.
            Intent intent = new Intent(RegistActivity.this, Auth_PublicActivity.class);
            intent.putExtra("box_intent_regist_username", str);
            intent.putExtra("box_intent_regist_password", str2);
            // 601 tells the caller registration succeeded and that the extras hold the
            // credentials.
            RegistActivity.this.setResult(601, intent);
            RegistActivity.this.finish();
        }
    }
}
