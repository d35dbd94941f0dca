/*
 * Runs the sign-in screen. A launch first shows a splash, either a plain image or an ad with a
 * skip countdown. It then resumes a saved session, signs in again with stored credentials, hands
 * off to LoginTypeManager's default login, or uncovers the forms. Four panels in one layout
 * (account, enterprise, foreign-number and fast SMS) slide over each other. The is...Shown flags
 * record which one is up so back can undo it. Credential sign-ins go through doLogin, which hands
 * an AuthResultHandler to the presenter. That handler's callbacks open follow-up screens whose
 * results onActivityResult routes back, or move on to the main screen with a bundle of share, link
 * and lock extras read from the launch intent. Most methods first let PatchProxy redirect the
 * call, and run their own body only when no redirect claims it.
 */
package com.zalsatec.authmodule.controller.publicauth;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.zalsatec.authmodule.R;
import com.zalsatec.authmodule.api.request.DisplaceLoginCodeRequest;
import com.zalsatec.authmodule.api.request.SendSmsRequest;
import com.zalsatec.authmodule.api.response.ResponseKeys;
import com.zalsatec.authmodule.account.RequestKeys;
import com.zalsatec.authmodule.controller.privateauth.ErweimaActivity;
import com.zalsatec.authmodule.controller.privateauth.PrivateServerSettingsActivity;
import com.zalsatec.authmodule.login.DomainConfigLoader;
import com.zalsatec.authmodule.login.LoginPresenter;
import com.zalsatec.authmodule.model.callback.AuthCallback;
import com.zalsatec.authmodule.widget.OperationMoreMenu;
import com.zalsatec.baseapi.request.LoginSplashRequest;
import com.zalsatec.basecontroller.activity.BaseActivity;
import com.zalsatec.basehttp.BaseRequest;
import com.zalsatec.basehttp.JsonObjectCallback;
import com.zalsatec.basehttp.RequestManager;
import com.zalsatec.baselibrary.AppConstants;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.dialog.CustomDialog;
import com.zalsatec.baselibrary.model.TypedValue;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.navigation.Navigator;
import com.zalsatec.baselibrary.util.AppManager;
import com.zalsatec.baselibrary.util.DisplayUtils;
import com.zalsatec.baselibrary.util.EventBus;
import com.zalsatec.baselibrary.util.FileSizeUtil;
import com.zalsatec.baselibrary.util.common.AppUtils;
import com.zalsatec.baselibrary.util.common.CommonUtils;
import com.zalsatec.baselibrary.util.common.Dialogs;
import com.zalsatec.baselibrary.util.common.EnvironmentUtils;
import com.zalsatec.baselibrary.util.common.NetworkUtils;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.zalsatec.baselibrary.util.common.ServerConfig;
import com.zalsatec.baselibrary.util.common.StringUtils;
import com.zalsatec.baseutil.image.UpdateTask;
import com.zalsatec.commonview.AccountEditText;
import com.zalsatec.commonview.listener.OnPasswordChangeListener;
import com.zalsatec.helper.ImageDownloader;
import com.zalsatec.helper.StatLogger;
import com.zalsatec.f.http.SessionHttpClient;
import com.zalsatec.sdklibrary.network.SessionHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import app.login.LoginTypeManager;
import thirdparty.login.config.LoginCodeInfo;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * Implements OperationMoreMenu.OperationListener, so the more-menu's entries call back into this
 * activity: findPassword, regist, setting, loginForeignNumber, oauthLogin and thirdAppLogin.
 * bindViews registers the activity as that menu's listener.
 */
public class Auth_PublicActivity extends BaseActivity implements View.OnKeyListener, OnPasswordChangeListener, OperationMoreMenu.OperationListener {
    /**
     * Event type that onEventBusCome acts on. That method compares against the literal 1001, which
     * equals this constant, so the two must change together.
     */
    public static final int AUTH_LOGIN_EVENTBUS_CODE = 1001;
    /**
     * Read by PatchProxy.proxy at the top of each method. When a redirect is installed here and
     * reports isSupported, the method's own body is skipped, and methods that return a value
     * return the redirect's result instead. Each anonymous class below declares its own field of
     * the same name for the same purpose.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private AccountEditText enterprisePasswordEdit;
    private AccountEditText enterpriseUsernameEdit;
    private LoginPresenter authController;
    private TextView authSwitcherButton;
    private ServerConfig authConfig;
    private AuthResultHandler authCallback;
    private View copyrightView;
    private RelativeLayout enterpriseAuthView;
    /**
     * The three is...Shown flags record which side panel has slid over the account panel. Every
     * transition sets all three, so at most one is true. onBackPressed reads them to pick the
     * panel to slide back out.
     */
    private boolean isEnterpriseViewShown;
    private TextView enterpriseAuthSwitcher;
    private String linkSave;
    private String linkDate;
    private String linkPerson;
    /**
     * Holds the last toast made by either showToast overload, so that onPause can cancel it. Only
     * the latest toast is kept.
     */
    private Toast toast;
    private boolean pendingEnterpriseSwitch;
    private Auth_PublicActivity.SessionOutReceiver sessionOutReceiver;
    private String linkFilePassword;
    private ImageView splashImage;
    /**
     * Splash countdown in seconds. splashHandler decrements before displaying, so starting at 4
     * the label reads 3s, 2s and 1s, and the fourth message reaches 0 and starts the auth flow,
     * about three seconds after the first tick. The count is never reset, so it runs once per
     * activity instance.
     */
    private int skipCountdown = 4;
    private ImageView logoImage;
    /**
     * Chooses the active form. True means the account panel (usernameEdit/passwordEdit, auth type
     * auth_type_box); false means the enterprise panel. It starts from ServerConfig in onCreate
     * and is overwritten by each login button, the foreign login and the registration result.
     * fillSavedCredentials, loginWithFields, doLogin and several AuthResultHandler callbacks all
     * read it.
     */
    private boolean isBoxAuth;
    private AccountEditText passwordEdit;
    private AccountEditText usernameEdit;
    private Button enterpriseLoginButton;

    private RelativeLayout boxAuthView;
    private ProgressBar loginProgressBar;

