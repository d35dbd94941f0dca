/*
 * Hosts an enterprise single sign-on page in a web view and turns the page's success callback into
 * an app session. onCreate calls onQueryParams to read the SSO URL and login type from
 * ServerConfig, configures the web view, and registers the BoxMessage object and the general JS
 * bridge handler before loading the URL. When the page calls ThirdLoginSuccess, the session value
 * goes into the HTTP client and SessionHelper, and then LoginPresenter fetches the OAuth config
 * and user info. The login type "sso_redirect" changes back handling: the back arrow is hidden,
 * and one back press only opens a two-second window for leaving the app.
 */
package com.zalsatec.authmodule.controller.publicauth;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import com.filez.ldjsbridge.library.LDJsBridge;
import com.zalsatec.authmodule.R;
import com.zalsatec.authmodule.controller.authReconfig.PrivateEndSettingActivity;
import com.zalsatec.authmodule.controller.privateauth.PrivateServerSettingsActivity;
import com.zalsatec.authmodule.auth.EmptyAuthCallback;
import com.zalsatec.authmodule.login.LoginPresenter;
import com.zalsatec.basecontroller.activity.BaseActivity;
import com.zalsatec.baselibrary.util.AppManager;
import com.zalsatec.baselibrary.util.DoubleClickUtil;
import com.zalsatec.baselibrary.util.Logger;
import com.zalsatec.baselibrary.util.common.EnvironmentUtils;
import com.zalsatec.baselibrary.util.common.ServerConfig;
import com.zalsatec.jsbridge.UiJsHandler;
import com.zalsatec.sdklibrary.network.SessionHelper;
import com.zalsatec.sdklibrary.remote.api.BoxDownloadParser;
import com.zalsatec.f.http.SessionHttpClient;
import com.zalsatec.webview.BoxWebView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class ThirdLoginWebActivity extends BaseActivity {
    /**
     * Result code handed to setResult when the OAuth config callback reports onCancel after a web
     * login.
     */
    public static final int CODE_THIRD_LOGIN_WEB = 10010;

    /**
     * Filled by onQueryParams and empty until then, so onQueryParams has to run before loadUrl.
     */
    String ssoUrl = "";
    private BoxWebView webView;
    private LoginPresenter loginManager;
    private TextView titleTextView;
    private View backView;
    private LDJsBridge jsBridge;
    /**
     * Set by onQueryParams; the value "sso_redirect" hides the back arrow and sends back presses
     * to exitOnSecondBack.
     */
    private String loginType = "";
    /**
     * True for the two seconds after a first back press in sso_redirect mode; a TimerTask sets it
     * back to false.
     */
    private boolean backPressedOnce = false;
    /**
     * PatchProxy checks this at the start of every method here; when it reports the call as
     * supported, the method returns without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @SuppressLint({"JavascriptInterface", "AddJavascriptInterface"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1020, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sso_login_web);
        webView = findViewById(R.id.user_login_webview);
        titleTextView = findViewById(R.id.title_sso_server_setting);
        backView = findViewById(R.id.back);

        // The debugging API exists only from KitKat on, and remote inspection of web contents is
        // enabled only when the app is built debuggable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        }
        // Must come before initWebView and loadUrl so that ssoUrl and loginType hold the
        // configured values.
        onQueryParams();
        loginManager = new LoginPresenter();
        initWebView();

        // Page scripts can reach BoxMessageBridge under the name BoxMessage and report a finished
        // login through BoxMessage.ThirdLoginSuccess.
        webView.addJavascriptInterface(new BoxMessageBridge(), "BoxMessage");
        jsBridge = new LDJsBridge(webView);
        jsBridge.addJavascriptHandler(new UiJsHandler(ThirdLoginWebActivity.this), "android_filez_general");
        Log.e("ThirdLogin url=", ssoUrl);
        webView.loadUrl(ssoUrl);
        titleTextView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 1025, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // A second tap within 1500 ms is ignored, so only one settings screen is opened.
                if (DoubleClickUtil.isFastDoubleClick(v, 1500))
                    return;
                Class destClass;
                // Private-cloud builds choose between the custom auth screen and the private
                // server settings by isAuthCustom; public builds open
                // PublicServerSettingsActivity.
                if (EnvironmentUtils.isPrivateCloud()) {
                    destClass = ServerConfig.getInstance().isAuthCustom() ? PrivateEndSettingActivity.class : PrivateServerSettingsActivity.class;
                } else {
                    destClass = ServerConfig.getInstance().isAuthCustom() ? PublicServerSettingsActivity.class : PublicServerSettingsActivity.class;
                }

                Intent intent = new Intent(ThirdLoginWebActivity.this, destClass);
                ThirdLoginWebActivity.this.startActivity(intent);
                // Finishing takes the SSO page off the back stack, so leaving the settings screen
                // does not return to this instance.
                ThirdLoginWebActivity.this.finish();
            }
        });
        backView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 1026, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                ThirdLoginWebActivity.this.onBackPressed();
            }
        });
        // Only the on-screen arrow is hidden; the hardware back key still goes through
        // onBackPressed and its double-press rule.
        if (loginType.equals("sso_redirect")) {
            backView.setVisibility(View.GONE);
        } else {
            backView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1023, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Outside sso_redirect, back closes this screen as usual; in sso_redirect a single press
        // never closes it.
        if (!loginType.equals("sso_redirect")) {
            super.onBackPressed();
        } else {
            exitOnSecondBack();
        }
    }

    /**
     * 短时间内点击两次返回键才退出
     */
    private void exitOnSecondBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1024, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // A first press sets the flag, shows a hint and schedules a reset after 2000 ms. Example:
        // presses at 0 ms and 1500 ms leave the app, while presses at 0 ms and 2500 ms show the
        // hint twice.
        if (!backPressedOnce) {
            backPressedOnce = true;
            Toast.makeText(this, getString(R.string.again_leave, getString(R.string.app_name)), Toast.LENGTH_SHORT).show();
            new Timer().schedule(new TimerTask() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1027, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    // Reopens the window, so the next press only shows the hint again.
                    backPressedOnce = false;
                }
            }, 2000);
        } else {
            // A second press inside the window asks AppManager to finish all its activities, which
            // leaves the app rather than only this screen.
            AppManager.getInstance().finishAllActivities();
        }
    }

    private void initWebView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1021, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        WebSettings settings = webView.getSettings();
        // File access is turned off, so the page cannot load local files through file URLs.
        settings.setAllowFileAccess(false);
        // Appends the client info to the default user agent, so every request from this web view
        // carries it.
        settings.setUserAgentString(settings.getUserAgentString() + " " + BoxDownloadParser.getClientInfo());
    }

    public class BoxMessageBridge {
        public static ChangeQuickRedirect changeQuickRedirect;

        BoxMessageBridge() {
        }

        @JavascriptInterface
        public void ThirdLoginSuccess(final String result) {
            if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 1028, new Class[]{String.class}, Void.TYPE).isSupported) {
                return;
            }
            Logger.debug("ThirdLoginWebActivity", "ThirdLoginSuccess");
            try {
                // result must parse as a JSON object; if the "session" key is missing, optString
                // gives an empty string.
                JSONObject jsonObject = new JSONObject(result);
                String sessionIdValue = jsonObject.optString("session");
                // The same value is stored as the HTTP client's session cookie and in
                // SessionHelper, so the config and user-info requests that follow carry it.
                okhttp3.Cookie sid = SessionHttpClient.buildCookie(sessionIdValue);
                SessionHttpClient.updateSession(sid, sessionIdValue);
                SessionHelper.setSessionId(sessionIdValue);
                loginManager.fetchOauthConfig(new EmptyAuthCallback() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onCancel() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1029, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        // onCancel is the only callback overridden here; it returns
                        // CODE_THIRD_LOGIN_WEB to the caller and closes the page.
                        setResult(CODE_THIRD_LOGIN_WEB);
                        finish();
                    }
                });
                // Starts right after fetchOauthConfig and does not wait for its callback.
                loginManager.loadUserInfo();
            } catch (JSONException e) {
                // Malformed JSON is only printed; no session is set and the page stays open.
                e.printStackTrace();
            }
        }

    }

    public void onQueryParams() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1022, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        ssoUrl = ServerConfig.getInstance().getEnterpriseSsoUrl();
        loginType = ServerConfig.getInstance().getEnterpriseSsoLoginType();
    }
}
