package com.zalsatec.authmodule.login;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.zalsatec.authmodule.R;
import com.zalsatec.authmodule.account.RequestKeys;
import com.zalsatec.authmodule.account.UserInfoSaver;
import com.zalsatec.authmodule.api.request.AccountGetSessRequest;
import com.zalsatec.authmodule.api.request.GetDefaultLoginTypeRequest;
import com.zalsatec.authmodule.api.request.LoginInBoxRequest;
import com.zalsatec.authmodule.api.request.LoginInEnterpriseRequest;
import com.zalsatec.authmodule.api.response.ResponseKeys;
import com.zalsatec.authmodule.model.callback.AuthCallback;
import com.zalsatec.baseapi.request.CommonPublicKeyRequest;
import com.zalsatec.baseapi.request.OauthLoginRequest;
import com.zalsatec.basecontroller.helper.SpaceSettingsLoader;
import com.zalsatec.basehttp.BaseRequest;
import com.zalsatec.basehttp.JsonObjectCallback;
import com.zalsatec.basehttp.RequestManager;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.zalsatec.baselibrary.util.common.ServerConfig;
import com.zalsatec.controller.agreement.PrivacyAgreementManager;

/**
 * Runs the account login against the server and reports each outcome to its AuthCallback: the
 * public key and OAuth (third-party) config fetched before login, the login itself (account box
 * or enterprise form), and the session check that enters with a saved session.
 * AuthCallback.onCancel means "signed in, leave for the main screen"; onLoginStart means "the
 * attempt is over without signing in" (loading is hidden); onLogout clears the typed password.
 * A login the server holds back for a step reports it: onLoginFailure(tfa id, mobile) the second
 * factor, onError(token) an expired password, onReset() the e-mail check, onLoginSuccess(token)
 * a password to set on the server's page.
 */
public class LoginPresenter {
    /** Value of setAuthType for the account (box) form. */
    public static final String AUTH_TYPE_BOX = "auth_type_box";
    /** Value of setAuthType for the enterprise form. */
    public static final String AUTH_TYPE_ENT = "auth_type_ent";

    /** A second factor by SMS: the reply carries tfa_id and the mobile number the code goes to (onLoginFailure). */
    public static final String CODE_SECOND_AUTH = "login:second auth";
    /** The password has expired: the reply's token lets the user change it (onError). */
    public static final String CODE_PASSWORD_EXPIRED = "login:password expired";
    /** The account's e-mail address has to be checked with a code first (onReset). */
    public static final String CODE_EMAIL_UNCHECKED = "login:email unchecked";
    /** A new password has to be set on the server's page with the reply's token (onLoginSuccess). */
    public static final String CODE_PASSWORD_RESET = "login:password reset";
    private static final java.util.List<String> STEP_CODES = java.util.Arrays.asList(CODE_SECOND_AUTH, CODE_PASSWORD_EXPIRED, CODE_EMAIL_UNCHECKED, CODE_PASSWORD_RESET);

    private AuthCallback callback;
    private String authType = AUTH_TYPE_BOX;
    private boolean autoLogin;

    public void setCallback(AuthCallback callback) {
        this.callback = callback;
    }

    public void setAuthType(String authType) {
        this.authType = authType;
    }

    public void setAutoLogin(boolean autoLogin) {
        this.autoLogin = autoLogin;
    }

    /**
     * Stores the server's public key; an empty key keeps the plain-password login
     * (LoginInBoxRequest picks its path by it).
     */
    public void fetchPublicKey() {
        RequestManager.requestObject(new CommonPublicKeyRequest(), new JsonObjectCallback<JSONObject>() {
            @Override
            public void onResult(int statusCode, org.json.JSONObject response) {
                if (statusCode == 200 && response != null) {
                    PreferenceStore.getInstance().setRsaKeyString(response.optString("public_key"));
                }
            }
        });
    }

    /**
     * Takes the callback for the steps that follow and fetches the third-party login config
     * (authlogin/get), kept for the "more" menu. A null callback keeps the one set before.
     */
    public void fetchOauthConfig(AuthCallback callback) {
        if (callback != null) {
            this.callback = callback;
        }
        fetchOauthConfig((OauthLoginRequest.OnResultListener) null);
    }