    private RelativeLayout foreignAuthView;
    private TextView foreignAuthSwitcher;
    private TextView toBoxLoginButton;
    private TextView foreignSwitcher;
    private boolean isForeignViewShown;
    private AccountEditText foreignUsernameEdit;
    private AccountEditText foreignPasswordEdit;
    private TextView guestGotoButton;
    private Button loginButton;
    private TextView enterpriseGotoButton;
    /**
     * Paths handed in for sharing. They are filled only when the intent's share flag is true, and
     * forwarded only while isShareToBox is true.
     */
    ArrayList<String> sharePaths;
    /**
     * Default scene type, the same value readShareIntent uses when the extra is absent.
     */
    private int shareSceneType = 1;
    private Button foreignLoginButton;
    private AccountEditText phoneEdit;
    private Button fastAuthButton;
    private RelativeLayout fastLoginView;
    private boolean isFastLoginShown;
    private TextView fastLoginButton;
    private TextView skipButton;
    private TextView enterpriseOperationMoreButton;
    private TextView operationMoreButton;
    private OperationMoreMenu operationMoreMenu;
    /**
     * Preference singleton holding the saved domain, password, session id and user id.
     * isLoginInfoMissing, goAuth and fillSavedCredentials read it, and guestLogin and the handler
     * write to it.
     */
    private PreferenceStore userInfo;
    private LoginTypeManager authRouter;
    private Animation slideInRightAnim;
    private Animation slideOutRightAnim;
    private Animation slideInLeftAnim;
    private Animation slideOutLeftAnim;
    private TextView foreignRegionCode;
    private TextView fastRegionCode;
    private String linkToken;
    private String zofficeRedirectUrl;
    private String permissionUrl;
    private TextView logoInfoText;
    private TextView findPasswordForeignButton;
    private String lockUid;
    private String lockFileNeid;
    private String lockFileNsid;
    private String lockFilePath;
    private String lockFilePathType;
    /**
     * Set only when request 500 returns 501, just before onCancel runs. It makes onCancel clear
     * the gesture lock password and switch instead of saving the account name.
     */
    private boolean isGestureLockReset;
    /**
     * Drives the splash countdown with messages whose what is 1. showSplashAd sends the first one,
     * and each tick reposts itself one second later while the count is positive. The skip button
     * and onDestroy remove any pending message.
     */
    private Handler splashHandler = new Handler() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void handleMessage(Message msg) {
            // Only what 1 is acted on, and any message is then passed to the base Handler.
            // startAuthFlow is reached from here only on the tick where the count hits 0, because
            // no further message is posted after that.
            if (!PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 805, new Class[]{Message.class}, Void.TYPE).isSupported) {
                if (msg.what == 1) {
                    // Trace from 4: the count goes to 3 and the label reads "3s", then 2, then 1.
                    // On the fourth message the count is 0 and control goes to the else branch.
                    --Auth_PublicActivity.this.skipCountdown;
                    if (Auth_PublicActivity.this.skipCountdown > 0) {
                        Auth_PublicActivity.this.skipButton.setVisibility(View.VISIBLE);
                        Auth_PublicActivity.this.skipButton.setText(Auth_PublicActivity.this.skipCountdown + "s " + Auth_PublicActivity.this.getString(R.string.splash_skip));
                        Message message = Auth_PublicActivity.this.splashHandler.obtainMessage(1);
                        Auth_PublicActivity.this.splashHandler.sendMessageDelayed(message, 1000L);
                    } else {
                        // Count reached 0. These are the same steps the skip button takes: hide
                        // the label, keep the splash image up, mark ContextBase.isSplashShow and
                        // continue into startAuthFlow.
                        Auth_PublicActivity.this.skipButton.setVisibility(View.GONE);
                        Auth_PublicActivity.this.splashImage.setVisibility(View.VISIBLE);
                        ContextBase.isSplashShow = true;
                        Auth_PublicActivity.this.startAuthFlow();
                    }
                }

                super.handleMessage(msg);
            }
        }
    };
    private boolean isShareToBox;

    /**
     * The permission and lock fields start as empty strings. onQueryParams later overwrites them
     * with getStringExtra results, which are null when an extra is absent. Every reader uses
     * TextUtils.isEmpty or a null check, which covers both cases.
     */
    public Auth_PublicActivity() {
        // The router comes from the LoginTypeManager singleton at construction time. tryAutoLogin
        // checks it for null before using it.
        this.authRouter = LoginTypeManager.getInstance();
        this.sharePaths = null;
        this.isEnterpriseViewShown = false;
        this.isFastLoginShown = false;
        this.isForeignViewShown = false;
        this.permissionUrl = "";
        this.lockUid = "";
        this.lockFileNeid = "";
        this.lockFileNsid = "";
        this.lockFilePathType = "";
        this.lockFilePath = "";
    }

    /**
     * Decides where a launch goes after the splash when tryAutoLogin did not leave. Worked case:
     * the session id is empty, the domain is "a" and the password is "p", so isLoginInfoMissing is
     * false. With a network, both stored fields are set, so this signs in with the form contents.
     * loginWithFields reads the edit fields, not the preferences, so this path relies on
     * fillSavedCredentials having run in onCreate.
     */
    private void goAuth() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 766, new Class[0], Void.TYPE).isSupported) {
            if (!this.isLoginInfoMissing()) {
                // With a custom enterprise setup that carries an enterprise code, a last login
                // type that LoginTypeManager does not count as default sends the launch to
                // startDefaultLogin. The intent's extras go along in the bundle, and this activity
                // ends.
                if (this.authConfig.enableEnterpriseAuth() && this.authConfig.isAuthCustom() && !TextUtils.isEmpty(this.authConfig.getEnterpriseCode())) {
                    String lastLoginType = this.authConfig.getLastLoginType();
                    if (!LoginTypeManager.getInstance().isDefaultLoginType(lastLoginType)) {
                        Bundle bundle = this.buildLaunchBundle();
                        LoginTypeManager.getInstance().startDefaultLogin(this, bundle);
                        this.finish();
                        return;
                    }
                }

                if (NetworkUtils.isNetworkAvailable(this)) {
                    if (!TextUtils.isEmpty(this.userInfo.getDomain()) && !TextUtils.isEmpty(this.userInfo.getPasswd())) {
                        this.loginWithFields(false);
                    } else {
                        this.authCallback = new AuthResultHandler(true);
                        this.authController.fetchOauthConfig(this.authCallback);
                        this.authController.loadUserInfo();
                    }
                } else {
                    // offline: enter with the last signed-in user
                    ContextBase.isLogin = true;
                    this.userInfo.setIsGusetMode(false);
                    ContextBase.userId = this.userInfo.getUserId();
                    Navigator.openMainDefault(this);
                    this.finish();
                }
            } else if (!this.authConfig.getEnterpriseSsoLoginType().equals("sso_redirect")) {
                this.splashImage.setVisibility(View.GONE);
                this.copyrightView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void findPassword() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 791, new Class[0], Void.TYPE).isSupported) {
            // Network type 3 is the value this class answers with the network_error dialog
            // everywhere it checks: here, in regist, in the foreign find-password button and in
            // loginWithFields. Any other type opens the screen.
            if (CommonUtils.getNetworkType(this) != 3) {
                Intent intent = new Intent(this, FindPasswordActivity.class);
                this.startActivity(intent);
            } else {
                CommonUtils.showErrorDialog(this, this.getString(R.string.info), this.getString(R.string.network_error));
            }

        }
    }

    /**
     * Signs in as the fixed user id "guest", stored in both ContextBase and preferences, with
     * guest mode on. AuthResultHandler.onCancel treats a previous user id of "guest" as not a
     * different user, so signing in with a real account after guest mode keeps existing tasks.
     */
    public void guestLogin() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 768, new Class[0], Void.TYPE).isSupported) {
            this.userInfo.setIsGusetMode(true);
            StatLogger.sendLogGuestLogin();
            ContextBase.userId = "guest";
            this.userInfo.setUserId("guest");
            this.userInfo.setUserName(ContextBase.userId);

            Navigator.openMainDefault(this);
            this.finish();
        }
    }

    @Override
    public void loginForeignNumber() {
        // Same transition as the foreign switcher button. The foreign panel is made visible before
        // it slides in from the right, while boxAuthView hides itself when slideOutLeftAnim ends.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 788, new Class[0], Void.TYPE).isSupported) {
            this.isEnterpriseViewShown = false;
            this.isFastLoginShown = false;
            this.isForeignViewShown = true;
            this.foreignAuthView.setVisibility(View.VISIBLE);
            this.boxAuthView.startAnimation(this.slideOutLeftAnim);
            this.foreignAuthView.startAnimation(this.slideInRightAnim);
        }
    }

    @Override
    public void oauthLogin(String s) {
        // Passes the menu's configuration string to OauthLoginWebActivity as request 605. A 10010
        // result in onActivityResult goes straight to the main screen.
        if (!PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 792, new Class[]{String.class}, Void.TYPE).isSupported) {
            Intent intent = new Intent();
            intent.setClass(this, OauthLoginWebActivity.class);
            intent.putExtra("oauth_login_config", s);
            this.startActivityForResult(intent, 605);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Maps each request code to its follow-up. 100/200 refills saved credentials and retries
        // as an auto login. 400/401 retries as a manual login. 500 and 700 go to the current
        // AuthResultHandler. 600/601 signs in with the newly registered account. 800/801 clears
        // the password. 1300/1301 rechecks fast login. 603 and 604 set the region codes. 605 and
        // 606 with 10010 open the main screen.
        if (!PatchProxy.proxy(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, 795, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode == 100) {
                if (resultCode == 200) {
                    this.fillSavedCredentials();
                    this.loginWithFields(true);
                }
            } else if (requestCode == 400) {
                if (resultCode == 401) {
                    this.loginWithFields(false);
                }
            } else if (requestCode == 500) {
                if (resultCode == 501) {
                    // The flag must be set before onCancel, which reads it to clear the gesture
                    // lock instead of saving the account name.
                    this.isGestureLockReset = true;
                    // authCallback is the handler of the attempt that opened SendSmsActivity,
                    // which is request 500 from sendSmsCode. sendSmsCode creates a handler if none
                    // exists before starting that request.
                    this.authCallback.onCancel();
                    this.userInfo.setIsGusetMode(false);
                } else if (resultCode == 503) {
                    this.authCallback.onRetry();
                }
            } else if (requestCode == 700) {
                if (resultCode == 701) {
                    this.authCallback.onCancel();
                    this.userInfo.setIsGusetMode(false);
                } else if (resultCode == 703 && AppConstants.enableUpdateCheck) {
                    this.authCallback.onRetry();
                }
            } else if (requestCode == 600) {
                if (resultCode == 601) {
                    String email = data.getStringExtra("box_intent_regist_username");
                    String password = data.getStringExtra("box_intent_regist_password");
                    if (!StringUtils.isEmpty(email) && !StringUtils.isEmpty(password)) {
                        this.isBoxAuth = true;
                        this.doLogin(email, password, true);
                    }
                }
            } else if (requestCode == 800) {
                if (resultCode == 801) {
                    this.passwordEdit.setText("");
                }
            } else if (requestCode == 1300) {
                if (resultCode == 1301) {
                    // Same condition bindViews uses at startup. The fast-login entry shows only
                    // when the feature flag is on, the locale is not English and the build is not
                    // a private cloud.
                    if (AppConstants.enableFastLogin && !CommonUtils.isEnglishLocale(ContextBase.getInstance()) && !EnvironmentUtils.isPrivateCloud()) {
                        this.fastLoginButton.setVisibility(View.VISIBLE);
                    } else {
                        this.fastLoginButton.setVisibility(View.GONE);
                    }
                }
            } else if (requestCode == 603) {
                // Only a returned Intent updates the code shown beside the number field. A picker
                // closed without data leaves the previous code.
                if (data != null) {
                    this.foreignRegionCode.setText(data.getStringExtra("region_code"));
                }
            } else if (requestCode == 604) {
                if (data != null) {
                    this.fastRegionCode.setText(data.getStringExtra("region_code"));
                }
            } else if (requestCode == 605) {
                // Both oauthLogin and startThirdLoginWeb start request 605, so either one's 10010
                // result lands here.
                if (resultCode == 10010) {
                    Navigator.openMainDefault(this);
                    this.finish();
                }
            } else if (requestCode == 606 && resultCode == 10010) {
                Navigator.openMainDefault(this);
                this.finish();
            }

        }
    }

    @Override
    public void onBackPressed() {
        // Back unwinds one layer at a time. An open more-menu closes first. Otherwise whichever
        // side panel is up slides out to the right while the account panel slides back in from the
        // left. Only with nothing open does the activity close.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 769, new Class[0], Void.TYPE).isSupported) {
            if (this.operationMoreMenu.isMenuShowing()) {
                this.operationMoreMenu.hideMenu();
            } else if (this.isFastLoginShown) {
                this.isFastLoginShown = false;
                this.isEnterpriseViewShown = false;
                this.isForeignViewShown = false;
                this.fastLoginView.startAnimation(this.slideOutRightAnim);
                this.boxAuthView.startAnimation(this.slideInLeftAnim);
            } else if (this.isEnterpriseViewShown) {
                this.isEnterpriseViewShown = false;
                this.isFastLoginShown = false;
                this.isForeignViewShown = false;
                this.enterpriseAuthView.startAnimation(this.slideOutRightAnim);
                this.boxAuthView.startAnimation(this.slideInLeftAnim);
            } else if (this.isForeignViewShown) {
                this.isEnterpriseViewShown = false;
                this.isFastLoginShown = false;
                this.isForeignViewShown = false;
                this.foreignAuthView.startAnimation(this.slideOutRightAnim);
                this.boxAuthView.startAnimation(this.slideInLeftAnim);
            } else {
                super.onBackPressed();
            }

        }
    }

    @Override
    @SuppressLint({"NewApi"})
    public void onCreate(Bundle savedInstanceState) {
        if (!PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 759, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            // requestWindowFeature has to come before setContentView; the platform throws if a
            // window feature is requested after content is added.
            this.requestWindowFeature(Window.FEATURE_NO_TITLE);
            super.onCreate(savedInstanceState);
            this.setContentView(R.layout.layout_public_auth);
            this.isShowCopyUrl = false;

            // FLAG_SECURE keeps this window's content out of screenshots and off non-secure
            // displays.
            this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
            TelephonyManager tm = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
            this.userInfo = PreferenceStore.getInstance();
            this.authController = new LoginPresenter();
            // Share extras are read before anything else, so both bundle builders see them on
            // every path.
            this.readShareIntent();
            this.authConfig = ServerConfig.getInstance();
            // The form that is active at launch comes from server configuration.
            // fillSavedCredentials below depends on this value.
            this.isBoxAuth = this.authConfig.enableDefaultBoxAuth();

            // The receiver is registered before the master-URI check, so it is registered even on
            // the branch that finishes at once. onDestroy unregisters it in every case.
            this.sessionOutReceiver = new Auth_PublicActivity.SessionOutReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction("box.zalsatec.session.timeout");
            this.registerReceiver(this.sessionOutReceiver, filter, null, null);

            // With no master server address there is nothing to sign in to. The user goes to
            // ErweimaActivity and none of the views below are bound.
            if (ServerConfig.getInstance().getMasterURI().isEmpty()) {
                this.startActivity(new Intent(this, ErweimaActivity.class));
                this.finish();
            } else {
                // Order matters here. Query params and share extras must be read before any path
                // builds the launch bundle. bindViews and loadSlideAnimations must come before
                // fillSavedCredentials and the splash, which use the views and animations.
                this.onQueryParams();
                this.bindViews();
                this.loadSlideAnimations();
                this.fillSavedCredentials();
                this.showSplashIfNeed();
                // The public key is fetched here and again in every onResume.
                this.authController.fetchPublicKey();
                // Registration lets onEventBusCome receive type-1001 events on the main thread.
                EventBus.register(this);
            }
        }
    }

    @Override
    public void onDestroy() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 785, new Class[0], Void.TYPE).isSupported) {
            // Removing pending what-1 messages stops a running countdown from calling
            // startAuthFlow after destruction.
            super.onDestroy();
            this.unregisterReceiver(this.sessionOutReceiver);
            this.splashHandler.removeMessages(1);
            EventBus.unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(TypedValue event) {
        if (!PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 794, new Class[]{TypedValue.class}, Void.TYPE).isSupported) {
            if (event != null && event.getType() == 1001) {
                this.loginProgressBar.setVisibility(ProgressBar.VISIBLE);
                // The cast assumes every type-1001 event carries a LoginCodeInfo value.
                LoginCodeInfo codeInfo = (LoginCodeInfo) event.getValue();
                DisplaceLoginCodeRequest request = new DisplaceLoginCodeRequest();
                request.setParams(codeInfo.getCallbackUrl(), codeInfo.getCode(), "mobile");
                RequestManager.requestObject(request, new JsonObjectCallback<JSONObject>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onResult(int statusCode, org.json.JSONObject response) {
                        if (!PatchProxy.proxy(new Object[]{statusCode, response}, this, changeQuickRedirect, false, 833, new Class[]{Integer.TYPE, org.json.JSONObject.class}, Void.TYPE).isSupported) {
                            if (statusCode == 200) {
                                // A 200 body that still has the state key is an error reply. Its
                                // message is toasted, or login_error when the message is empty,
                                // and the flow stops there.
                                if (response.has(ResponseKeys.stateKey)) {
                                    Auth_PublicActivity.this.loginProgressBar.setVisibility(ProgressBar.INVISIBLE);
                                    String errorMessage = response.optString(ResponseKeys.messageKey);
                                    if (!StringUtils.isEmpty(errorMessage)) {
                                        ContextBase.getInstance().showToast(errorMessage, Toast.LENGTH_SHORT);
                                    } else {
                                        ContextBase.getInstance().showToast(R.string.login_error, Toast.LENGTH_SHORT);
                                    }

                                    return;
                                }

                                // The cookie string is installed in both SessionHttpClient and
                                // SessionHelper before the presenter calls below are made.
                                String cookieString = response.optString("lenovoCookie");
                                SessionHttpClient.updateSession(SessionHttpClient.buildCookie(cookieString), cookieString);
                                SessionHelper.setSessionId(cookieString);

                                // Only onLoginStart and onCancel act in this inline callback. The
                                // first hides the progress bar. The second hides it and opens the
                                // main screen with the default entry, without the share, link or
                                // lock extras that AuthResultHandler would add.
                                Auth_PublicActivity.this.authController.fetchOauthConfig(new AuthCallback() {
                                    public static ChangeQuickRedirect changeQuickRedirect;

                                    @Override
                                    public void onLoginStart() {
                                        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 835, new Class[0], Void.TYPE).isSupported) {
                                            Auth_PublicActivity.this.loginProgressBar.setVisibility(ProgressBar.INVISIBLE);
                                        }
                                    }

                                    @Override
                                    public void onLoginSuccess(String token) {
                                    }

                                    @Override
                                    public void onLoginFailure(String tfaid, String sms) {
                                    }

                                    @Override
                                    public void onCancel() {
                                        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 834, new Class[0], Void.TYPE).isSupported) {
                                            Auth_PublicActivity.this.loginProgressBar.setVisibility(ProgressBar.INVISIBLE);
                                            Navigator.openMainDefault(Auth_PublicActivity.this);
                                            Auth_PublicActivity.this.finish();
                                        }
                                    }

                                    @Override
                                    public void onLogout() {
                                    }

                                    @Override
                                    public void onTokenUpdate(String token) {
                                    }

                                    @Override
                                    public void onError(String token) {
                                    }

                                    @Override
                                    public void onFinish() {
                                    }

                                    @Override
                                    public void onRetry() {
                                    }

                                    @Override
                                    public void onReset() {
                                    }
                                });
                                Auth_PublicActivity.this.authController.loadUserInfo();
                            } else {
                                // Any non-200 status ends the attempt. A null response or an empty
                                // message falls back to login_error.
                                Auth_PublicActivity.this.loginProgressBar.setVisibility(ProgressBar.INVISIBLE);
                                if (response != null) {
                                    String errorMessage = response.optString("message");
                                    if (!StringUtils.isEmpty(errorMessage)) {
                                        ContextBase.getInstance().showToast(errorMessage, Toast.LENGTH_SHORT);
                                    } else {
                                        ContextBase.getInstance().showToast(R.string.login_error, Toast.LENGTH_SHORT);
                                    }
                                } else {
                                    ContextBase.getInstance().showToast(R.string.login_error, Toast.LENGTH_SHORT);
                                }
                            }

                        }
                    }
                });
            }

        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        if (!PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 797, new Class[]{Intent.class}, Void.TYPE).isSupported) {
            // setIntent comes first because readShareIntent reads getIntent(). Only the share
            // extras are refreshed here; the link, lock and redirect fields keep what
            // onQueryParams read in onCreate.
            super.onNewIntent(intent);
            this.setIntent(intent);
            this.readShareIntent();
        }
    }

    @Override
    public void onPause() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 784, new Class[0], Void.TYPE).isSupported) {
            super.onPause();
            // Cancels the toast kept by showToast when the screen loses focus. A null field means
            // no toast was made yet.
            if (this.toast != null) {
                this.toast.cancel();
            }

        }
    }

    public void onQueryParams() {
        // Copies the link, redirect, permission and lock extras from the launch intent into
        // fields, and absent extras become null. buildLaunchBundle and AuthResultHandler.onCancel
        // forward these values onward.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 761, new Class[0], Void.TYPE).isSupported) {
            this.linkSave = this.getIntent().getStringExtra("box_intent_link_save");
            this.linkDate = this.getIntent().getStringExtra("box_intent_link_date");
            this.linkPerson = this.getIntent().getStringExtra("box_intent_link_persion");
            this.linkFilePassword = this.getIntent().getStringExtra("box_intent_link_file_password");
            this.linkToken = this.getIntent().getStringExtra("box_intent_link_token");
            this.zofficeRedirectUrl = this.getIntent().getStringExtra("zoffice_redirect_url");
            this.permissionUrl = this.getIntent().getStringExtra("box_intent_permission_url");
            this.lockUid = this.getIntent().getStringExtra("box_intent_lock_uid");
            this.lockFileNeid = this.getIntent().getStringExtra("box_intent_lock_file_neid");
            this.lockFileNsid = this.getIntent().getStringExtra("box_intent_lock_file_nsid");
            this.lockFilePath = this.getIntent().getStringExtra("box_intent_lock_file_path");
            this.lockFilePathType = this.getIntent().getStringExtra("box_intent_lock_file_path_type");
        }
    }

    @Override
    public void onResume() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 776, new Class[0], Void.TYPE).isSupported) {
            // onResume also follows onCreate. A launch with missing login info can therefore leave
            // through tryAutoLogin here without waiting for the splash countdown.
            super.onResume();
            this.authController.fetchPublicKey();
            this.tryAutoLogin();
        }
    }

    @Override
    public void onStart() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 770, new Class[0], Void.TYPE).isSupported) {
            super.onStart();
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Returning false leaves key events unconsumed, so normal key handling applies.
        return false;
    }

    @Override
    public void onPasswordChange(String password) {

    }

    @Override
    public void regist() {
        // Opens RegisterActivity as request 600, unless the network type is 3. A 601 result signs
        // in with the returned account.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 790, new Class[0], Void.TYPE).isSupported) {
            if (CommonUtils.getNetworkType(this) != 3) {
                Intent intent = new Intent(this, RegisterActivity.class);
                this.startActivityForResult(intent, 600);
            } else {
                CommonUtils.showErrorDialog(this, this.getString(R.string.info), this.getString(R.string.network_error));
            }

        }
    }

    @Override
    public void setting() {
        // A private-cloud build opens PrivateServerSettingsActivity and closes this screen.
        // Otherwise PublicServerSettingsActivity opens as request 1300, and its 1301 result
        // rechecks fast-login visibility.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 789, new Class[0], Void.TYPE).isSupported) {
            if (EnvironmentUtils.isPrivateCloud()) {
                this.startActivity(new Intent(this, PrivateServerSettingsActivity.class));
                this.finish();
            } else {
                Intent intent = new Intent(this, PublicServerSettingsActivity.class);
                this.startActivityForResult(intent, 1300);
            }
        }
    }

    public void showSplashIfNeed() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 760, new Class[0], Void.TYPE).isSupported) {
            if (AppConstants.enableSplashAd) {
                this.showSplashAndLoad();
            } else {
                this.logoInfoText.setVisibility(View.GONE);
                this.copyrightView.setVisibility(View.GONE);
                this.splashImage.setVisibility(View.VISIBLE);
                this.startAuthFlow();
            }
        }
    }

    public void showToast(CharSequence message, final int duration) {
        // Posts to the UI thread so that callbacks on other threads can call it. The toast is
        // stored in the field so that onPause can cancel it.
        if (!PatchProxy.proxy(new Object[]{message, duration}, this, changeQuickRedirect, false, 782, new Class[]{CharSequence.class, Integer.TYPE}, Void.TYPE).isSupported) {
            this.runOnUiThread(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 831, new Class[0], Void.TYPE).isSupported) {
                        Auth_PublicActivity.this.toast = Toast.makeText(Auth_PublicActivity.this, message, duration);
                        Auth_PublicActivity.this.toast.show();
                    }
                }
            });
        }
    }

    @Override
    public void thirdAppLogin(String loginUrl, String appId, String loginType) {
        // Picks the flow by the loginType string. One value opens a web login activity with the
        // URL and app id as request 606, whose 10010 result opens the main screen. Two other
        // values hand off to ThirdPartyLoginHelper, and any other value does nothing.
        if (!PatchProxy.proxy(new Object[]{loginUrl, appId, loginType}, this, changeQuickRedirect, false, 793, new Class[]{String.class, String.class, String.class}, Void.TYPE).isSupported) {
            if (TextUtils.equals("feishu", loginType)) {
                Intent intent = new Intent(this, feishuLoginActivity.class);
                intent.putExtra("feishu_login_url", loginUrl);
                intent.putExtra("feishu_login_appid", appId);
                startActivityForResult(intent, 606);
            } else if (TextUtils.equals("dingding", loginType)) {
                ThirdPartyLoginHelper.getInstance().loginWithDingTalk(this);
            } else if (TextUtils.equals("corp_wx", loginType)) {
                ThirdPartyLoginHelper.getInstance().loginWithWeChat(this);
            }
        }
    }

    private void bindViews() {
        // Looks up every view and wires its listener. It must run before fillSavedCredentials and
        // any splash or panel code, which dereference these fields without null checks. Listeners
        // may refer to fields assigned further down, because they only fire after this method
        // returns.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 767, new Class[0], Void.TYPE).isSupported) {
            this.operationMoreMenu = this.findViewById(R.id.auth_operation_more_menu);
            this.operationMoreMenu.setOnOperationMenuListener(this);
            this.guestGotoButton = this.findViewById(R.id.tv_guest_goto);
            this.operationMoreButton = this.findViewById(R.id.tv_operation_more);
            this.enterpriseOperationMoreButton = this.findViewById(R.id.tv_operation_more_enterprise);
            this.enterpriseGotoButton = this.findViewById(R.id.tv_guest_goto_enterprise);
            // In a private cloud both guest buttons become settings buttons. Their click handlers
            // below make the same private-cloud check.
            if (EnvironmentUtils.isPrivateCloud()) {
                this.enterpriseGotoButton.setText(R.string.settings);
                this.guestGotoButton.setText(R.string.settings);
            }

            // The guest button leads to server settings in a private cloud and to guest login
            // otherwise. The enterprise panel's button below behaves the same way.
            this.guestGotoButton.setOnClickListener(new OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 836, new Class[]{View.class}, Void.TYPE).isSupported) {
                        if (EnvironmentUtils.isPrivateCloud()) {
                            Intent intent = new Intent(Auth_PublicActivity.this, PrivateServerSettingsActivity.class);
                            Auth_PublicActivity.this.startActivity(intent);
                            Auth_PublicActivity.this.finish();
                        } else {
                            Auth_PublicActivity.this.guestLogin();
                        }
                    }
                }
            });
            this.enterpriseGotoButton.setOnClickListener(new OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 837, new Class[]{View.class}, Void.TYPE).isSupported) {
                        if (EnvironmentUtils.isPrivateCloud()) {
                            Intent intent = new Intent(Auth_PublicActivity.this, PrivateServerSettingsActivity.class);
                            Auth_PublicActivity.this.startActivity(intent);
                            Auth_PublicActivity.this.finish();
                        } else {
                            Auth_PublicActivity.this.guestLogin();
                        }
                    }
                }
            });
            // The account panel's more button calls reloadMenu, while the enterprise panel's
            // button calls refreshAndShow.
            this.operationMoreButton.setOnClickListener(new OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 838, new Class[]{View.class}, Void.TYPE).isSupported) {
                        Auth_PublicActivity.this.operationMoreMenu.reloadMenu();
                    }
                }
            });
            this.enterpriseOperationMoreButton.setOnClickListener(new OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 839, new Class[]{View.class}, Void.TYPE).isSupported) {
                        Auth_PublicActivity.this.operationMoreMenu.refreshAndShow();
                    }
                }
            });
            this.loginProgressBar = this.findViewById(R.id.login_progressBar);
            this.splashImage = this.findViewById(R.id.splash);
            this.copyrightView = this.findViewById(R.id.copyright_information);
            this.logoImage = this.findViewById(R.id.logo);
            this.logoInfoText = this.findViewById(R.id.tv_logo_info);
            this.skipButton = this.findViewById(R.id.tv_time);
            // Skipping stops the countdown and takes the same steps as the handler's final tick,
            // so startAuthFlow runs once either way.
            this.skipButton.setOnClickListener(new OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 840, new Class[]{View.class}, Void.TYPE).isSupported) {
                        Auth_PublicActivity.this.splashHandler.removeMessages(1);
                        Auth_PublicActivity.this.skipButton.setVisibility(View.GONE);
                        Auth_PublicActivity.this.splashImage.setVisibility(View.VISIBLE);
                        ContextBase.isSplashShow = true;
                        Auth_PublicActivity.this.startAuthFlow();
                    }
                }
            });
            this.logoImage.setImageDrawable(this.getResources().getDrawable(R.drawable.login_icon));
            this.boxAuthView = this.findViewById(R.id.View_box_auth);
            this.usernameEdit = this.findViewById(R.id.edit_user);
            this.passwordEdit = this.findViewById(R.id.edit_password);
            this.loginButton = this.findViewById(R.id.btn_login);
            this.usernameEdit.setAccountMode(true, true);
            if (EnvironmentUtils.isPrivateCloud()) {
                this.usernameEdit.setHint(R.string.hint_user_login_name_input);
            } else {
                this.usernameEdit.setHint(R.string.hint_user_login_input);
            }

            this.passwordEdit.setAccountMode(false, true);
            this.passwordEdit.hidePassword();
            this.passwordEdit.setHint(R.string.login_password_hint);
            this.usernameEdit.setOnUsernameChangeListener(this.passwordEdit);
            this.passwordEdit.setOnPasswordChangeListener(this);
            // The two text listeners apply one rule from each side: the login button is enabled
            // only when username and password are both non-empty. For example, "bob" with an empty
            // password stays disabled.
            this.usernameEdit.setOnTextChangeListener(new AccountEditText.OnTextChangeListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onTextChanged(String s) {
                    if (!PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 841, new Class[]{String.class}, Void.TYPE).isSupported) {
                        if (s.length() > 0 && Auth_PublicActivity.this.passwordEdit.getText().length() > 0) {
                            Auth_PublicActivity.this.loginButton.setEnabled(true);
                        } else {
                            Auth_PublicActivity.this.loginButton.setEnabled(false);
                        }

                    }
                }
            });
            this.passwordEdit.setOnTextChangeListener(new AccountEditText.OnTextChangeListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onTextChanged(String s) {
                    if (!PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 806, new Class[]{String.class}, Void.TYPE).isSupported) {
                        if (s.length() > 0 && Auth_PublicActivity.this.usernameEdit.getText().length() > 0) {
                            Auth_PublicActivity.this.loginButton.setEnabled(true);
                        } else {
                            Auth_PublicActivity.this.loginButton.setEnabled(false);
                        }

                    }
                }
            });
            // Tapping login always switches to account auth, so an earlier enterprise attempt does
            // not decide which form loginWithFields reads.
            this.loginButton.setOnClickListener(new OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 807, new Class[]{View.class}, Void.TYPE).isSupported) {
                        Auth_PublicActivity.this.isBoxAuth = true;
                        Auth_PublicActivity.this.loginWithFields(false);
                    }
                }
            });
            this.fastLoginButton = this.findViewById(R.id.btn_fast_login);
            // Opens the fast SMS panel. The enterprise and foreign panels are hidden outright
            // first, so only the account panel slides out.
            this.fastLoginButton.setOnClickListener(new OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 808, new Class[]{View.class}, Void.TYPE).isSupported) {
                        Auth_PublicActivity.this.isFastLoginShown = true;
                        Auth_PublicActivity.this.pendingEnterpriseSwitch = false;
                        Auth_PublicActivity.this.isEnterpriseViewShown = false;
                        Auth_PublicActivity.this.isForeignViewShown = false;
                        Auth_PublicActivity.this.enterpriseAuthView.setVisibility(View.GONE);
                        Auth_PublicActivity.this.foreignAuthView.setVisibility(View.GONE);
                        Auth_PublicActivity.this.boxAuthView.startAnimation(Auth_PublicActivity.this.slideOutLeftAnim);
                        Auth_PublicActivity.this.fastLoginView.startAnimation(Auth_PublicActivity.this.slideInRightAnim);
                    }
                }
            });
            // The fast-login entry is hidden unless the feature flag is on, the locale is not
            // English and the build is not a private cloud. onActivityResult repeats this check
            // after request 1300.
            if (!AppConstants.enableFastLogin || CommonUtils.isEnglishLocale(ContextBase.getInstance()) || EnvironmentUtils.isPrivateCloud()) {
                this.fastLoginButton.setVisibility(View.GONE);
            }

            this.authSwitcherButton = this.findViewById(R.id.btn_auth_switcher);
            TextView switcherDivider = this.findViewById(R.id.switcher_divider);
            // The enterprise SSO type decides what this switch does. ad_box and only_ad show the
            // enterprise panel. sso_box and sso_redirect open ThirdLoginWebActivity instead. Any
            // other type also shows the enterprise panel, so the outer and inner panel branches
            // take the same steps.
            this.authSwitcherButton.setOnClickListener(new OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 809, new Class[]{View.class}, Void.TYPE).isSupported) {
                        if (!Auth_PublicActivity.this.authConfig.getEnterpriseSsoLoginType().equals("ad_box") && !Auth_PublicActivity.this.authConfig.getEnterpriseSsoLoginType().equals("only_ad")) {
                            if (!Auth_PublicActivity.this.authConfig.getEnterpriseSsoLoginType().equals("sso_box") && !Auth_PublicActivity.this.authConfig.getEnterpriseSsoLoginType().equals("sso_redirect")) {
                                Auth_PublicActivity.this.isEnterpriseViewShown = true;
                                Auth_PublicActivity.this.pendingEnterpriseSwitch = false;
                                Auth_PublicActivity.this.isFastLoginShown = false;
                                Auth_PublicActivity.this.isForeignViewShown = false;

                                Auth_PublicActivity.this.enterpriseAuthView.setVisibility(View.VISIBLE);

                                Auth_PublicActivity.this.boxAuthView.startAnimation(Auth_PublicActivity.this.slideOutLeftAnim);
                                Auth_PublicActivity.this.enterpriseAuthView.startAnimation(Auth_PublicActivity.this.slideInRightAnim);
                                Auth_PublicActivity.this.foreignAuthView.setVisibility(View.GONE);
                            } else {
                                Auth_PublicActivity.this.startThirdLoginWeb();
                            }
                        } else {
                            Auth_PublicActivity.this.isEnterpriseViewShown = true;
                            Auth_PublicActivity.this.pendingEnterpriseSwitch = false;
                            Auth_PublicActivity.this.isFastLoginShown = false;
                            Auth_PublicActivity.this.isForeignViewShown = false;
                            Auth_PublicActivity.this.enterpriseAuthView.setVisibility(View.VISIBLE);

                            Auth_PublicActivity.this.boxAuthView.startAnimation(Auth_PublicActivity.this.slideOutLeftAnim);
                            Auth_PublicActivity.this.enterpriseAuthView.startAnimation(Auth_PublicActivity.this.slideInRightAnim);
                            Auth_PublicActivity.this.foreignAuthView.setVisibility(View.GONE);
                        }

                    }
                }
            });
            this.foreignSwitcher = this.findViewById(R.id.btn_foreign_switcher);
            this.foreignSwitcher.setOnClickListener(new OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 810, new Class[]{View.class}, Void.TYPE).isSupported) {
                        Auth_PublicActivity.this.isEnterpriseViewShown = false;
                        Auth_PublicActivity.this.pendingEnterpriseSwitch = false;
                        Auth_PublicActivity.this.isFastLoginShown = false;
                        Auth_PublicActivity.this.isForeignViewShown = true;
                        Auth_PublicActivity.this.foreignAuthView.setVisibility(View.VISIBLE);
                        Auth_PublicActivity.this.boxAuthView.startAnimation(Auth_PublicActivity.this.slideOutLeftAnim);
                        Auth_PublicActivity.this.foreignAuthView.startAnimation(Auth_PublicActivity.this.slideInRightAnim);
                    }
                }
            });
            this.enterpriseAuthView = this.findViewById(R.id.View_enterprise_auth);
            this.foreignAuthView = this.findViewById(R.id.view_foreign_auth);
            this.enterpriseUsernameEdit = this.findViewById(R.id.edit_user_enterprise);
            this.enterpriseUsernameEdit.setHint(R.string.hint_enterprise_login_input);
            this.enterprisePasswordEdit = this.findViewById(R.id.edit_password_enterprise);
            this.enterpriseLoginButton = this.findViewById(R.id.btn_login_enterprise);
            this.enterpriseUsernameEdit.setAccountMode(true, false);
            this.enterprisePasswordEdit.setAccountMode(false, false);
            this.enterprisePasswordEdit.hidePassword();
            this.enterprisePasswordEdit.setHint(R.string.login_password_hint);
            this.enterpriseUsernameEdit.setOnUsernameChangeListener(this.passwordEdit);
            this.enterprisePasswordEdit.setOnPasswordChangeListener(this);
            this.enterpriseUsernameEdit.setOnTextChangeListener(new AccountEditText.OnTextChangeListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onTextChanged(String s) {
                    if (!PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 811, new Class[]{String.class}, Void.TYPE).isSupported) {
                        if (s.length() > 0 && Auth_PublicActivity.this.enterprisePasswordEdit.getText().length() > 0) {
                            Auth_PublicActivity.this.enterpriseLoginButton.setEnabled(true);
                        } else {
                            Auth_PublicActivity.this.enterpriseLoginButton.setEnabled(false);
                        }

                    }
                }
            });
            this.enterprisePasswordEdit.setOnTextChangeListener(new AccountEditText.OnTextChangeListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onTextChanged(String s) {
                    if (!PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 812, new Class[]{String.class}, Void.TYPE).isSupported) {
                        if (s.length() > 0 && Auth_PublicActivity.this.enterpriseUsernameEdit.getText().length() > 0) {
                            Auth_PublicActivity.this.enterpriseLoginButton.setEnabled(true);
                        } else {
                            Auth_PublicActivity.this.enterpriseLoginButton.setEnabled(false);
                        }

                    }
                }
            });
            // Enterprise login sets isBoxAuth false, so loginWithFields reads the enterprise
            // fields and doLogin sends auth_type_ent.
            this.enterpriseLoginButton.setOnClickListener(new OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 813, new Class[]{View.class}, Void.TYPE).isSupported) {
                        Auth_PublicActivity.this.isBoxAuth = false;
                        Auth_PublicActivity.this.loginWithFields(false);
                    }
                }
            });
            this.enterpriseAuthSwitcher = this.findViewById(R.id.btn_auth_switcher_enterprise);
            // Slides the enterprise panel out to the right and the account panel back in.
            // slideInLeftAnim makes the account panel visible as it starts.
            this.enterpriseAuthSwitcher.setOnClickListener(new OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 814, new Class[]{View.class}, Void.TYPE).isSupported) {
                        Auth_PublicActivity.this.pendingEnterpriseSwitch = true;
                        Auth_PublicActivity.this.isEnterpriseViewShown = false;
                        Auth_PublicActivity.this.isFastLoginShown = false;
                        Auth_PublicActivity.this.isForeignViewShown = false;
                        Auth_PublicActivity.this.enterpriseAuthView.startAnimation(Auth_PublicActivity.this.slideOutRightAnim);
                        Auth_PublicActivity.this.boxAuthView.startAnimation(Auth_PublicActivity.this.slideInLeftAnim);
                    }
                }
            });
            this.foreignRegionCode = this.findViewById(R.id.foreign_region_code);
            // An English-language locale presets both region codes to "+1"; other languages keep
            // the layout's default text.
            String loginLanguage = ContextBase.getInstance().getResources().getConfiguration().locale.getLanguage();
            if (loginLanguage.startsWith("en")) {
                this.foreignRegionCode.setText("+1");
            }

            // The region picker opens as request 603, and its returned region_code replaces this
            // label.
            this.foreignRegionCode.setOnClickListener(new OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 815, new Class[]{View.class}, Void.TYPE).isSupported) {
                        Intent intent = new Intent(Auth_PublicActivity.this, RegionSelectorActivity.class);
                        Auth_PublicActivity.this.startActivityForResult(intent, 603);
                    }
                }
            });
            this.foreignUsernameEdit = this.findViewById(R.id.edit_user_foreign);
            this.foreignUsernameEdit.setHint(R.string.hint_fast_login_input);
            this.foreignUsernameEdit.setAccountMode(true, false);
            this.foreignUsernameEdit.setOnUsernameChangeListener(this.passwordEdit);
            this.foreignUsernameEdit.setOnTextChangeListener(new AccountEditText.OnTextChangeListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onTextChanged(String s) {
                    if (!PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 817, new Class[]{String.class}, Void.TYPE).isSupported) {
                        // Foreign login needs a non-empty password and a number that
                        // StringUtils.isPhoneNumber accepts in region-dash-number form. For
                        // example, region "+1" with "5551234" is checked as "+1-5551234".
                        String fullPhone = Auth_PublicActivity.this.foreignRegionCode.getText().toString() + "-" + Auth_PublicActivity.this.foreignUsernameEdit.getText();
                        if (Auth_PublicActivity.this.foreignPasswordEdit.getText().length() > 0 && StringUtils.isPhoneNumber(fullPhone)) {
                            Auth_PublicActivity.this.foreignLoginButton.setEnabled(true);
                        } else {
                            Auth_PublicActivity.this.foreignLoginButton.setEnabled(false);
                        }

                    }
                }
            });
            this.foreignPasswordEdit = this.findViewById(R.id.edit_password_foreign);
            this.foreignPasswordEdit.setAccountMode(false, false);
            this.foreignPasswordEdit.hidePassword();
            this.foreignPasswordEdit.setHint(R.string.login_password_hint);
            this.foreignPasswordEdit.setOnPasswordChangeListener(this);
            this.foreignPasswordEdit.setOnTextChangeListener(new AccountEditText.OnTextChangeListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onTextChanged(String s) {
                    if (!PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 818, new Class[]{String.class}, Void.TYPE).isSupported) {
                        String fullPhone = Auth_PublicActivity.this.foreignRegionCode.getText().toString() + "-" + Auth_PublicActivity.this.foreignUsernameEdit.getText();
                        if (s.length() > 0 && StringUtils.isPhoneNumber(fullPhone)) {
                            Auth_PublicActivity.this.foreignLoginButton.setEnabled(true);
                        } else {
                            Auth_PublicActivity.this.foreignLoginButton.setEnabled(false);
                        }

                    }
                }
            });
            this.foreignLoginButton = this.findViewById(R.id.btn_login_foreign);
            this.foreignLoginButton.setOnClickListener(new OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 819, new Class[]{View.class}, Void.TYPE).isSupported) {
                        // The username sent is the same region-dash-number string the listeners
                        // validated. It is submitted as account auth with auto login false, so the
                        // progress bar shows.
                        String username = Auth_PublicActivity.this.foreignRegionCode.getText().toString() + "-" + Auth_PublicActivity.this.foreignUsernameEdit.getText();
                        String password = Auth_PublicActivity.this.foreignPasswordEdit.getText();
                        Auth_PublicActivity.this.isBoxAuth = true;
                        Auth_PublicActivity.this.doLogin(username, password, false);
                    }
                }
            });
            this.findPasswordForeignButton = this.findViewById(R.id.btn_find_password_foreign);
            this.findPasswordForeignButton.setOnClickListener(new OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 820, new Class[]{View.class}, Void.TYPE).isSupported) {
                        // Password recovery from the foreign panel passes type TYPE_MOBILE. The
                        // menu's findPassword opens the same screen without a type.
                        if (CommonUtils.getNetworkType(Auth_PublicActivity.this) != 3) {
                            Intent intent = new Intent(Auth_PublicActivity.this, FindPasswordActivity.class);
                            intent.putExtra("type", "TYPE_MOBILE");
                            Auth_PublicActivity.this.startActivity(intent);
                        } else {
                            CommonUtils.showErrorDialog(Auth_PublicActivity.this, Auth_PublicActivity.this.getString(R.string.info), Auth_PublicActivity.this.getString(R.string.network_error));
                        }

                    }
                }
            });
            this.foreignAuthSwitcher = this.findViewById(R.id.btn_auth_switcher_foreign);
            this.foreignAuthSwitcher.setOnClickListener(new OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 821, new Class[]{View.class}, Void.TYPE).isSupported) {
                        // Returns from the foreign panel to the account panel, mirroring the
                        // enterprise panel's switcher.
                        Auth_PublicActivity.this.pendingEnterpriseSwitch = true;
                        Auth_PublicActivity.this.isEnterpriseViewShown = false;
                        Auth_PublicActivity.this.isFastLoginShown = false;
                        Auth_PublicActivity.this.isForeignViewShown = false;
                        Auth_PublicActivity.this.foreignAuthView.startAnimation(Auth_PublicActivity.this.slideOutRightAnim);
                        Auth_PublicActivity.this.boxAuthView.startAnimation(Auth_PublicActivity.this.slideInLeftAnim);
                    }
                }
            });
            this.fastRegionCode = this.findViewById(R.id.fast_region_code);
            if (loginLanguage.startsWith("en")) {
                this.fastRegionCode.setText("+1");
            }

            // The fast panel's region picker opens as request 604, and its result updates
            // fastRegionCode.
            this.fastRegionCode.setOnClickListener(new OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 822, new Class[]{View.class}, Void.TYPE).isSupported) {
                        Intent intent = new Intent(Auth_PublicActivity.this, RegionSelectorActivity.class);
                        Auth_PublicActivity.this.startActivityForResult(intent, 604);
                    }
                }
            });
            this.fastLoginView = this.findViewById(R.id.View_fast_login);
            this.fastAuthButton = this.findViewById(R.id.btn_login_fastauth);
            this.phoneEdit = this.findViewById(R.id.edit_phone);
            this.phoneEdit.hideDropdownLayouts();
            this.phoneEdit.setPattern(3);
            this.phoneEdit.setOnTextChangeListener(new AccountEditText.OnTextChangeListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onTextChanged(String s) {
                    if (!PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 823, new Class[]{String.class}, Void.TYPE).isSupported) {
                        // The send button follows the same region-dash-number phone check as the
                        // foreign panel, and only needs the number field to be non-empty.
                        String fullPhone = Auth_PublicActivity.this.fastRegionCode.getText().toString() + "-" + Auth_PublicActivity.this.phoneEdit.getText();
                        if (s.length() > 0 && StringUtils.isPhoneNumber(fullPhone)) {
                            Auth_PublicActivity.this.fastAuthButton.setEnabled(true);
                        } else {
                            Auth_PublicActivity.this.fastAuthButton.setEnabled(false);
                        }

                    }
                }
            });
            this.phoneEdit.setHint(R.string.hint_fast_login_input);
            this.fastAuthButton.setOnClickListener(new OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 824, new Class[]{View.class}, Void.TYPE).isSupported) {
                        // The fast panel does not sign in directly: sendSmsCode requests a code
                        // and then opens SendSmsActivity as request 500.
                        Auth_PublicActivity.this.sendSmsCode();
                    }
                }
            });
            this.toBoxLoginButton = this.findViewById(R.id.btn_to_box_login);
            this.toBoxLoginButton.setOnClickListener(new OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 825, new Class[]{View.class}, Void.TYPE).isSupported) {
                        // Slides the fast panel out and the account panel back in.
                        Auth_PublicActivity.this.pendingEnterpriseSwitch = true;
                        Auth_PublicActivity.this.isFastLoginShown = false;
                        Auth_PublicActivity.this.isEnterpriseViewShown = false;
                        Auth_PublicActivity.this.isForeignViewShown = false;
                        Auth_PublicActivity.this.fastLoginView.startAnimation(Auth_PublicActivity.this.slideOutRightAnim);
                        Auth_PublicActivity.this.boxAuthView.startAnimation(Auth_PublicActivity.this.slideInLeftAnim);
                    }
                }
            });
        }

    }

    private boolean isLoginInfoMissing() {
        // True only when no session id is stored and at least one of domain and password is empty.
        // Examples: session "", domain "a", password "" gives true; session "s" gives false
        // whatever else is stored.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 787, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        } else {
            return TextUtils.isEmpty(this.userInfo.getSessionId()) && (TextUtils.isEmpty(this.userInfo.getDomain()) || TextUtils.isEmpty(this.userInfo.getPasswd()));
        }
    }

    private void fillSavedCredentials() {
        // Fills the active form from preferences. The saved domain is always copied; the password
        // is copied only when isLoginInfoMissing is false. Example: no session, domain "a" and
        // password "" give a missing result, so only "a" is shown. Called in onCreate, and on
        // request 100 result 200 before an auto login.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 786, new Class[0], Void.TYPE).isSupported) {
            if (this.isBoxAuth) {
                this.usernameEdit.setText(this.userInfo.getDomain());
                if (!this.isLoginInfoMissing()) {
                    this.passwordEdit.setText(this.userInfo.getPasswd());
                }
            } else {
                this.enterpriseUsernameEdit.setText(this.userInfo.getDomain());
                if (!this.isLoginInfoMissing()) {
                    this.enterprisePasswordEdit.setText(this.userInfo.getPasswd());
                }
            }

        }
    }

    private Bundle buildLaunchBundle() {
        // Builds the bundle for LoginTypeManager.startDefaultLogin, passing on the launch intent's
        // extras. sid, challenge, showMessage and OpenFolder are copied even when null. The share,
        // link, redirect, permission and lock groups are copied only when their leading value is
        // set. AuthResultHandler.onCancel builds a similar bundle, but skips an empty showMessage
        // and adds location_folder.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 774, new Class[0], Bundle.class);
        if (proxyResult.isSupported) {
            return (Bundle) proxyResult.result;
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("sid", this.getIntent().getStringExtra("sid"));
            bundle.putString("challenge", this.getIntent().getStringExtra("challenge"));
            bundle.putString("showMessage", this.getIntent().getStringExtra("showMessage"));
            bundle.putSerializable("OpenFolder", (FileEntity) this.getIntent().getSerializableExtra("OpenFolder"));
            if (this.isShareToBox) {
                bundle.putBoolean("box.intent.share.to.box", true);
                bundle.putStringArrayList("box.intent.share.to.box.paths", this.sharePaths);
                bundle.putInt("box.intent.share.scene.type", this.shareSceneType);
            }

            if (!TextUtils.isEmpty(this.linkSave)) {
                bundle.putString("box_intent_link_save", this.linkSave);
                bundle.putString("box_intent_link_date", this.linkDate);
                bundle.putString("box_intent_link_persion", this.linkPerson);
                // An empty file password is still forwarded, because only null is excluded, while
                // an empty link token is dropped.
                if (this.linkFilePassword != null) {
                    bundle.putString("box_intent_link_file_password", this.linkFilePassword);
                }

                if (!TextUtils.isEmpty(this.linkToken)) {
                    bundle.putString("box_intent_link_token", this.linkToken);
                }
            }

            if (!TextUtils.isEmpty(this.zofficeRedirectUrl)) {
                bundle.putString("zoffice_redirect_url", this.zofficeRedirectUrl);
            }

            if (!TextUtils.isEmpty(this.permissionUrl)) {
                bundle.putString("box_intent_permission_url", this.permissionUrl);
            }

            // The whole lock group is keyed on lockUid. The other four values are forwarded
            // whenever the uid is set, even if they are null.
            if (!TextUtils.isEmpty(this.lockUid)) {
                bundle.putString("box_intent_lock_uid", this.lockUid);
                bundle.putString("box_intent_lock_file_neid", this.lockFileNeid);
                bundle.putString("box_intent_lock_file_nsid", this.lockFileNsid);
                bundle.putString("box_intent_lock_file_path", this.lockFilePath);
                bundle.putString("box_intent_lock_file_path_type", this.lockFilePathType);
            }

            return bundle;
        }
    }

    private boolean tryAutoLogin() {
        // Returns true when it has already left for the default login screen and finished this
        // activity. Callers run goAuth only on false. It leaves when isLoginInfoMissing is true
        // and the router exists.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 775, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        } else if (this.isLoginInfoMissing() && this.authRouter != null) {
            Bundle bundle = this.buildLaunchBundle();
            this.authRouter.startDefaultLogin(this, bundle);
            this.finish();
            return true;
        } else {
            return false;
        }
    }

    private void sendSmsCode() {
        // Requests an SMS code for the fast panel's number. Region "+86" sends the bare number;
        // any other region is prefixed. For example, "+1" with "5551234" sends "+1-5551234".
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 773, new Class[0], Void.TYPE).isSupported) {
            String username = this.phoneEdit.getText();
            String regionCode = this.fastRegionCode.getText().toString();
            if (!regionCode.equals("+86")) {
                username = regionCode + "-" + username;
            }

            SendSmsRequest request = new SendSmsRequest(this);
            request.setParams(username, 1);
            final String phoneNumber = username;
            RequestManager.requestObject(request, new JsonObjectCallback<JSONObject>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onResult(int statusCode, org.json.JSONObject response) {
                    if (!PatchProxy.proxy(new Object[]{statusCode, response}, this, changeQuickRedirect, false, 830, new Class[]{Integer.TYPE, org.json.JSONObject.class}, Void.TYPE).isSupported) {
                        if (statusCode == 200) {
                            // A handler is created in progress-bar mode only if no earlier attempt
                            // left one; its constructor shows the loading view. onLoginStart then
                            // hides that view 100 ms later, and with a custom auth configuration
                            // moves to the default login.
                            if (Auth_PublicActivity.this.authCallback == null) {
                                Auth_PublicActivity.this.authCallback = Auth_PublicActivity.this.new AuthResultHandler(false);
                            }

                            Intent sendSmsIntent = new Intent(Auth_PublicActivity.this, SendSmsActivity.class);
                            sendSmsIntent.putExtra("box_intent_check_sms", phoneNumber);
                            Auth_PublicActivity.this.startActivityForResult(sendSmsIntent, 500);
                            Auth_PublicActivity.this.authCallback.onLoginStart();
                            Toast.makeText(Auth_PublicActivity.this, R.string.text_captcha_sended, Toast.LENGTH_SHORT).show();
                        } else {
                            if (response != null) {
                                String message = response.optString(ResponseKeys.messageKey);
                                Toast.makeText(Auth_PublicActivity.this, message, Toast.LENGTH_SHORT).show();
                            }

                            // After a failed send the preinstalled-domain check runs. A null
                            // response skips only the toast.
                            DomainConfigLoader.checkPreinstallDomain();
                        }

                    }
                }
            });
        }
    }

    private void showSplashAd() {
        // Only an ad code of 1 in the launch intent starts the countdown. A missing extra (-1) or
        // any other value shows the default splash and goes straight to startAuthFlow.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 763, new Class[0], Void.TYPE).isSupported) {
            this.splashImage.setVisibility(View.VISIBLE);
            this.copyrightView.setVisibility(View.VISIBLE);
            int adCode = this.getIntent().getIntExtra("box_intent_ad_code", -1);
            String adName = this.getIntent().getStringExtra("box_intent_ad_name");
            String adPath = this.getIntent().getStringExtra("box_intent_ad_path");
            if (adCode == 1) {
                Message message = this.splashHandler.obtainMessage(1);
                this.splashHandler.sendMessage(message);
                if (!StringUtils.isEmpty(adName)) {
                    // bundled drawable first, then the downloaded ad cache
                    int resId = this.getResources().getIdentifier(adName, "drawable", this.getPackageName());
                    // getIdentifier returns 0 when no drawable has that name, which sends the
                    // lookup on to the cached file and then to the default image.
                    if (resId > 0) {
                        this.splashImage.setImageDrawable(this.getResources().getDrawable(resId));
                    } else {
                        File file = new File(FileSizeUtil.getCacheDir(), "adCaches");
                        // requestSplashAd downloads ads into this same adCaches directory under
                        // their names, and this lookup appends ".png" to the name.
                        String path = file.getAbsolutePath() + "/" + adName + ".png";
                        if (new File(path).exists()) {
                            Bitmap bmp = BitmapFactory.decodeFile(path);
                            this.splashImage.setImageBitmap(bmp);
                        } else {
                            this.splashImage.setImageDrawable(this.getResources().getDrawable(R.drawable.bg_login_splash));
                        }
                    }
                } else {
                    this.splashImage.setImageDrawable(this.getResources().getDrawable(R.drawable.bg_login_splash));
                }
            } else {
                this.splashImage.setImageDrawable(this.getResources().getDrawable(R.drawable.bg_login_splash));
                ContextBase.isSplashShow = true;
                this.startAuthFlow();
            }

        }
    }

    private void startThirdLoginWeb() {
        // Opens ThirdLoginWebActivity as request 605, the same code oauthLogin uses, so a 10010
        // result from either opens the main screen.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 796, new Class[0], Void.TYPE).isSupported) {
            Intent intent = new Intent(this, ThirdLoginWebActivity.class);
            this.startActivityForResult(intent, 605);
        }
    }

    public void showToast(final int message, final int duration) {
        // Same as the CharSequence overload but takes a string resource id. Both overloads
        // overwrite the one stored toast.
        if (!PatchProxy.proxy(new Object[]{message, duration}, this, changeQuickRedirect, false, 783, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            this.runOnUiThread(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 832, new Class[0], Void.TYPE).isSupported) {
                        Auth_PublicActivity.this.toast = Toast.makeText(Auth_PublicActivity.this, message, duration);
                        Auth_PublicActivity.this.toast.show();
                    }
                }
            });
        }
    }

    private void requestSplashAd() {
        // Fetches the ad list for a later launch. A status of 1 yields a data array, and each
        // entry with both a name and a path is downloaded into adCaches under its name. A null
        // response or any other status does nothing, and a malformed array is only logged.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 764, new Class[0], Void.TYPE).isSupported) {
            // screens taller than 16:9 get the tall splash image
            String resolution = DisplayUtils.getScreenRatio(this) > 1.7777777910232544 ? "1080*2340" : "1080*1920";
            BaseRequest request = new LoginSplashRequest(this);
            request.addParam(RequestKeys.platformKey, "Android");
            request.addParam(RequestKeys.typeKey, "ad");
            request.addParam(RequestKeys.languageKey, ServerConfig.getInstance().getCurrentLanguage(ContextBase.getInstance()));
            // Example: a ratio of 2.17 sends "1080*2340". Exactly 16/9 as a double, 1.7777…78, is
            // below the threshold 1.7777777910… and sends "1080*1920".
            request.addParam(RequestKeys.resolutionKey, resolution);
            RequestManager.requestObject(request, new JsonObjectCallback<JSONObject>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onResult(int statusCode, org.json.JSONObject response) {
                    if (!PatchProxy.proxy(new Object[]{statusCode, response}, this, changeQuickRedirect, false, 816, new Class[]{Integer.TYPE, org.json.JSONObject.class}, Void.TYPE).isSupported) {
                        if (response == null) {
                            return;
                        }

                        try {
                            if (response.optInt(ResponseKeys.statusKey) == 1) {
                                JSONArray adList = response.getJSONArray(ResponseKeys.dataKey);
                                for (int i = 0; i < adList.length(); i++) {
                                    org.json.JSONObject ad = adList.getJSONObject(i);
                                    String adName = ad.optString(ResponseKeys.nameKey);
                                    String adUrl = ad.optString(ResponseKeys.pathKey);
                                    if (!StringUtils.isEmpty(adName) && !StringUtils.isEmpty(adUrl)) {
                                        ImageDownloader.getInstance().download(adUrl, new File(FileSizeUtil.getCacheDir(), "adCaches").getAbsolutePath(), adName, null);
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    }

    private void loadSlideAnimations() {
        // The four slide animations are loaded once and shared by all panels. boxAuthView is the
        // only view started with slideInLeftAnim or slideOutLeftAnim, so their listeners show it
        // as it starts sliding in and hide it once it has slid out. The right-hand animations have
        // no listeners, so callers make a side panel visible before sliding it in.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 772, new Class[0], Void.TYPE).isSupported) {
            this.slideInLeftAnim = AnimationUtils.loadAnimation(this, R.anim.auth_slide_in_left);
            this.slideInRightAnim = AnimationUtils.loadAnimation(this, R.anim.auth_slide_in_right);
            this.slideOutLeftAnim = AnimationUtils.loadAnimation(this, R.anim.auth_slide_out_left);
            this.slideOutRightAnim = AnimationUtils.loadAnimation(this, R.anim.auth_slide_out_right);
            this.slideInLeftAnim.setAnimationListener(new Animation.AnimationListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onAnimationStart(Animation animation) {
                    if (!PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 826, new Class[]{Animation.class}, Void.TYPE).isSupported) {
                        Auth_PublicActivity.this.boxAuthView.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            this.slideOutLeftAnim.setAnimationListener(new Animation.AnimationListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onAnimationEnd(Animation animation) {
                    if (!PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 829, new Class[]{Animation.class}, Void.TYPE).isSupported) {
                        Auth_PublicActivity.this.boxAuthView.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationStart(Animation animation) {
                }
            });
        }
    }

    private void startAuthFlow() {
        // Runs once the splash is finished or skipped. Unless the launch intent carries
        // box_intent_app_start true, it only uncovers the forms. Otherwise it offers to open
        // another app when the build is not a private cloud and the package named in the literal
        // is installed and is not this app. Cancelling that dialog, or skipping it, tries
        // tryAutoLogin and then goAuth.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 765, new Class[0], Void.TYPE).isSupported) {
            if (this.getIntent().getBooleanExtra("box_intent_app_start", false)) {
                boolean installed = AppUtils.isAppInstalled(this, "com.valdenex.filez");
                if (!EnvironmentUtils.isPrivateCloud() && installed && !AppUtils.getAppPackageName(this).equals("com.valdenex.filez")) {
                    Dialogs.showConfirmDialog(this, R.string.info, R.string.launch_dialog_ok, R.string.launch_dialog_info, new Dialogs.ConfirmListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onConfirm() {
                            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 827, new Class[0], Void.TYPE).isSupported) {
                                // Confirming hands the user to the other app and closes this
                                // screen without any sign-in attempt.
                                AppUtils.launchApp(Auth_PublicActivity.this, "com.valdenex.filez");
                                Auth_PublicActivity.this.finish();
                            }
                        }

                        @Override
                        public void onCancel() {
                            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 828, new Class[0], Void.TYPE).isSupported) {
                                if (!Auth_PublicActivity.this.tryAutoLogin()) {
                                    Auth_PublicActivity.this.goAuth();
                                }
                            }
                        }
                    });
                } else if (!this.tryAutoLogin()) {
                    this.goAuth();
                }
            } else {
                this.splashImage.setVisibility(View.GONE);
                this.copyrightView.setVisibility(View.GONE);
            }
        }
    }

    private void readShareIntent() {
        // When the share flag is false, the previous paths and scene type are left as they were.
        // Both bundle builders ignore them, because they check isShareToBox first.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 771, new Class[0], Void.TYPE).isSupported) {
            this.isShareToBox = this.getIntent().getBooleanExtra("box.intent.share.to.box", false);
            if (this.isShareToBox) {
                this.sharePaths = this.getIntent().getStringArrayListExtra("box.intent.share.to.box.paths");
                this.shareSceneType = this.getIntent().getIntExtra("box.intent.share.scene.type", 1);
            }
        }
    }

    private void showSplashAndLoad() {
        // The countdown or direct flow starts before the ad request, so the ad fetched here only
        // serves later launches through the cache.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 762, new Class[0], Void.TYPE).isSupported) {
            this.showSplashAd();
            this.requestSplashAd();
        }
    }

    private void doLogin(String username, String password, boolean isAutoLogin) {
        if (!PatchProxy.proxy(new Object[]{username, password, isAutoLogin}, this, changeQuickRedirect, false, 781, new Class[]{String.class, String.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            if (this.isBoxAuth) {
                this.authController.setAuthType("auth_type_box");
            } else {
                this.authController.setAuthType("auth_type_ent");
            }

            this.authCallback = new Auth_PublicActivity.AuthResultHandler(isAutoLogin);
            this.authController.setAutoLogin(isAutoLogin);
            this.authController.fetchOauthConfig(this.authCallback);
            this.authController.login(username, password, "");
        }
    }

    private void loginWithFields(boolean isAutoLogin) {
        // With network type 3, an auto login with a saved user id opens the main screen offline.
        // An auto login with an empty id does nothing, and a manual login shows network_error.
        // With any other type, the active form's fields go to doLogin.
        if (!PatchProxy.proxy(new Object[]{isAutoLogin}, this, changeQuickRedirect, false, 780, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            if (CommonUtils.getNetworkType(this) == 3) {
                if (isAutoLogin) {
                    if (!this.userInfo.getUserId().equals("")) {
                        ContextBase.userId = this.userInfo.getUserId();
                        Navigator.openMainDefault(this);
                        this.finish();
                        return;
                    }
                } else {
                    this.showToast(this.getString(R.string.network_error), Toast.LENGTH_SHORT);
                }

            } else {
                String username;
                String password;
                if (this.isBoxAuth) {
                    username = this.usernameEdit.getText();
                    password = this.passwordEdit.getText();
                } else {
                    username = this.enterpriseUsernameEdit.getText();
                    password = this.enterprisePasswordEdit.getText();
                }

                this.doLogin(username, password, isAutoLogin);
            }
        }
    }

    /**
     * An instance is registered in onCreate for the box.zalsatec.session.timeout action and
     * unregistered in onDestroy.
     */
    public class SessionOutReceiver extends BroadcastReceiver {
        public static ChangeQuickRedirect changeQuickRedirect;

        SessionOutReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
        }
    }

    public class AuthResultHandler implements AuthCallback {
        public static ChangeQuickRedirect changeQuickRedirect;
        private boolean isBoxMode;

        public AuthResultHandler(boolean config) {
            this.isBoxMode = config;
            this.showLoading();
        }

        @Override
        public void onLoginStart() {
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 846, new Class[0], Void.TYPE).isSupported) {
                // The first callback of an attempt starts hiding the loading view. With a custom
                // auth configuration it also moves to the default login with an empty bundle, so
                // none of the launch extras travel along.
                this.hideSplashDelayed();
                if (Auth_PublicActivity.this.authConfig.isAuthCustom()) {
                    LoginTypeManager.getInstance().startDefaultLogin(Auth_PublicActivity.this, new Bundle());
                    Auth_PublicActivity.this.finish();
                }

            }
        }

        @Override
        public void onLoginSuccess(String expiredToken) {
            if (!PatchProxy.proxy(new Object[]{expiredToken}, this, changeQuickRedirect, false, 854, new Class[]{String.class}, Void.TYPE).isSupported) {
                // Opens LoginResetPwdWebActivity with the given string as its token extra. This
                // activity stays open underneath.
                Intent intent = new Intent(Auth_PublicActivity.this, LoginResetPwdWebActivity.class);
                intent.putExtra("token", expiredToken);
                Auth_PublicActivity.this.startActivity(intent);
            }
        }

        @Override
        public void onLogout() {
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 850, new Class[0], Void.TYPE).isSupported) {
                // Clears the password in both the account and enterprise forms, whichever one was
                // active.
                Auth_PublicActivity.this.passwordEdit.setText("");
                Auth_PublicActivity.this.enterprisePasswordEdit.setText("");
            }
        }

        @Override
        public void onCancel() {
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 845, new Class[0], Void.TYPE).isSupported) {
                // Completes a sign-in. Guest mode goes off and existing tasks are cleared. Then
                // either the account name is saved for the active form or, after a gesture-lock
                // reset (request 500, result 501), the lock password and switch are cleared.
                Auth_PublicActivity.this.userInfo.setIsGusetMode(false);
                PreferenceStore.getInstance().setIsExitAppWhenFinishMain(false);
                AppManager.getInstance().clearTasks();
                if (!Auth_PublicActivity.this.isGestureLockReset) {
                    if (Auth_PublicActivity.this.isBoxAuth) {
                        Auth_PublicActivity.this.usernameEdit.saveAccount(true);
                    } else {
                        Auth_PublicActivity.this.enterpriseUsernameEdit.saveAccount(false);
                    }
                } else {
                    PreferenceStore.getInstance().setGuestureLockPassword("");
                    PreferenceStore.getInstance().setIsOpenGuesture(false);
                }

                String sid = Auth_PublicActivity.this.getIntent().getStringExtra("sid");
                String challenge = Auth_PublicActivity.this.getIntent().getStringExtra("challenge");
                // A non-empty challenge sends sid and challenge to ConfirmLoginActivity instead of
                // the main screen; sid may be null.
                if (!StringUtils.isEmpty(challenge)) {
                    Intent intent = new Intent(Auth_PublicActivity.this, ConfirmLoginActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("sid", sid);
                    intent.putExtra("challenge", challenge);
                    Auth_PublicActivity.this.startActivity(intent);
                    Auth_PublicActivity.this.finish();
                } else {
                    String showMessage = Auth_PublicActivity.this.getIntent().getStringExtra("showMessage");
                    // Builds the main screen's bundle from the launch intent and the fields
                    // onQueryParams and readShareIntent filled. showMessage is kept only if
                    // non-empty, and OpenFolder only if present, where it is also put under
                    // location_folder.
                    FileEntity openFolder = (FileEntity) Auth_PublicActivity.this.getIntent().getSerializableExtra("OpenFolder");
                    Bundle bundle = new Bundle();
                    if (Auth_PublicActivity.this.isShareToBox) {
                        bundle.putBoolean("box.intent.share.to.box", true);
                        bundle.putStringArrayList("box.intent.share.to.box.paths", Auth_PublicActivity.this.sharePaths);
                        bundle.putInt("box.intent.share.scene.type", Auth_PublicActivity.this.shareSceneType);
                    }

                    // Resets the stored copy path for the current ContextBase.userId before the
                    // main screen opens.
                    PreferenceStore.getInstance().setCopypath(ContextBase.userId, "");
                    if (!TextUtils.isEmpty(Auth_PublicActivity.this.linkSave)) {
                        bundle.putString("box_intent_link_save", Auth_PublicActivity.this.linkSave);
                        bundle.putString("box_intent_link_date", Auth_PublicActivity.this.linkDate);
                        bundle.putString("box_intent_link_persion", Auth_PublicActivity.this.linkPerson);
                        if (Auth_PublicActivity.this.linkFilePassword != null) {
                            bundle.putString("box_intent_link_file_password", Auth_PublicActivity.this.linkFilePassword);
                        }

                        if (!TextUtils.isEmpty(Auth_PublicActivity.this.linkToken)) {
                            bundle.putString("box_intent_link_token", Auth_PublicActivity.this.linkToken);
                        }
                    }

                    if (!TextUtils.isEmpty(Auth_PublicActivity.this.zofficeRedirectUrl)) {
                        bundle.putString("zoffice_redirect_url", Auth_PublicActivity.this.zofficeRedirectUrl);
                    }

                    if (!TextUtils.isEmpty(Auth_PublicActivity.this.permissionUrl)) {
                        bundle.putString("box_intent_permission_url", Auth_PublicActivity.this.permissionUrl);
                    }

                    if (!TextUtils.isEmpty(Auth_PublicActivity.this.lockUid)) {
                        bundle.putString("box_intent_lock_uid", Auth_PublicActivity.this.lockUid);
                        bundle.putString("box_intent_lock_file_neid", Auth_PublicActivity.this.lockFileNeid);
                        bundle.putString("box_intent_lock_file_nsid", Auth_PublicActivity.this.lockFileNsid);
                        bundle.putString("box_intent_lock_file_path", Auth_PublicActivity.this.lockFilePath);
                        bundle.putString("box_intent_lock_file_path_type", Auth_PublicActivity.this.lockFilePathType);
                    }

                    if (!StringUtils.isEmpty(showMessage)) {
                        bundle.putString("showMessage", showMessage);
                    }

                    if (openFolder != null) {
                        bundle.putSerializable("OpenFolder", openFolder);
                        bundle.putSerializable("location_folder", openFolder);
                    }

                    // a different real user signed in: drop the previous user's tasks
                    if (!TextUtils.isEmpty(PreferenceStore.getInstance().getPreUserId())
                            && !TextUtils.equals("guest", PreferenceStore.getInstance().getPreUserId())
                            && !TextUtils.equals(PreferenceStore.getInstance().getPreUserId(), PreferenceStore.getInstance().getUserId())) {
                        PreferenceStore.getInstance().setIsExitAppWhenFinishMain(false);
                        AppManager.getInstance().clearTasks();
                    }

                    // openMain receives the bundle built above, unlike the plain openMainDefault
                    // used by the offline, guest and web-login paths.
                    Navigator.openMain(Auth_PublicActivity.this, bundle);
                    Auth_PublicActivity.this.finish();
                }
            }
        }

        /**
         * Opens the second-factor SMS screen as request 700. Username and password come from the
         * form chosen by isBoxAuth.
         */
        @Override
        public void onLoginFailure(String tfaid, String sms) {
            // Request 700's result 701 completes through onCancel, and its 703 result retries
            // through onRetry when update checks are on.
            if (!PatchProxy.proxy(new Object[]{tfaid, sms}, this, changeQuickRedirect, false, 851, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
                Intent intent = new Intent(Auth_PublicActivity.this, SecondAuthSmsActivity.class);
                intent.putExtra("box_intent_check_tfaid", tfaid);
                intent.putExtra("box_intent_check_sms", sms);
                intent.putExtra("box_intent_check_username", Auth_PublicActivity.this.isBoxAuth ? Auth_PublicActivity.this.usernameEdit.getText() : Auth_PublicActivity.this.enterpriseUsernameEdit.getText());
                intent.putExtra("box_intent_check_password", Auth_PublicActivity.this.isBoxAuth ? Auth_PublicActivity.this.passwordEdit.getText() : Auth_PublicActivity.this.enterprisePasswordEdit.getText());
                Auth_PublicActivity.this.startActivityForResult(intent, 700);
            }
        }

        @Override
        public void onError(String url) {
            if (!PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 852, new Class[]{String.class}, Void.TYPE).isSupported) {
                // The given string goes to PasswordDueActivity as the expired-token extra under
                // request 800. A 801 result empties passwordEdit.
                Intent intent = new Intent(Auth_PublicActivity.this, PasswordDueActivity.class);
                intent.putExtra("box_intent_auth_password_expired_token", url);
                Auth_PublicActivity.this.startActivityForResult(intent, 800);
            }
        }

        @Override
        public void onTokenUpdate(String token) {
            if (!PatchProxy.proxy(new Object[]{token}, this, changeQuickRedirect, false, 853, new Class[]{String.class}, Void.TYPE).isSupported) {
                // Shows a dialog with the given text as the bind tip, plus the saved Android id
                // and Build.MODEL, each after its string-resource label. Copy puts both labelled
                // lines, joined by one space, on the clipboard; Cancel only closes the dialog.
                String deviceId = Auth_PublicActivity.this.getString(R.string.device_id) + ": " + Auth_PublicActivity.this.userInfo.getAndroidId();
                String deviceName = Auth_PublicActivity.this.getString(R.string.device_name) + ": " + Build.MODEL;
                final String deviceInfo = deviceId + " " + deviceName;
                View view = View.inflate(Auth_PublicActivity.this, R.layout.layout_need_bind, null);
                TextView bindTip = view.findViewById(R.id.bind_tip);
                TextView devName = view.findViewById(R.id.device_name);
                TextView devId = view.findViewById(R.id.device_id);
                bindTip.setText(token);
                devName.setText(deviceName);
                devId.setText(deviceId);
                CustomDialog.Builder builder = new CustomDialog.Builder(Auth_PublicActivity.this);
                builder.setTitle(R.string.info);
                builder.setContentView(view);
                builder.setPositiveButton(R.string.copy, new DialogInterface.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (!PatchProxy.proxy(new Object[]{dialog, which}, this, changeQuickRedirect, false, 856, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
                            StringUtils.copyToClipboard(deviceInfo, ContextBase.getInstance());
                            Toast.makeText(Auth_PublicActivity.this, R.string.copy_success, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                builder.create().show();
            }
        }

        @Override
        public void onFinish() {
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 849, new Class[0], Void.TYPE).isSupported) {
                // Reveals the password in whichever form isBoxAuth marks as active.
                if (Auth_PublicActivity.this.isBoxAuth) {
                    Auth_PublicActivity.this.passwordEdit.showPassword();
                } else {
                    Auth_PublicActivity.this.enterprisePasswordEdit.showPassword();
                }

            }
        }

        /**
         * Unless the network type is 3, clears ContextBase.accountId and runs UpdateTask with the
         * "no longer check" box; otherwise shows error_net.
         */
        @Override
        public void onRetry() {
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 847, new Class[0], Void.TYPE).isSupported) {
                // Reached from request 500 result 503, and from request 700 result 703 when update
                // checks are enabled.
                if (CommonUtils.getNetworkType(Auth_PublicActivity.this) != 3) {
                    ContextBase.accountId = "";
                    UpdateTask updater = new UpdateTask(Auth_PublicActivity.this);
                    updater.setIsShowNoLongerCheckBox(true);
                    updater.execute(new Void[0]);
                } else {
                    CommonUtils.showErrorDialog(Auth_PublicActivity.this, Auth_PublicActivity.this.getString(R.string.info), Auth_PublicActivity.this.getString(R.string.error_net));
                }

            }
        }

        @Override
        public void onReset() {
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 848, new Class[0], Void.TYPE).isSupported) {
                // Opens SendEmailActivity as request 400 with usernameEdit's text as the email
                // extra. A 401 result retries the form login manually.
                Intent intent = new Intent(Auth_PublicActivity.this, SendEmailActivity.class);
                intent.putExtra("box_intent_check_email", Auth_PublicActivity.this.usernameEdit.getText());
                Auth_PublicActivity.this.startActivityForResult(intent, 400);
            }
        }

        public void hideSplashDelayed() {
            // Defers hideLoading by 100 ms through splashImage.postDelayed, so it runs on the UI
            // thread.
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 844, new Class[0], Void.TYPE).isSupported) {
                Auth_PublicActivity.this.splashImage.postDelayed(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void run() {
                        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 855, new Class[0], Void.TYPE).isSupported) {
                            AuthResultHandler.this.hideLoading();
                        }
                    }
                }, 100L);
            }
        }

        public void showLoading() {
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 843, new Class[0], Void.TYPE).isSupported) {
                // Called from the constructor, so building a handler shows its indicator at once.
                if (this.isBoxMode) {
                    Auth_PublicActivity.this.copyrightView.setVisibility(View.VISIBLE);
                } else {
                    Auth_PublicActivity.this.loginProgressBar.setVisibility(ProgressBar.VISIBLE);
                }

            }
        }

        void hideLoading() {
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 842, new Class[0], Void.TYPE).isSupported) {
                // Always hides the splash image too, so the first login callback uncovers the form
                // as it removes the indicator that showLoading chose.
                Auth_PublicActivity.this.splashImage.setVisibility(View.GONE);
                if (this.isBoxMode) {
                    Auth_PublicActivity.this.copyrightView.setVisibility(View.GONE);
                } else {
                    Auth_PublicActivity.this.loginProgressBar.setVisibility(ProgressBar.INVISIBLE);
                }

            }
        }
    }
}
