/*
 * Shows the password recovery web page in a BoxWebView and lets the page decide when the screen
 * closes. onCreate builds the query string, sets a language cookie, registers the FindPassword
 * bridge and loads either the default or the custom recovery URL. The system back key and the
 * header arrow both go through handleBackPress, which asks the page through window._canGoBack()
 * before finishing. The page can also close the screen directly by calling findPasswordSucceed on
 * the bridge.
 */
package com.zalsatec.authmodule.controller.publicauth;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.widget.ImageView;

import com.zalsatec.authmodule.R;
import com.zalsatec.basecontroller.activity.BaseActivity;
import com.zalsatec.baselibrary.AppConstants;
import com.zalsatec.baselibrary.util.Logger;
import com.zalsatec.baselibrary.util.common.ServerConfig;
import com.zalsatec.sdklibrary.network.SessionHelper;
import com.zalsatec.webview.BoxWebView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FindPasswordActivity extends BaseActivity {

    private BoxWebView webView;
    private static final String TAG = FindPasswordActivity.class.getSimpleName();
    public static ChangeQuickRedirect changeQuickRedirect;


    /**
     * Value of the type extra that adds from=phone to the recovery URL.
     */
    public static final String FIND_TYPE_MOBILE = "TYPE_MOBILE";


    /**
     * Works asynchronously: the activity finishes only inside the callback, or at once if
     * evaluateJavascript throws.
     */
    private void handleBackPress() {

        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 870, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        try {

            webView.evaluateJavascript("javascript:window._canGoBack()",
                    new ValueCallback() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onReceiveValue(Object o) {
                            if (PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 875, new Class[]{Object.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            // evaluateJavascript delivers the script result as a JSON-encoded
                            // string, which is why the cast to String is made here.
                            handleCanGoBack((String) o);
                        }

                        public void handleCanGoBack(String o) {
                            if (PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 874, new Class[]{String.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            // Only the exact string false keeps the screen open. Any other result,
                            // including true, null or an empty value, closes it.
                            if (o != null && o.equals("false")) {
                                return;
                            }
                            runOnUiThread(new Runnable() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override
                                public void run() {
                                    if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 876, new Class[]{}, Void.TYPE).isSupported) {
                                        return;
                                    }
                                    FindPasswordActivity.this.finish();
                                }
                            });
                        }
                    });
        } catch (Exception e) {
            Logger.debug(TAG, e.getMessage());
            this.finish();
        }
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 869, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        handleBackPress();
    }

    /**
     * Exposed to the page as window.FindPassword. Its constructor is private, so only this
     * activity creates an instance.
     */
    public class PasswordJsBridge {
        public static ChangeQuickRedirect changeQuickRedirect;

        private PasswordJsBridge() {
        }

        @JavascriptInterface
        public void findPasswordSucceed() {
            if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 877, new Class[]{}, Void.TYPE).isSupported) {
                return;
            }
            FindPasswordActivity.this.finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 868, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.auth_layout_activity_regist);
        String type = getIntent().getStringExtra("type");
        // For type TYPE_MOBILE the query becomes ?from=phone& followed by the session params. For
        // any other or missing type it is ? followed by the session params.
        String fromParam = "";
        if (type != null && type.equals(FIND_TYPE_MOBILE)) {
            fromParam = "?from=phone";
        }

        if (fromParam.equals("")) {
            fromParam += "?" + SessionHelper.getQueryParams();
        } else {
            fromParam += "&" + SessionHelper.getQueryParams();
        }

        // Cookie errors are printed and skipped so the page still loads. The language cookie is
        // set for the versioned master URI, while the default page URL is built from
        // getMasterURI().
        try {
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            String host = ServerConfig.getInstance().getMasterURIForVersion();
            cookieManager.setCookie(host, SessionHelper.getLanguageParam());
            cookieManager.acceptCookie();
        } catch (Exception e) {
            e.printStackTrace();
        }
        webView = (BoxWebView) findViewById(R.id.wv_html5);
        webView.addJavascriptInterface(new PasswordJsBridge(), "FindPassword");
        String customUrl = AppConstants.customFindPasswordUrl;
        String url;
        // A non-empty AppConstants.customFindPasswordUrl replaces the default recovery URL only
        // when AppConstants.customFindPasswordUrlEnabled is set. Both URLs get the same query
        // string.
        if (AppConstants.customFindPasswordUrlEnabled && !TextUtils.isEmpty(customUrl)) {
            url = customUrl + fromParam;
        } else {
            url = ServerConfig.getInstance().getMasterURI() + "/user/find_password" + fromParam;
        }
        webView.loadUrl(url);
        ImageView back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 873, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                handleBackPress();
            }
        });
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 871, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // After the base teardown, this clears the WebView's page history, stored SSL decisions
        // and cache, disk files included.
        super.onDestroy();
        webView.clearHistory();
        webView.clearSslPreferences();
        webView.clearCache(true);
        webView.removeAllViews();
    }
}
