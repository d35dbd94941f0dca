/*
 * Enterprise login screen that collects an account and a password and hands them to a
 * LoginPresenter and a LoginActionHandler. onCreate reads the launch extras into fields. It then
 * sets each view's visibility from the server config, the environment and the number of login
 * types, and copies selected extras into a bundle that it forwards to the settings and more-login
 * screens. After attaching listeners, it prefills the stored domain. A login click may first
 * refetch the login config before goAuth starts the login. Results from screens this login flow
 * opens (request codes 400, 700, 800) either rerun, cancel or retry the login, or clear the
 * password.
 */
package com.zalsatec.authmodule.controller.authReconfig;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsatec.authmodule.R;
import com.zalsatec.authmodule.controller.publicauth.Auth_PublicActivity;
import com.zalsatec.authmodule.controller.publicauth.RegisterActivity;
import com.zalsatec.authmodule.login.LoginPresenter;
import com.zalsatec.basecontroller.activity.BaseActivity;
import com.zalsatec.baselibrary.AppConstants;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.navigation.Navigator;
import com.zalsatec.baselibrary.util.common.CommonUtils;
import com.zalsatec.baselibrary.util.common.EnvironmentUtils;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.zalsatec.baselibrary.util.common.ServerConfig;
import com.zalsatec.commonview.AccountEditText;
import com.zalsatec.helper.OrderConfig;

import app.login.LoginActionHandler;
import app.login.LoginTypeManager;

import java.util.ArrayList;

/**
 * 进企业版登录页
 */
