/*
 * Runs the password sign-in screen of the auth module. onCreate reads the launch Intent's extras
 * into fields, binds the views and sets their visibility from server, environment and build
 * settings, copies the extras into a Bundle for the other login and settings screens, and wires
 * the listeners. The login button, sometimes after the login configuration is refreshed, calls
 * goAuth. goAuth hands the credentials and extras to a LoginActionHandler and starts the request
 * through LoginPresenter. Results from the register screen and other launched screens come back
 * through onActivityResult, which can call goAuth again or clear the password field.
 */
package com.zalsatec.authmodule.controller.authReconfig;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsatec.authmodule.R;
import com.zalsatec.authmodule.controller.publicauth.Auth_PublicActivity;
import com.zalsatec.authmodule.controller.publicauth.FindPasswordActivity;
import com.zalsatec.authmodule.controller.publicauth.RegisterActivity;
import com.zalsatec.authmodule.login.LoginPresenter;
import com.zalsatec.basecontroller.activity.BaseActivity;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.AppConstants;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.navigation.Navigator;
import com.zalsatec.baselibrary.util.common.CommonUtils;
import com.zalsatec.baselibrary.util.common.EnvironmentUtils;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.zalsatec.baselibrary.util.common.ServerConfig;
import com.zalsatec.baselibrary.util.common.StringUtils;
import com.zalsatec.commonview.AccountEditText;
import com.zalsatec.helper.OrderConfig;
import app.login.LoginActionHandler;
import app.login.LoginTypeManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

