/*
 * Runs Feishu single sign-on through the LarkSSO SDK and exchanges the returned code for an app
 * session. onCreate reads the exchange URL and app ID from intent extras, starts SSO verification,
 * and on success posts the code to that URL with a DisplaceLoginCodeRequest. A 200 response
 * supplies a cookie that becomes the session for the HTTP client and SessionHelper, and then
 * LoginPresenter fetches the OAuth config and user info; any other result shows a message and
 * closes. onNewIntent, onResume and onActivityResult each pass their intent to
 * LarkSSO.parseIntent, so the SDK can read its result from whichever one carries it.
 */
package com.zalsatec.authmodule.controller.publicauth;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.zalsatec.authmodule.R;
import com.zalsatec.authmodule.api.request.DisplaceLoginCodeRequest;
import com.zalsatec.authmodule.auth.EmptyAuthCallback;
import com.zalsatec.authmodule.login.LoginPresenter;
import com.zalsatec.basecontroller.activity.BaseActivity;
import com.zalsatec.basehttp.JsonObjectCallback;
import com.zalsatec.basehttp.RequestManager;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.util.common.StringUtils;
import com.zalsatec.sdklibrary.network.SessionHelper;
import com.zalsatec.f.http.SessionHttpClient;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class feishuLoginActivity extends BaseActivity {
    /**
     * Result code returned to the caller when the OAuth config callback reports onCancel.
     */
    public static final int CODE_LOGIN_FEISHU = 10010;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created only after the URL extra is checked, so it stays null when onCreate returns early.
     */
    private LoginPresenter loginManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1030, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);

        // The URL that receives the Feishu code; when the extra is missing, onCreate returns
        // before any SSO call.
        final String displaceLoginApi = getIntent().getStringExtra("feishu_login_url");

        final String appId = getIntent().getStringExtra("feishu_login_appid");

        if (displaceLoginApi == null) {
            return;
        }

        loginManager = new LoginPresenter();

        com.ss.android.larksso.LarkSSO.Builder builder = new com.ss.android.larksso.LarkSSO.Builder();
        builder.setAppId(appId);
        // Fixed to the Feishu server and the Chinese UI language, with challenge mode off.
        builder.setServer("Feishu");
        builder.setLanguage("zh");
        builder.setChallengeMode(false);
        builder.setContext(this);
        com.ss.android.larksso.LarkSSO.inst().startSSOVerify(builder, new com.ss.android.larksso.IGetDataCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(com.ss.android.larksso.CallBackData aVar) {
                if (PatchProxy.proxy(new Object[]{aVar}, this, changeQuickRedirect, false, 1034, new Class[]{com.ss.android.larksso.CallBackData.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The progress indicator stays up until the exchange fails or the config callback
                // reports onLoginStart or onCancel.
                showProgress();
                final String usercode = aVar.code;
                DisplaceLoginCodeRequest request = new DisplaceLoginCodeRequest();
                // Sends the SSO code to the configured URL with the client type "mobile".
                request.setParams(displaceLoginApi, usercode, "mobile");

                RequestManager.requestObject(request, new JsonObjectCallback<JSONObject>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onResult(int code, org.json.JSONObject json) {
                        if (PatchProxy.proxy(new Object[]{code, json}, this, changeQuickRedirect, false, 1036, new Class[]{Integer.TYPE, org.json.JSONObject.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        if (code == 200) {
                            // The session value comes from the response's cookie field; optString
                            // gives an empty string when that field is missing.
                            String cookie = json.optString("lenovoCookie");
                            final okhttp3.Cookie sid = SessionHttpClient.buildCookie(cookie);

                            // The same value becomes the HTTP client's cookie and SessionHelper's
                            // session ID, so the config and user-info requests that follow carry
                            // it.
                            SessionHttpClient.updateSession(sid, cookie);
                            SessionHelper.setSessionId(cookie);
                            loginManager.fetchOauthConfig(new EmptyAuthCallback() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override
                                public void onLoginStart() {
                                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1038, new Class[0], Void.TYPE).isSupported) {
                                        return;
                                    }
                                    dismissProgress();
                                    finish();
                                }

                                @Override
                                public void onCancel() {
                                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1037, new Class[0], Void.TYPE).isSupported) {
                                        return;
                                    }
                                    dismissProgress();
                                    setResult(CODE_LOGIN_FEISHU);
                                    finish();
                                }

                                // These handlers are empty, so these outcomes neither hide the
                                // progress nor finish the screen.
                                public void onLoginFailed(String message) {
                                }

                                public void onLoginError(String code, String message) {
                                }

                                public void onLoginCancel() {
                                }

                                public void onShowMessage(String message) {
                                }

                                public void onRedirect(String url) {
                                }

                                public void onNeedVerify() {
                                }

                                public void onNeedBind() {
                                }

                                public void onLoginFinish() {
                                }
                            });
                            // Starts right after fetchOauthConfig, not from its callback.
                            loginManager.loadUserInfo();
                        } else {
                            // On failure, the server's message is preferred; the generic login
                            // error is shown when json is null or the message is empty, and then
                            // the screen closes. Example: code 401 with an empty message shows
                            // login_error.
                            dismissProgress();
                            if (json != null) {
                                String message = json.optString("message");
                                if (!StringUtils.isEmpty(message)) {
                                    ContextBase.getInstance().showToast(message, Toast.LENGTH_SHORT);
                                } else {
                                    ContextBase.getInstance().showToast(R.string.login_error, Toast.LENGTH_SHORT);
                                }
                            } else {
                                ContextBase.getInstance().showToast(R.string.login_error, Toast.LENGTH_SHORT);
                            }
                            finish();
                        }
                    }
                });

            }

            @Override
            public void onError(com.ss.android.larksso.CallBackData aVar) {
                if (PatchProxy.proxy(new Object[]{aVar}, this, changeQuickRedirect, false, 1035, new Class[]{com.ss.android.larksso.CallBackData.class}, Void.TYPE).isSupported) {
                    return;
                }

                // An SDK error shows a generic toast and closes without attempting the code
                // exchange.
                ContextBase.getInstance().showToastShort(R.string.third_party_app_login_error);
                finish();

            }
        });


    }

    @Override
    public void onNewIntent(final Intent intent) {
        if (PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 1032, new Class[]{Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onNewIntent(intent);
        // Hands the new intent to the SDK so it can read a result that arrives while this activity
        // is on top.
        com.ss.android.larksso.LarkSSO.inst().parseIntent(this, intent);
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1031, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        // Parses the launch intent again on every resume, including the first one after onCreate.
        com.ss.android.larksso.LarkSSO.inst().parseIntent(this, this.getIntent());
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 1033, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result intent of any request code to the SDK, leaving the SDK to decide
        // whether it applies.
        com.ss.android.larksso.LarkSSO.inst().parseIntent(this, data);
    }
}