public class PublicEntLoginActivity extends BaseActivity implements View.OnClickListener {
    private View headerView;
    private ImageButton backButton;
    private View dividerView;
    private AccountEditText userInput;
    private AccountEditText passwordInput;
    private Button loginButton;
    private TextView moreLoginView;
    private TextView endAuthView; // 设置入口
    private CheckBox savePasswordBox;
    private LinearLayout settingsLayout;
    private TextView registerView;
    /**
     * Performs the actual login in goAuth, after its auth type, OAuth config and auto-login flag
     * are set.
     */
    private LoginPresenter authService;
    /**
     * Receives the credentials, the link parameters and the flow callbacks before each login, and
     * is told to cancel or retry from onActivityResult.
     */
    private LoginActionHandler authHelper;
    private FileEntity openFolder;
    private boolean shareToBox;
    /**
     * Stays null unless the launch intent sets the share-to-box flag.
     */
    private ArrayList<String> sharePaths = null;
    private String sid;
    private String challenge;
    private String showMessage;
    /**
     * Copied from the input fields each time goAuth runs.
     */
    private String username, password;
    /**
     * With enterprise auth on, a count under 2 hides the more-login entry.
     */
    private int loginTypeCount = 0;
    /**
     * Built once in onCreate and passed as is to the more-login and public settings screens, so
     * later changes to the fields do not reach it.
     */
    private Bundle extrasBundle;
    private String linkSave;
    private String linkDate;
    private String linkPerson;
    private String linkFilePassword;
    private String linkToken;
    private String redirectUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_public_ent_login);
        // FLAG_SECURE makes the system block screenshots of this window and show it blank in the
        // recent-apps view.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        authService = new LoginPresenter();
        authHelper = new LoginActionHandler(this);
        // The order matters. onQueryParams fills the fields that buildExtras forwards, and it
        // sets the loginTypeCount that initViews reads. setListeners attaches listeners to views
        // found in initViews. loadDomain runs last, so the text-change listeners are already
        // attached when the fields are filled.
        onQueryParams();
        initViews();
        buildExtras();
        setListeners();
        loadDomain();
    }

    /**
     * Missing string extras come back as null and the share flag defaults to false, so every field
     * below may be null.
     */
    private void onQueryParams() {
        sid = getIntent().getStringExtra("sid");
        challenge = getIntent().getStringExtra("challenge");
        showMessage = getIntent().getStringExtra("showMessage");
        openFolder = (FileEntity) getIntent().getSerializableExtra("OpenFolder");
        shareToBox = getIntent().getBooleanExtra("box.intent.share.to.box", false);
        if (shareToBox) {
            sharePaths = getIntent().getStringArrayListExtra("box.intent.share.to.box.paths");
        }
        linkSave = getIntent().getStringExtra("box_intent_link_save");
        linkDate = getIntent().getStringExtra("box_intent_link_date");
        linkPerson = getIntent().getStringExtra("box_intent_link_persion");
        linkFilePassword = getIntent().getStringExtra("box_intent_link_file_password");
        linkToken = getIntent().getStringExtra("box_intent_link_token");
        redirectUrl = getIntent().getStringExtra("zoffice_redirect_url");
        // Only the size of the loaded list is kept here; initViews reads it.
        loginTypeCount = LoginTypeManager.getInstance().loadLoginTypes().size();
    }

    /**
     * sid, challenge, showMessage and OpenFolder are read again from the intent rather than from
     * the fields, which hold the same values.
     */
    private void buildExtras() {
        extrasBundle = new Bundle();

        // These four keys are put unconditionally, so the bundle can carry null values for them.
        extrasBundle.putString("sid", getIntent().getStringExtra("sid"));
        extrasBundle.putString("challenge", getIntent().getStringExtra("challenge"));
        extrasBundle.putString("showMessage", getIntent().getStringExtra("showMessage"));
        extrasBundle.putSerializable("OpenFolder", (FileEntity) getIntent().getSerializableExtra("OpenFolder"));

        // The paths are forwarded only together with the flag, matching how onQueryParams reads
        // them.
        if (shareToBox) {
            extrasBundle.putBoolean("box.intent.share.to.box", true);
            extrasBundle.putStringArrayList("box.intent.share.to.box.paths", sharePaths);
        }

        // Link extras travel only when linkSave is non-empty. Date and person are then put even if
        // null, the file password whenever it is non-null (an empty string is forwarded), and the
        // token only when non-empty. For example, linkSave "a" with token "" sends the save, date,
        // person and password keys, but not the token.
        if (!TextUtils.isEmpty(linkSave)) {
            extrasBundle.putString("box_intent_link_save", linkSave);
            extrasBundle.putString("box_intent_link_date", linkDate);
            extrasBundle.putString("box_intent_link_persion", linkPerson);
            if (linkFilePassword != null) {
                extrasBundle.putString("box_intent_link_file_password", linkFilePassword);
            }
            if (!TextUtils.isEmpty(linkToken)) {
                extrasBundle.putString("box_intent_link_token", linkToken);
            }
        }

        if (!TextUtils.isEmpty(redirectUrl)) {
            extrasBundle.putString("zoffice_redirect_url", redirectUrl);
        }
    }

    private void initViews() {
        headerView = findViewById(R.id.header);
        backButton = (ImageButton) findViewById(R.id.back);
        TextView labelView = (TextView) findViewById(R.id.tv_default_login_type);
        TextView detailView = (TextView) findViewById(R.id.tv_default_login_detail);
        userInput = (AccountEditText) findViewById(R.id.edit_default_login_user);
        passwordInput = (AccountEditText) findViewById(R.id.edit_default_login_password);
        loginButton = (Button) findViewById(R.id.btn_default_login);
        moreLoginView = (TextView) findViewById(R.id.tv_more_login);
        endAuthView = (TextView) findViewById(R.id.tv_end_auth); // 设置入口
        registerView = (TextView) findViewById(R.id.tv_register);
        savePasswordBox = (CheckBox) findViewById(R.id.cb_save_password);
        // Runs before setListeners attaches the checked-change listener, so restoring the stored
        // state does not write the preference back.
        savePasswordBox.setChecked(PreferenceStore.getInstance().isSavePassword());
        dividerView = findViewById(R.id.view_line);
        settingsLayout = (LinearLayout) findViewById(R.id.ll_default_setting);
        userInput.setAccountMode(true, true);

        // The same private-cloud check also picks the settings label below and the target of the
        // settings click.
        if (EnvironmentUtils.isPrivateCloud()) {
            userInput.setHint(R.string.hint_enterprise_login_input);
        } else {
            userInput.setHint(R.string.hint_user_login_input);
        }
        passwordInput.setAccountMode(false, true);
        passwordInput.hidePassword();
        passwordInput.setHint(R.string.login_password_hint);

        // This only disables the button. Enabling is left to the text-change listeners set in
        // setListeners.
        if (TextUtils.isEmpty(userInput.getText()) || TextUtils.isEmpty(passwordInput.getText())) {
            loginButton.setEnabled(false);
        }

        // The settings row and the header, which holds the back button, are shown in opposite
        // states, depending on whether auth is the default login type.
        if (LoginTypeManager.getInstance().isDefaultLoginType("auth")) {
            settingsLayout.setVisibility(View.VISIBLE);
            headerView.setVisibility(View.GONE);
        } else {
            settingsLayout.setVisibility(View.GONE);
            headerView.setVisibility(View.VISIBLE);
        }

        // The configuration entry appears only when enterprise auth is enabled.
        if (ServerConfig.getInstance().enableEnterpriseAuth()) {
            endAuthView.setVisibility(View.VISIBLE);
            if (EnvironmentUtils.isPrivateCloud()) {
                endAuthView.setText(R.string.service_address_config);
            } else {
                endAuthView.setText(R.string.ent_certification_configuration);
            }
        } else {
            endAuthView.setVisibility(View.GONE);
        }

        // On public cloud, registration shows when the order switcher is off or entRegisterEnabled
        // is set. On private cloud it is always hidden.
        if (!EnvironmentUtils.isPrivateCloud()) {
            if (!OrderConfig.SWITCHER_ORDER) {
                registerView.setVisibility(View.VISIBLE);
            } else if (AppConstants.entRegisterEnabled) {
                registerView.setVisibility(View.VISIBLE);
            } else {
                registerView.setVisibility(View.GONE);
            }
        } else {
            registerView.setVisibility(View.GONE);
        }

        // For example, enterprise auth on with one login type hides the entry. With enterprise
        // auth off, the entry shows whatever the count.
        if (ServerConfig.getInstance().enableEnterpriseAuth() && loginTypeCount < 2) {
            moreLoginView.setVisibility(View.GONE);
        } else {
            moreLoginView.setVisibility(View.VISIBLE);
        }

        // Only VISIBLE and GONE are set on these two views above, so the divider shows only when
        // both register and the configuration entry are visible.
        if (registerView.getVisibility() != endAuthView.getVisibility()) {
            dividerView.setVisibility(View.GONE);
        } else if (registerView.getVisibility() == View.GONE) {
            dividerView.setVisibility(View.GONE);
        } else {
            dividerView.setVisibility(View.VISIBLE);
        }
    }

    private void setListeners() {
        // Only the login button is routed to this activity's onClick; every other view gets its
        // own listener.
        loginButton.setOnClickListener(this);
        backButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        moreLoginView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Forwards the launch parameters so the chosen login type can carry on with the
                // same share or link request.
                Navigator.openMoreLoginType(PublicEntLoginActivity.this, extrasBundle);
            }
        });
        endAuthView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (EnvironmentUtils.isPrivateCloud()) {
                    Navigator.openPrivateServerSettings(PublicEntLoginActivity.this);
                } else {
                    Navigator.openPublicEndSetting(PublicEntLoginActivity.this, extrasBundle);
                }
            }
        });
        registerView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // A network type of 3 shows an error dialog instead of opening registration.
                if (CommonUtils.getNetworkType(PublicEntLoginActivity.this) != 3) {
                    Intent intent = new Intent(PublicEntLoginActivity.this, RegisterActivity.class);
                    startActivityForResult(intent, 600);
                } else {
                    CommonUtils.showErrorDialog(PublicEntLoginActivity.this, PublicEntLoginActivity.this.getString(R.string.info), PublicEntLoginActivity.this.getString(R.string.network_error));
                }
            }
        });

        userInput.setOnUsernameChangeListener(passwordInput);

        // Any account edit that leaves either field empty disables login and also clears the
        // password field.
        userInput.setOnTextChangeListener(new AccountEditText.OnTextChangeListener() {
            @Override
            public void onTextChanged(String text) {
                if (text.length() > 0 && passwordInput.getText().length() > 0) {
                    loginButton.setEnabled(true);
                } else {
                    loginButton.setEnabled(false);
                    passwordInput.setText("");
                }
            }
        });

        // Unlike the account listener, this one only toggles the button and never clears text.
        passwordInput.setOnTextChangeListener(new AccountEditText.OnTextChangeListener() {
            @Override
            public void onTextChanged(String text) {
                if (text.length() > 0 && userInput.getText().length() > 0) {
                    loginButton.setEnabled(true);
                } else {
                    loginButton.setEnabled(false);
                }
            }
        });

        savePasswordBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // The preference is written on every toggle, whether or not a login later
                // succeeds.
                PreferenceStore.getInstance().savePassword(b);
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_default_login) {

            // When enterprise auth is on and an enterprise code is stored, the login config is
            // refetched before logging in, so a type removed on the server is detected.
            if (ServerConfig.getInstance().enableEnterpriseAuth()
                    && !TextUtils.isEmpty(ServerConfig.getInstance().getEnterpriseCode())) {

                LoginTypeManager.getInstance().fetchLoginConfig(new LoginTypeManager.LoginConfigCallback() {
                    @Override
                    public void onSuccess() {
                        // If auth is no longer offered, a toast is shown and the public auth
                        // screen is started in a new, cleared task, and this screen finishes
                        // without logging in.
                        if (LoginTypeManager.getInstance().hasLoginType("auth")) {
                            goAuth();
                        } else {
                            ContextBase.getInstance().showToastShort(getResources().getString(R.string.login_config_change));
                            Intent intent = new Intent(PublicEntLoginActivity.this, Auth_PublicActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                            finish();
                        }
                    }

                    @Override
                    public void onError(String message) {
                        if (!TextUtils.isEmpty(message)) {
                            ContextBase.getInstance().showToastShort(message);
                        }
                    }
                });
            } else {
                goAuth();
            }
        }
    }

    private void loadDomain() {
        // The saved password is looked up by the stored domain, the same value placed in the
        // account field.
        userInput.setText(PreferenceStore.getInstance().getDomain());
        passwordInput.fillPassword(PreferenceStore.getInstance().getDomain());
    }

    /**
     * Reads the credentials from the fields at call time, so onActivityResult can rerun it with
     * whatever the user currently has entered.
     */
    public void goAuth() {
        this.username = userInput.getText();
        this.password = passwordInput.getText();

        // Progress is dismissed only through the onLoginSuccess or onRetry callbacks below.
        this.showProgress();
        authHelper.setUserCredentials(this.username, this.password);
        authHelper.setLinkParams(sid, challenge, showMessage, openFolder, shareToBox, sharePaths,
                linkSave, linkDate, linkPerson, linkFilePassword, linkToken, redirectUrl);
        // A new callback replaces any earlier one each time goAuth runs.
        authHelper.setCallback(new LoginActionHandler.LoginFlowListener() {
            @Override
            public void onLoginSuccess() {
                userInput.saveAccount(true);
                // The password is stored under the current account text, and the checkbox state
                // decides whether it is saved.
                passwordInput.savePassword(userInput.getText(), savePasswordBox.isChecked());
                // The last login type is recorded as auth only when enterprise auth is enabled.
                if (ServerConfig.getInstance().enableEnterpriseAuth()) {
                    ServerConfig.getInstance().setLastLoginType("auth");
                }
                dismissProgress();
            }

            @Override
            public void onRetry() {
                dismissProgress();
            }

            @Override
            public void onBackPressed() {
                passwordInput.setText("");
            }

            @Override
            public void onFinishLogin() {
                passwordInput.showPassword();
            }
        });
        // The auth type and the OAuth config are set before login is called; autoLogin is forced
        // off because this is an explicit user login.
        authService.setAuthType("auth_type_ent");
        authService.fetchOauthConfig(authHelper);
        authService.setAutoLogin(false);
        authService.login(this.username, this.password, "");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 400 with result 401 reruns goAuth with the current field values; other results
        // are ignored.
        if (requestCode == 400) {
            if (resultCode == 401) {
                goAuth();
            }
        } else if (requestCode == 700) {
            if (resultCode == 701) {
                // Result 701 cancels the handler's flow and switches guest mode off in the stored
                // preferences.
                authHelper.onCancel();
                PreferenceStore.getInstance().setIsGusetMode(false);
            } else if (resultCode == 703) {
                // Result 703 retries only when entLoginRetryEnabled is set. Otherwise it is ignored.
                if (AppConstants.entLoginRetryEnabled) {
                    authHelper.onRetry();
                }
            }
        } else if (requestCode == 800) {
            // Request 800 with result 801 clears only the password and keeps the account. Any
            // other request code, including 600 from registration, falls through with no action.
            if (resultCode == 801) {
                passwordInput.setText("");
            }
        }
    }

}
