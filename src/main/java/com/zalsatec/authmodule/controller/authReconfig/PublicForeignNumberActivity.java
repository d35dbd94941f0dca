/*
 * Shows a phone-number login screen with a region prefix and turns the prefix, number and password
 * into a login request. onCreate reads launch extras into fields, looks up and configures the
 * views, copies the extras into a Bundle for other screens, and then wires the listeners. The
 * login button may first reload the server's login configuration. goAuth then hands the
 * credentials and the share or link extras to a LoginActionHandler, which also serves as the
 * LoginPresenter's callback. Results from child screens come back through onActivityResult, which
 * can rerun, cancel or retry the login, set the region prefix or clear the password.
 */
package com.zalsatec.authmodule.controller.authReconfig;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsatec.authmodule.R;
import com.zalsatec.authmodule.controller.publicauth.Auth_PublicActivity;
import com.zalsatec.authmodule.controller.publicauth.FindPasswordActivity;
import com.zalsatec.authmodule.controller.publicauth.RegionSelectorActivity;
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
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import app.login.LoginActionHandler;
import app.login.LoginTypeManager;

import java.util.ArrayList;

/**
 * 海外手机号登录界面
 */
public class PublicForeignNumberActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Passed to the PatchProxy.proxy check at the top of each method of this class. When that
     * check reports isSupported, the method returns before running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private View headerView;
    private ImageButton backButton;
    private AccountEditText usernameEdit;
    private AccountEditText passwordEdit;
    private Button loginButton;
    private TextView regionCodeView;
    private TextView findPasswordView;
    private TextView moreLoginView;
    private TextView endAuthView;
    private TextView registerView;
    private View dividerView;
    private LinearLayout defaultSettingLayout;

    /**
     * Refreshed from the views on every goAuth call, so each login attempt reads the current input
     * and never a cached value.
     */
    private String regionCode;
    private String phoneNumber;
    private String account;
    private String password;

    private LoginPresenter authController;
    private LoginActionHandler loginController;

    private String sessionId;
    private String challenge;
    private String showMessage;
    private FileEntity openFolder;
    private boolean shareToBox;
    /**
     * Stays null unless the launch intent sets the share-to-box flag, because onQueryParams reads
     * the path list only in that case.
     */
    private ArrayList<String> sharePaths = null;
    private String linkSave;
    private String linkDate;
    private String linkPerson;
    private String linkFilePassword;
    private String linkToken;
    private String redirectUrl;
    /**
     * Number of login types that LoginTypeManager has loaded. initViews hides the "more login"
     * entry when enterprise auth is on and this is below 2.
     */
    private int accountCount = 0;

    /**
     * Built by buildExtras and forwarded unchanged to the more-login and public end-setting
     * screens, so those screens receive the same session and share extras.
     */
    private Bundle extrasBundle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 590, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_public_foreign_number);
        // FLAG_SECURE stops the window content, including the typed password, from appearing in
        // screenshots or on non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        authController = new LoginPresenter();
        // The handler gets this activity as its context. goAuth later installs it as the
        // presenter's callback.
        loginController = new LoginActionHandler(this);

        // The order matters. onQueryParams fills accountCount, which initViews reads, and the
        // share and link fields, which buildExtras reads. setListeners attaches listeners to
        // views that initViews looks up.
        onQueryParams();
        initViews();
        buildExtras();
        setListeners();
    }

    private void onQueryParams() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 591, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Intent intent = getIntent();
        sessionId = intent.getStringExtra("sid");
        challenge = intent.getStringExtra("challenge");
        showMessage = intent.getStringExtra("showMessage");
        // The opened folder arrives as a Serializable extra and is cast to FileEntity. It is null
        // when the intent does not carry it.
        openFolder = (FileEntity) intent.getSerializableExtra("OpenFolder");

        // 分享到box
        shareToBox = intent.getBooleanExtra("box.intent.share.to.box", false);
        if (shareToBox) {
            sharePaths = intent.getStringArrayListExtra("box.intent.share.to.box.paths");
        }
        // 外链存box
        linkSave = intent.getStringExtra("box_intent_link_save");
        linkDate = intent.getStringExtra("box_intent_link_date");
        linkPerson = intent.getStringExtra("box_intent_link_persion");
        linkFilePassword = intent.getStringExtra("box_intent_link_file_password");
        linkToken = intent.getStringExtra("box_intent_link_token");
        redirectUrl = intent.getStringExtra("zoffice_redirect_url");
        // Loads the configured login types and keeps only their count.
        accountCount = LoginTypeManager.getInstance().loadLoginTypes().size();
    }

    public void goAuth() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 595, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The whole login is built from the current view contents. For example, a region of "+1"
        // and a number of "5550100" give the account "+1-5550100".
        regionCode = regionCodeView.getText().toString();
        phoneNumber = usernameEdit.getText();
        account = regionCode + "-" + phoneNumber;
        password = passwordEdit.getText();

        // Progress is shown before the request starts. The onRetry callback below is where it gets
        // dismissed.
        showProgress();
        loginController.setUserCredentials(account, password);
        // Forwards every value read by onQueryParams, so the login flow can finish a pending share
        // or saved-link action.
        loginController.setLinkParams(sessionId, challenge, showMessage, openFolder, shareToBox,
                sharePaths, linkSave, linkDate, linkPerson, linkFilePassword, linkToken, redirectUrl);

        loginController.setCallback(new LoginActionHandler.LoginFlowListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onLoginSuccess() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 604, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // 企业认证登录方式
                if (ServerConfig.getInstance().enableEnterpriseAuth()) {
                    ServerConfig.getInstance().setLastLoginType("filez_International_mobile");
                }
            }

            @Override
            public void onBackPressed() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 607, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // Clears only the password field. The region and number remain for the next
                // attempt.
                passwordEdit.setText("");
            }

            @Override
            public void onFinishLogin() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 606, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                passwordEdit.showPassword();
            }

            @Override
            public void onRetry() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 605, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // 隐藏进度条
                dismissProgress();
            }
        });

        // The presenter must get its auth type, callback and auto-login setting before login is
        // called, because login is the call that starts the request. An empty string is passed as
        // the third argument.
        authController.setAuthType("auth_type_box");
        authController.setCallback(loginController);
        authController.setAutoLogin(false);
        authController.login(account, password, "");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 597, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);

        // Request codes are paired with specific result codes. A request code whose result code
        // does not match falls through and does nothing.
        if (requestCode == 400) {
            if (resultCode == 401) {
                // Reruns the whole login with the values currently in the views.
                goAuth();
            }
        } else if (requestCode == 700) {
            if (resultCode == 701) {
                loginController.onCancel();
                // After cancelling, the guest-mode preference is turned off.
                PreferenceStore.getInstance().setIsGusetMode(false);
            } else if (resultCode == 703) {
                // The retry runs only when the global device-retry switch is set. Otherwise this
                // result is ignored.
                if (AppConstants.deviceRetryEnabled) {
                    loginController.onRetry();
                }
            }
        } else if (requestCode == 603) {
            // This is the region selector's result. It is handled whatever the result code,
            // provided data is present.
            if (data == null) return;
            // Spaces are removed from the chosen code, so "+ 44" is shown as "+44" and later
            // becomes the account prefix.
            String code = data.getStringExtra("region_code").replace(" ", "");
            regionCodeView.setText(code);
        } else if (requestCode == 800) {
            if (resultCode == 801) {
                passwordEdit.setText("");
            }

        }
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 596, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Views are told apart by id, because this activity is the shared listener for the login
        // button, the region code and the find-password link.
        if (view.getId() == R.id.btn_login_foreign) {
            // The login configuration is refetched only when enterprise auth is on and an
            // enterprise code is set. In every other case the login starts immediately.
            if (ServerConfig.getInstance().enableEnterpriseAuth()
                    && !TextUtils.isEmpty(ServerConfig.getInstance().getEnterpriseCode())) {
                LoginTypeManager.getInstance().fetchLoginConfig(new LoginTypeManager.LoginConfigCallback() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSuccess() {
                        if (PatchProxy.proxy(new Object[0], this,
                                changeQuickRedirect, false, 608, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        // 配置登录方式变更
                        if (!LoginTypeManager.getInstance().hasLoginType("filez_International_mobile")) {
                            ContextBase.getInstance().showToastShort(getResources().getString(
                                    R.string.login_config_change));
                            Intent intent = new Intent(PublicForeignNumberActivity.this,
                                    Auth_PublicActivity.class);
                            // NEW_TASK together with CLEAR_TASK drops the current task's back
                            // stack, and finish() closes this screen, so Back cannot return here.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                            finish();
                        } else {
                            goAuth();
                        }
                    }

                    @Override
                    public void onError(String errorMsg) {
                        if (PatchProxy.proxy(new Object[]{errorMsg}, this, changeQuickRedirect, false, 609, new Class[]{String.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // On a fetch error no login is attempted. A toast appears only when the
                        // message is non-empty.
                        if (!TextUtils.isEmpty(errorMsg)) {
                            ContextBase.getInstance().showToastShort(errorMsg);
                        }
                    }
                });
            } else {
                goAuth();
            }
        } else if (view.getId() == R.id.foreign_region_code) {
            Intent intent = new Intent(this, RegionSelectorActivity.class);
            // Request code 603 is the one onActivityResult reads to fill in the region code.
            startActivityForResult(intent, 603);
        } else if (view.getId() == R.id.btn_find_password_foreign) {
            // Password recovery opens only when the network type is not 3. Otherwise an error
            // dialog is shown instead.
            if (CommonUtils.getNetworkType(this) != 3) {
                Intent findPasswordIntent = new Intent(this, FindPasswordActivity.class);
                findPasswordIntent.putExtra("type", "TYPE_MOBILE");
                startActivity(findPasswordIntent);
            } else {
                CommonUtils.showErrorDialog(this, getString(R.string.info), getString(R.string.network_error));
            }
        }
    }

    private void setListeners() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 594, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        loginButton.setOnClickListener(this);
        findPasswordView.setOnClickListener(this);
        regionCodeView.setOnClickListener(this);
        backButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 598, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                finish();
            }
        });
        moreLoginView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 599, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Passes along the extras captured at launch so the chosen login type can resume
                // the same share or link flow.
                Navigator.openMoreLoginType(PublicForeignNumberActivity.this, extrasBundle);
            }
        });
        endAuthView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 600, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The choice between private cloud and public matches the label that initViews
                // sets on this view.
                if (EnvironmentUtils.isPrivateCloud()) {
                    Navigator.openPrivateServerSettings(PublicForeignNumberActivity.this);
                } else {
                    Navigator.openPublicEndSetting(PublicForeignNumberActivity.this, extrasBundle);
                }
            }
        });
        registerView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 601, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (CommonUtils.getNetworkType(PublicForeignNumberActivity.this) != 3) {
                    Intent intent = new Intent(PublicForeignNumberActivity.this, RegisterActivity.class);
                    startActivityForResult(intent, 600);
                } else {
                    CommonUtils.showErrorDialog(PublicForeignNumberActivity.this, getString(R.string.info), getString(R.string.network_error));
                }
            }
        });
        // The password field is registered as the username field's change listener.
        usernameEdit.setOnUsernameChangeListener(passwordEdit);
        usernameEdit.setOnTextChangeListener(new AccountEditText.OnTextChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onTextChanged(String text) {
                if (PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 602, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Both text listeners use the same rule: the button is enabled only while both
                // fields are non-empty. For example, clearing either field disables it.
                if (text.length() > 0 && passwordEdit.getText().length() > 0) {
                    loginButton.setEnabled(true);
                } else {
                    loginButton.setEnabled(false);
                }
            }
        });

        passwordEdit.setOnTextChangeListener(new AccountEditText.OnTextChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onTextChanged(String text) {
                if (PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 603, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (text.length() > 0 && usernameEdit.getText().length() > 0) {
                    loginButton.setEnabled(true);

                } else {
                    loginButton.setEnabled(false);
                }
            }
        });
    }

    private void buildExtras() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 593, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        extrasBundle = new Bundle();
        // Values are read from the intent again instead of from the fields, but the keys are the
        // same ones onQueryParams uses.
        extrasBundle.putString("sid", getIntent().getStringExtra("sid"));
        extrasBundle.putString("challenge", getIntent().getStringExtra("challenge"));
        extrasBundle.putString("showMessage", getIntent().getStringExtra("showMessage"));
        extrasBundle.putSerializable("OpenFolder",
                (FileEntity) getIntent().getSerializableExtra("OpenFolder"));
        if (shareToBox) {
            extrasBundle.putBoolean("box.intent.share.to.box", true);
            extrasBundle.putStringArrayList("box.intent.share.to.box.paths", sharePaths);
        }
        // Link extras are copied only when a link-save value exists. The file password is added
        // even when it is empty because only null is checked, while the token must be non-empty.
        if (!TextUtils.isEmpty(linkSave)) {
            extrasBundle.putString("box_intent_link_save", linkSave);
            extrasBundle.putString("box_intent_link_date", linkDate);
            extrasBundle.putString("box_intent_link_persion", linkPerson);
            if (null != linkFilePassword) {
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

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 592, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        headerView = findViewById(R.id.header);
        backButton = (ImageButton) findViewById(R.id.back);
        TextView tvForeign = (TextView) findViewById(R.id.tv_foreign);
        regionCodeView = (TextView) findViewById(R.id.foreign_region_code);
        usernameEdit = (AccountEditText) findViewById(R.id.edit_user_foreign);
        passwordEdit = (AccountEditText) findViewById(R.id.edit_password_foreign);
        loginButton = (Button) findViewById(R.id.btn_login_foreign);
        findPasswordView = (TextView) findViewById(R.id.btn_find_password_foreign);
        moreLoginView = (TextView) findViewById(R.id.tv_more_login);
        endAuthView = (TextView) findViewById(R.id.tv_end_auth);
        registerView = (TextView) findViewById(R.id.tv_register);
        dividerView = findViewById(R.id.view_line);
        defaultSettingLayout = (LinearLayout) findViewById(R.id.ll_default_setting);

        // setAccountMode receives true for the username field and false for the password field.
        // The password text starts hidden.
        usernameEdit.setAccountMode(true, true);
        usernameEdit.setHint(R.string.hint_fast_login_input);
        passwordEdit.setAccountMode(false, true);
        passwordEdit.hidePassword();
        passwordEdit.setHint(R.string.login_password_hint);

        String language = ContextBase.getInstance().getResources().getConfiguration().locale.getLanguage();
        // English-language devices get "+1" as the starting region code. Other locales keep the
        // layout's own value.
        if (language.startsWith("en")) {
            regionCodeView.setText("+1");
        }

        // When international mobile is the default login type, the default-setting block replaces
        // the header. Otherwise the header shows and the block is hidden.
        if (LoginTypeManager.getInstance().isDefaultLoginType("filez_International_mobile")) {
            defaultSettingLayout.setVisibility(View.VISIBLE);
            headerView.setVisibility(View.GONE);
        } else {
            defaultSettingLayout.setVisibility(View.GONE);
            headerView.setVisibility(View.VISIBLE);
        }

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

        // Registration shows only outside private cloud, and then only if the order switcher is
        // off or registration is enabled in AppConstants.
        if (!EnvironmentUtils.isPrivateCloud()) {
            if (!OrderConfig.SWITCHER_ORDER) {
                registerView.setVisibility(View.VISIBLE);
            } else {
                if (AppConstants.registerEnabled) {
                    registerView.setVisibility(View.VISIBLE);
                } else {
                    registerView.setVisibility(View.GONE);
                }
            }
        } else {
            registerView.setVisibility(View.GONE);
        }

        // 至少有两种登录模式 或者 没有开启企业认证登录 才显示更多
        if (ServerConfig.getInstance().enableEnterpriseAuth() && accountCount < 2) {
            moreLoginView.setVisibility(View.GONE);
        } else {
            moreLoginView.setVisibility(View.VISIBLE);
        }

        // Every branch above sets these two views to either VISIBLE or GONE, so the divider
        // appears only when both the register and end-auth entries are visible.
        if (registerView.getVisibility() != endAuthView.getVisibility()) {
            dividerView.setVisibility(View.GONE);
        } else {
            if (registerView.getVisibility() == View.GONE) {
                dividerView.setVisibility(View.GONE);
            } else {
                dividerView.setVisibility(View.VISIBLE);
            }
        }
    }
}