public class PublicBoxLoginActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Every PatchProxy guard in this class reads this field. Each guarded method first offers its
     * call here and returns at once when the guard reports the call as supported; otherwise the
     * normal body runs. Each of the five anonymous listeners declares its own field with the same
     * name.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private LinearLayout settingLayout;
    private View headerView;
    private ImageButton backButton;
    private ImageView logoView;
    private TextView moreLoginView;
    private TextView endAuthView;
    private TextView registerView;
    private View dividerView;
    private Button loginButton;
    private TextView findPasswordView;
    private String userName;
    private String userPassword;
    private String sessionId;
    private String challenge;
    private String showMessage;
    private boolean shareToBox;
    /**
     * Stays null unless the launch Intent sets the share-to-box flag. In that case it holds that
     * Intent's path list, which may itself be null.
     */
    private ArrayList<String> sharePaths = null;
    private FileEntity openFolder;
    private String linkSave;
    private String linkDate;
    private String linkPerson;
    private String linkFilePassword;
    private String linkToken;
    private String redirectUrl;
    /**
     * Holds the number of login types LoginTypeManager loaded at start. initViews hides the
     * more-login link when enterprise auth is on and this count is below 2, for example when only
     * one type is configured.
     */
    private int configCount = 0;
    /**
     * buildExtras fills this once, and it is passed unchanged to the more-login and public
     * end-setting screens, so later changes to the fields do not reach it.
     */
    private Bundle intentExtras;
    private AccountEditText userInput;
    private AccountEditText passwordInput;
    private CheckBox savePasswordBox;
    /**
     * The presenter sends the login request. The handler carries the credentials, link parameters
     * and result callback, and goAuth gives it to the presenter through fetchOauthConfig.
     */
    private LoginPresenter boxAuthHelper;
    private LoginActionHandler authController;

    /**
     * Fills both fields from the same stored domain value: the username field gets it as text and
     * the password field receives it through fillPassword.
     */
    private void showDomain() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 507, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.userInput.setText(PreferenceStore.getInstance().getDomain());
        this.passwordInput.fillPassword(PreferenceStore.getInstance().getDomain());
    }

    /**
     * Reads every launch extra the login flow passes on. A missing string becomes null, and a
     * missing share flag becomes false.
     */
    private void onQueryParams() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 508, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.sessionId = getIntent().getStringExtra("sid");
        this.challenge = getIntent().getStringExtra("challenge");
        this.showMessage = getIntent().getStringExtra("showMessage");
        this.openFolder = (FileEntity) getIntent().getSerializableExtra("OpenFolder");
        this.shareToBox = getIntent().getBooleanExtra("box.intent.share.to.box", false);
        if (this.shareToBox) {
            this.sharePaths = getIntent().getStringArrayListExtra("box.intent.share.to.box.paths");
        }
        this.linkSave = getIntent().getStringExtra("box_intent_link_save");
        this.linkDate = getIntent().getStringExtra("box_intent_link_date");
        this.linkPerson = getIntent().getStringExtra("box_intent_link_persion");
        this.linkFilePassword = getIntent().getStringExtra("box_intent_link_file_password");
        this.linkToken = getIntent().getStringExtra("box_intent_link_token");
        this.redirectUrl = getIntent().getStringExtra("zoffice_redirect_url");
        // loadLoginTypes runs here, so the count reflects the configuration at the moment the
        // screen opens.
        this.configCount = LoginTypeManager.getInstance().loadLoginTypes().size();
    }

    /**
     * Public entry point used by the login button, the enterprise config callback and
     * onActivityResult. It copies both fields into userName and userPassword, shows progress, and
     * sets up authController completely (credentials, link parameters, callback) before touching
     * the presenter. The presenter receives the handler through fetchOauthConfig and starts the
     * login straight after, so the handler must be ready first.
     */
    public void goAuth() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 512, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.userName = this.userInput.getText();
        this.userPassword = this.passwordInput.getText();
        // Progress stays visible until a callback closes it; of the callbacks below, only onRetry
        // and onLoginSuccess call dismissProgress.
        showProgress();
        this.authController.setUserCredentials(this.userName, this.userPassword);
        this.authController.setLinkParams(this.sessionId, this.challenge, this.showMessage, this.openFolder, this.shareToBox, this.sharePaths, this.linkSave, this.linkDate, this.linkPerson, this.linkFilePassword, this.linkToken, this.redirectUrl);
        // A new listener replaces the handler's callback on every goAuth call. Its methods reach
        // the fields through PublicBoxLoginActivity.this.
        this.authController.setCallback(new LoginActionHandler.LoginFlowListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // app.login.LoginActionHandler.LoginFlowListener
            public void onRetry() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 519, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                PublicBoxLoginActivity.this.dismissProgress();
            }

            @Override // app.login.LoginActionHandler.LoginFlowListener
            public void onBackPressed() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 521, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // Clears only the password and leaves the username for the next attempt.
                PublicBoxLoginActivity.this.passwordInput.setText("");
            }

            @Override // app.login.LoginActionHandler.LoginFlowListener
            public void onLoginSuccess() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 518, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // Saves the account, then stores the password for the typed username using the
                // checkbox state at this moment. With enterprise auth on, the account login type
                // is also recorded as the last one used.
                PublicBoxLoginActivity.this.userInput.saveAccount(true);
                PublicBoxLoginActivity.this.passwordInput.savePassword(PublicBoxLoginActivity.this.userInput.getText(), PublicBoxLoginActivity.this.savePasswordBox.isChecked());
                if (ServerConfig.getInstance().enableEnterpriseAuth()) {
                    ServerConfig.getInstance().setLastLoginType("filez_account");
                }
                PublicBoxLoginActivity.this.dismissProgress();
            }

            @Override // app.login.LoginActionHandler.LoginFlowListener
            public void onFinishLogin() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 520, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // Only switches the password field to visible text; progress is left as it is.
                PublicBoxLoginActivity.this.passwordInput.showPassword();
            }
        });
        // Sets the auth type before fetchOauthConfig and login run. Auto login is turned off so
        // this attempt uses the typed credentials, and login gets an empty string as its third
        // argument.
        this.boxAuthHelper.setAuthType("auth_type_box");
        this.boxAuthHelper.fetchOauthConfig(this.authController);
        this.boxAuthHelper.setAutoLogin(false);
        this.boxAuthHelper.login(this.userName, this.userPassword, "");
    }

    /**
     * Checks the request code first, then the result code; any other pair is ignored. For example,
     * request 700 with result 703 retries only while AppConstants.loginRetryEnabled is true; when
     * it is false, nothing happens.
     */
    @Override // android.app.Activity
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 514, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 400) {
            if (resultCode == 401) {
                goAuth();
            }
        } else if (requestCode == 700) {
            if (resultCode == 701) {
                this.authController.onCancel();
                // After the handler cancels, guest mode is switched off in PreferenceStore.
                PreferenceStore.getInstance().setIsGusetMode(false);
            } else if (resultCode == 703 && AppConstants.loginRetryEnabled) {
                this.authController.onRetry();
            }
        } else if (requestCode == 800) {
            if (resultCode == 801) {
                this.passwordInput.setText("");
            }
        } else if (requestCode != 600 || resultCode != 601) {
        } else {
            // Request 600 comes from the register screen that onClick launches. On result 601 the
            // new credentials are copied into both fields, and login starts only if both are
            // non-empty. For example, a username with no password fills the fields and waits for
            // the user.
            String username = data.getStringExtra("box_intent_regist_username");
            String password = data.getStringExtra("box_intent_regist_password");
            this.userInput.setText(username);
            this.passwordInput.setText(password);
            if (StringUtils.isEmpty(username) || StringUtils.isEmpty(password)) {
                return;
            }
            goAuth();
        }
    }

    /**
     * Handles every click by comparing the view id with the six ids wired in setListeners; any
     * other id does nothing.
     */
    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 513, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        if (view.getId() == R.id.btn_default_login) {
            // Takes the enterprise branch only when enterprise auth is on and an enterprise code
            // is present; otherwise login starts at once.
            if (!ServerConfig.getInstance().enableEnterpriseAuth() || TextUtils.isEmpty(ServerConfig.getInstance().getEnterpriseCode())) {
                goAuth();
            } else {
                // Refreshes the login configuration before logging in. onSuccess continues only if
                // the account login type is still offered.
                LoginTypeManager.getInstance().fetchLoginConfig(new LoginTypeManager.LoginConfigCallback() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override // app.login.LoginTypeManager.LoginConfigCallback
                    public void onError(String str) {
                        // Shows a toast only for a non-empty message, so a null or empty error
                        // passes silently.
                        if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 523, new Class[]{String.class}, Void.TYPE).isSupported || TextUtils.isEmpty(str)) {
                            return;
                        }
                        ContextBase.getInstance().showToastShort(str);
                    }

                    @Override // app.login.LoginTypeManager.LoginConfigCallback
                    public void onSuccess() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 522, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        if (LoginTypeManager.getInstance().hasLoginType("filez_account")) {
                            PublicBoxLoginActivity.this.goAuth();
                            return;
                        }
                        // When the account type is gone, the user sees the login_config_change
                        // message. The flags clear the task so that Auth_PublicActivity starts a
                        // fresh task, and then this Activity finishes.
                        ContextBase.getInstance().showToastShort(PublicBoxLoginActivity.this.getResources().getString(R.string.login_config_change));
                        Intent intent = new Intent(PublicBoxLoginActivity.this, Auth_PublicActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        PublicBoxLoginActivity.this.startActivity(intent);
                        PublicBoxLoginActivity.this.finish();
                    }
                });
            }
        } else if (view.getId() == R.id.tv_more_login) {
            Navigator.openMoreLoginType(this, this.intentExtras);
        } else if (view.getId() == R.id.tv_end_auth) {
            // On a private cloud the server settings screen opens without the extras; otherwise
            // the public end-setting screen receives intentExtras.
            if (EnvironmentUtils.isPrivateCloud()) {
                Navigator.openPrivateServerSettings(this);
            } else {
                Navigator.openPublicEndSetting(this, this.intentExtras);
            }
        } else if (view.getId() == R.id.tv_register) {
            // Both the register and find-password paths check the network type first; when it is
            // 3, the network_error dialog appears instead. Register uses request code 600 so
            // onActivityResult can log in with the new account; find-password returns no result.
            if (CommonUtils.getNetworkType(this) != 3) {
                startActivityForResult(new Intent(this, RegisterActivity.class), 600);
            } else {
                CommonUtils.showErrorDialog(this, getString(R.string.info), getString(R.string.network_error));
            }
        } else if (view.getId() == R.id.btn_find_password) {
            if (CommonUtils.getNetworkType(this) != 3) {
                startActivity(new Intent(this, FindPasswordActivity.class));
            } else {
                CommonUtils.showErrorDialog(this, getString(R.string.info), getString(R.string.network_error));
            }
        } else if (view.getId() != R.id.back) {
        } else {
            finish();
        }
    }

    @Override // com.zalsatec.basecontroller.activity.BaseActivity, android.app.Activity
    public void onCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 506, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // super.onCreate runs first and setContentView comes before initViews, because
        // findViewById needs the inflated layout.
        super.onCreate(bundle);
        setContentView(R.layout.activity_public_default_login);
        // FLAG_SECURE: keep the login screen out of screenshots
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        // Both helpers are created before the views are wired, so any click that reaches goAuth
        // finds them in place.
        this.boxAuthHelper = new LoginPresenter();
        this.authController = new LoginActionHandler(this);
        // Order matters. onQueryParams fills configCount and the share flags, which initViews and
        // buildExtras read. initViews binds the views that setListeners wires up. showDomain
        // comes last so the listeners react to the prefilled text.
        onQueryParams();
        initViews();
        buildExtras();
        setListeners();
        showDomain();
    }

    private void setListeners() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 511, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // All six clickable views share this Activity as listener and are told apart in onClick.
        this.backButton.setOnClickListener(this);
        this.loginButton.setOnClickListener(this);
        this.moreLoginView.setOnClickListener(this);
        this.endAuthView.setOnClickListener(this);
        this.registerView.setOnClickListener(this);
        this.findPasswordView.setOnClickListener(this);
        // The password field is registered as the listener for username changes.
        this.userInput.setOnUsernameChangeListener(this.passwordInput);
        this.userInput.setOnTextChangeListener(new AccountEditText.OnTextChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // com.zalsatec.commonview.AccountEditText.OnTextChangeListener
            public void onTextChanged(String str) {
                if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 515, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Keeps the button enabled only while both fields have text. Emptying the
                // username, or editing it while the password is empty, also clears the password.
                // For example, deleting the last username character wipes a typed password and
                // disables the button.
                if (str.length() <= 0 || PublicBoxLoginActivity.this.passwordInput.getText().length() <= 0) {
                    PublicBoxLoginActivity.this.passwordInput.setText("");
                    PublicBoxLoginActivity.this.loginButton.setEnabled(false);
                    return;
                }
                PublicBoxLoginActivity.this.loginButton.setEnabled(true);
            }
        });
        this.passwordInput.setOnTextChangeListener(new AccountEditText.OnTextChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // com.zalsatec.commonview.AccountEditText.OnTextChangeListener
            public void onTextChanged(String str) {
                if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 516, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The password listener only switches the button and never changes the username.
                if (str.length() <= 0 || PublicBoxLoginActivity.this.userInput.getText().length() <= 0) {
                    PublicBoxLoginActivity.this.loginButton.setEnabled(false);
                } else {
                    PublicBoxLoginActivity.this.loginButton.setEnabled(true);
                }
            }
        });
        this.savePasswordBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.widget.CompoundButton.OnCheckedChangeListener
            public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
                if (PatchProxy.proxy(new Object[]{compoundButton, new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 517, new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Saves the preference as soon as the box is toggled, whether or not a login
                // follows. onLoginSuccess reads the box separately.
                PreferenceStore.getInstance().savePassword(z);
            }
        });
    }

    /**
     * The first four entries are read again from the Intent rather than from the fields, which
     * hold the same values after onQueryParams.
     */
    private void buildExtras() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 510, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.intentExtras = new Bundle();
        this.intentExtras.putString("sid", getIntent().getStringExtra("sid"));
        this.intentExtras.putString("challenge", getIntent().getStringExtra("challenge"));
        this.intentExtras.putString("showMessage", getIntent().getStringExtra("showMessage"));
        this.intentExtras.putSerializable("OpenFolder", (FileEntity) getIntent().getSerializableExtra("OpenFolder"));
        // Adds the share entries only when the flag is true, so receivers see no share keys
        // otherwise.
        if (this.shareToBox) {
            this.intentExtras.putBoolean("box.intent.share.to.box", true);
            this.intentExtras.putStringArrayList("box.intent.share.to.box.paths", this.sharePaths);
        }
        // Link entries are passed on only as a group, and only when linkSave is non-empty. Within
        // the group, the file password is added when it is non-null, even if empty, while the
        // token needs non-empty text. For example, linkSave "a" with linkToken "" gives save, date
        // and person but no token.
        if (!TextUtils.isEmpty(this.linkSave)) {
            this.intentExtras.putString("box_intent_link_save", this.linkSave);
            this.intentExtras.putString("box_intent_link_date", this.linkDate);
            this.intentExtras.putString("box_intent_link_persion", this.linkPerson);
            if (this.linkFilePassword != null) {
                this.intentExtras.putString("box_intent_link_file_password", this.linkFilePassword);
            }
            if (!TextUtils.isEmpty(this.linkToken)) {
                this.intentExtras.putString("box_intent_link_token", this.linkToken);
            }
        }
        // Adds the redirect URL only when it is non-empty.
        if (TextUtils.isEmpty(this.redirectUrl)) {
            return;
        }
        this.intentExtras.putString("zoffice_redirect_url", this.redirectUrl);
    }

    /**
     * Binds the views, then sets each one's state from stored preferences, ServerConfig,
     * EnvironmentUtils, OrderConfig and AppConstants.
     */
    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 509, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.headerView = findViewById(R.id.header);
        this.backButton = (ImageButton) findViewById(R.id.back);
        this.logoView = (ImageView) findViewById(R.id.default_login_logo);
        LinearLayout accountType = (LinearLayout) findViewById(R.id.ll_login_type);
        TextView accountTypeText = (TextView) findViewById(R.id.tv_default_login_type);
        TextView domain = (TextView) findViewById(R.id.tv_default_login_detail);
        this.userInput = (AccountEditText) findViewById(R.id.edit_default_login_user);
        this.passwordInput = (AccountEditText) findViewById(R.id.edit_default_login_password);
        this.loginButton = (Button) findViewById(R.id.btn_default_login);
        this.moreLoginView = (TextView) findViewById(R.id.tv_more_login);
        this.endAuthView = (TextView) findViewById(R.id.tv_end_auth);
        this.registerView = (TextView) findViewById(R.id.tv_register);
        this.dividerView = findViewById(R.id.view_line);
        this.settingLayout = (LinearLayout) findViewById(R.id.ll_default_setting);
        this.findPasswordView = (TextView) findViewById(R.id.btn_find_password);
        this.savePasswordBox = (CheckBox) findViewById(R.id.cb_save_password);
        // The checkbox starts from the stored preference; its listener is attached later, in
        // setListeners.
        this.savePasswordBox.setChecked(PreferenceStore.getInstance().isSavePassword());
        this.userInput.setAccountMode(true, true);
        if (EnvironmentUtils.isPrivateCloud()) {
            this.userInput.setHint(R.string.hint_user_login_name_input);
        } else {
            this.userInput.setHint(R.string.hint_user_login_input);
        }
        this.passwordInput.setAccountMode(false, true);
        this.passwordInput.hidePassword();
        this.passwordInput.setHint(R.string.login_password_hint);
        // The button starts disabled unless both fields already have text; the text listeners keep
        // it in step after that.
        if (TextUtils.isEmpty(this.userInput.getText()) || TextUtils.isEmpty(this.passwordInput.getText())) {
            this.loginButton.setEnabled(false);
        }
        // The logo is hidden when enterprise auth is enabled.
        if (ServerConfig.getInstance().enableEnterpriseAuth()) {
            this.logoView.setVisibility(View.GONE);
        } else {
            this.logoView.setVisibility(View.VISIBLE);
        }
        // When the account type is the default login type, the settings layout is shown and the
        // header hidden; otherwise the reverse.
        if (LoginTypeManager.getInstance().isDefaultLoginType("filez_account")) {
            this.settingLayout.setVisibility(View.VISIBLE);
            this.headerView.setVisibility(View.GONE);
        } else {
            this.settingLayout.setVisibility(View.GONE);
            this.headerView.setVisibility(View.VISIBLE);
        }
        // The end-auth link appears only with enterprise auth, and its label depends on whether
        // this is a private cloud.
        if (ServerConfig.getInstance().enableEnterpriseAuth()) {
            this.endAuthView.setVisibility(View.VISIBLE);
            if (EnvironmentUtils.isPrivateCloud()) {
                this.endAuthView.setText(R.string.service_address_config);
            } else {
                this.endAuthView.setText(R.string.ent_certification_configuration);
            }
        } else {
            this.endAuthView.setVisibility(View.GONE);
        }
        // On a private cloud, register and find-password are both hidden. On a public cloud with
        // SWITCHER_ORDER false, register is always shown and find-password appears unless
        // enterprise auth is on. With SWITCHER_ORDER true, each one also needs its AppConstants
        // flag.
        if (!EnvironmentUtils.isPrivateCloud()) {
            if (!OrderConfig.SWITCHER_ORDER) {
                this.registerView.setVisibility(View.VISIBLE);
                if (!ServerConfig.getInstance().enableEnterpriseAuth()) {
                    this.findPasswordView.setVisibility(View.VISIBLE);
                } else {
                    this.findPasswordView.setVisibility(View.GONE);
                }
            } else {
                if (AppConstants.registerEnabled) {
                    this.registerView.setVisibility(View.VISIBLE);
                } else {
                    this.registerView.setVisibility(View.GONE);
                }
                if (AppConstants.findPasswordEnabled && !ServerConfig.getInstance().enableEnterpriseAuth()) {
                    this.findPasswordView.setVisibility(View.VISIBLE);
                } else {
                    this.findPasswordView.setVisibility(View.GONE);
                }
            }
        } else {
            this.registerView.setVisibility(View.GONE);
            this.findPasswordView.setVisibility(View.GONE);
        }
        if (ServerConfig.getInstance().enableEnterpriseAuth() && this.configCount < 2) {
            this.moreLoginView.setVisibility(View.GONE);
        } else {
            this.moreLoginView.setVisibility(View.VISIBLE);
        }
        // The divider shows only when register and end-auth are both visible. Different
        // visibilities hide it, both GONE hides it, and both VISIBLE shows it; these two views
        // only ever get VISIBLE or GONE above.
        if (this.registerView.getVisibility() != this.endAuthView.getVisibility()) {
            this.dividerView.setVisibility(View.GONE);
        } else if (this.registerView.getVisibility() == View.GONE) {
            this.dividerView.setVisibility(View.GONE);
        } else {
            this.dividerView.setVisibility(View.VISIBLE);
        }
    }
}