    /**
     * Fetches the third-party login config and stores it; the listener hears the status and the
     * reply (null when there was none).
     */
    public void fetchOauthConfig(final OauthLoginRequest.OnResultListener listener) {
        RequestManager.requestObject(new OauthLoginRequest(), new JsonObjectCallback<JSONObject>() {
            @Override
            public void onResult(int statusCode, org.json.JSONObject response) {
                if (statusCode == 200 && response != null) {
                    PreferenceStore.getInstance().setAuthLoginConfig(response.toString());
                }
                if (listener != null) {
                    listener.onResult(statusCode, response);
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                if (listener != null) {
                    listener.onResult(-1, null);
                }
            }
        });
    }

    /**
     * Reads the default login type the server offers before sign-in (config/noAuth/get).
     */
    public void loadDefaultLoginType() {
        RequestManager.requestObject(new GetDefaultLoginTypeRequest(), new JsonObjectCallback<JSONObject>() {
            @Override
            public void onResult(int statusCode, org.json.JSONObject response) {
                if (statusCode == 200 && response != null && !TextUtils.isEmpty(response.optString("default_login_type"))) {
                    ServerConfig.getInstance().setDefaultLoginTypeEnd(response.optString("default_login_type"));
                }
            }
        });
    }

    /**
     * Enters with the saved session: account/getsess. A valid session saves the user and reports
     * onCancel (signed in); otherwise onLoginStart, so the login form shows.
     */
    public void loadUserInfo() {
        RequestManager.requestObject(new AccountGetSessRequest(), new JsonObjectCallback<JSONObject>() {
            @Override
            public void onResult(int statusCode, org.json.JSONObject response) {
                if (statusCode == 200 && response != null && response.has(ResponseKeys.userIdKey)) {
                    saveSignedIn(response);
                    if (callback != null) {
                        callback.onCancel();
                    }
                } else if (callback != null) {
                    callback.onLoginStart();
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                if (callback != null) {
                    callback.onLoginStart();
                }
            }
        });
    }

    /**
     * Refreshes the signed-in user's details (account/getsess) without reporting to a callback.
     */
    public void loadAccountInfo() {
        RequestManager.requestObject(new AccountGetSessRequest(), new JsonObjectCallback<JSONObject>() {
            @Override
            public void onResult(int statusCode, org.json.JSONObject response) {
                if (statusCode == 200 && response != null && response.has(ResponseKeys.userIdKey)) {
                    UserInfoSaver.saveUserInfo(response);
                }
            }
        });
    }

    /**
     * Logs in with the form's account and password. The reply's user info and session are saved,
     * the account is kept for the next start (the password too when the user chose to keep it),
     * and the callback hears onCancel; a refused login shows the server's message and hears
     * onLoginStart and onLogout.
     */
    public void login(final String username, final String password, String captcha) {
        BaseRequest request;
        if (AUTH_TYPE_ENT.equals(authType)) {
            request = new LoginInEnterpriseRequest();
            request.addParam(RequestKeys.usernameKey, username).addParam(RequestKeys.passwordKey, password);
        } else {
            LoginInBoxRequest boxRequest = new LoginInBoxRequest();
            boxRequest.setParams(0, username, password, captcha, autoLogin);
            request = boxRequest;
        }
        RequestManager.requestObject(request, new JsonObjectCallback<JSONObject>() {
            @Override
            public void onResult(int statusCode, org.json.JSONObject response) {
                if (statusCode == 200 && response != null && response.has(ResponseKeys.userIdKey)) {
                    saveSignedIn(response);
                    PreferenceStore store = PreferenceStore.getInstance();
                    store.setDomain(username);
                    store.setPasswd(store.isSavePassword() ? password : "");
                    // the account's feature switches load before the main screen, as after the SMS logins
                    new SpaceSettingsLoader().loadAccountSettings(new SpaceSettingsLoader.Callback() {
                        @Override
                        public void onFinished() {
                            if (callback != null) {
                                callback.onCancel();
                            }
                        }
                    });
                    return;
                }
                String message = response == null ? "" : response.optString(ResponseKeys.messageKey);
                if (response != null && "login:agent is out of date".equals(response.optString(ResponseKeys.codeKey))) {
                    if (callback != null) {
                        callback.onRetry();
                    }
                    return;
                }
                // the steps the server asks for before it signs the account in: each opens its screen
                String code = response == null ? "" : response.optString(ResponseKeys.codeKey);
                if (callback != null && STEP_CODES.contains(code)) {
                    if (CODE_SECOND_AUTH.equals(code)) {
                        callback.onLoginFailure(response.optString("tfa_id"), response.optString("mobile"));
                    } else if (CODE_PASSWORD_EXPIRED.equals(code)) {
                        callback.onError(response.optString("token"));
                    } else if (CODE_EMAIL_UNCHECKED.equals(code)) {
                        callback.onReset();
                    } else {
                        callback.onLoginSuccess(response.optString("token"));
                    }
                    return;
                }
                if (!TextUtils.isEmpty(message)) {
                    ContextBase.getInstance().showToast(message, 0);
                } else {
                    ContextBase.getInstance().showToast(ContextBase.getInstance().getString(R.string.login_error), 0);
                }
                if (callback != null) {
                    callback.onLoginStart();
                    callback.onLogout();
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                ContextBase.getInstance().showToast(ContextBase.getInstance().getString(R.string.network_error), 0);
                if (callback != null) {
                    callback.onLoginStart();
                }
            }
        });
    }

    /**
     * Fetches the latest privacy agreement, so a changed agreement is put to the signed-in user.
     */
    public void fetchPrivacyPolicyChoice() {
        PrivacyAgreementManager.getInstance().fetchLatestAgreement(false);
    }

    private static void saveSignedIn(org.json.JSONObject response) {
        UserInfoSaver.saveUserInfo(response);
        ContextBase.mIsSessionOut = false;
    }
}
