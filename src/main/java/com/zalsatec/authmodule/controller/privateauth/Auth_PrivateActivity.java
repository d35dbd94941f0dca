/*
 * Login screen for a private server. It first checks that a server address is stored, and
 * otherwise hands off to the scanning screen. It fills the form from saved preferences and tries
 * to log in at once when both a saved account and a saved password exist. On each resume it sets
 * up the account-type switcher. It then loads server settings, the directory-authentication list
 * and the RSA public key. A login goes through AuthPresenter with an AuthFlowListener, and on
 * success a second config request stores display options and opens the main page before this
 * screen closes.
 */
package com.zalsatec.authmodule.controller.privateauth;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalsatec.authmodule.R;
import com.zalsatec.authmodule.presenter.login.AuthPresenter;
import com.zalsatec.authmodule.model.AdAuthItem;
import com.zalsatec.authmodule.model.callback.AuthFlowCallback;
import com.zalsatec.authmodule.widget.AccountEditText_Private;
import com.zalsatec.authmodule.widget.adapter.AdAuthAdapter;
import com.zalsatec.basecontroller.activity.BaseActivity;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.navigation.Navigator;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.util.common.NameValidator;
import com.zalsatec.baselibrary.util.common.CommonUtils;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.zalsatec.baselibrary.util.common.ServerConfig;
import com.zalsatec.commonview.listener.OnPasswordChangeListener;
import com.zalsatec.core.task.LoginTask;
import com.zalsatec.professionnetwork.api.request.AdAuthListRequest;
import com.zalsatec.professionnetwork.api.request.ConfigRequest;
import com.zalsatec.professionnetwork.api.request.RsaKeyApi;
import com.zalsatec.professionnetwork.engine.NetworkEngine;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own Enter-key listener for the password field and its own password-change
 * listener, which keeps the save-password box in step with the field.
 */
public class Auth_PrivateActivity extends BaseActivity implements View.OnKeyListener, OnPasswordChangeListener {
    /**
     * PatchProxy reads this hook slot on each guarded call; the nested and anonymous classes each
     * declare their own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stays false until the first config response carries domain_login_enable with value 1; it
     * decides which list entry is picked when the authentication list arrives.
     */
    private boolean domainLoginEnabled;
    /**
     * True sends auth_type_box to the presenter and false sends auth_type_ent; the switcher flips
     * it and onResume forces it to true when enterprise auth is off.
     */
    private boolean enterpriseMode;
    private List<AdAuthItem> adAuthList;
    private AdAuthAdapter adAuthAdapter;
    /**
     * Holds the authentication entry whose timesId goes with each login; it is never null, because
     * the constructor makes an empty one before any list is loaded.
     */
    private AdAuthItem selectedAdAuth;
    private AuthPresenter authPresenter;
    private CheckBox savePasswordCheckBox;
    private AccountEditText_Private usernameEdit;
    private AccountEditText_Private passwordEdit;
    private RelativeLayout adAuthLayout;
    private RelativeLayout adAuthListLayout;
    private TextView adAuthText;
    private String defaultAdAuthName;
    private ImageView adAuthMoreIcon;
    private TextView signTextView; // 注册
    private TextView forgotPasswordView; // 忘记密码
    private TextView settingsView;//设置
    private TextView authSwitcherView; // 登录账号切换
    private ProgressBar loginProgressBar;
    private Button loginButton;
    private ServerConfig config;
    private PreferenceStore userPrefs;
    /**
     * Only the most recently shown toast is kept, so onPause can cancel just that one.
     */
    private Toast toast;
    /**
     * Taken from the tosharefilespace intent extra; when true, a successful login closes this
     * screen without opening the main page.
     */
    private boolean toShareFileSpace; //分享
    private View splashView;
    private ListView adAuthListView;
    private View copyrightView;
    /**
     * Stays null when onCreate leaves early for the scanning screen, which is why onDestroy checks
     * it before unregistering.
     */
    private SessionOutReceiver sessionOutReceiver;

    /**
     * Setting selectedAdAuth here lets doLogin read timesId even when login starts before the
     * authentication list has loaded.
     */
    public Auth_PrivateActivity() {
        super();
        selectedAdAuth = new AdAuthItem();
        domainLoginEnabled = false;
    }

    @Override
    @SuppressLint("NewApi")
    public void onCreate(Bundle savedInstanceState) {
        // When the PatchProxy hook reports isSupported, a patch has already run in place of this
        // method, so the body is skipped. The other guarded methods below start with the same
        // check, each with its own index and signature.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 174,
                new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // requestWindowFeature must be called before setContentView, and here it even comes before
        // super.onCreate; the fullscreen flag is set on the window before the layout is inflated.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.layout_private_auth);
        toShareFileSpace = getIntent().getBooleanExtra("tosharefilespace", false);

        config = ServerConfig.getInstance();
        userPrefs = PreferenceStore.getInstance();

        // 当前服务器地址信息为空，跳到扫码页面
        if (ServerConfig.getInstance().getMasterURI().isEmpty()) {
            // With no stored server address nothing can be reached, so the scanning screen is
            // opened and this one ends before any views or receivers are set up.
            Intent intent = new Intent(this, ErweimaActivity.class);
            startActivity(intent);
            finish();

            return;
        }

        // 本地配置支持企业账号，则默认以企业账号登录，否则使用普通帐号登录
        enterpriseMode = config.enableDefaultBoxAuth();
        // Until the server list arrives, the timesId saved by the last successful login is used,
        // so an auto-login started below goes out with it.
        selectedAdAuth.timesId = userPrefs.getLastAdAuthTimeId();

        usernameEdit = (AccountEditText_Private) findViewById(R.id.edit_user);
        usernameEdit.init(true, "");
        // Calling setText now is needed because the password field's init is given the current
        // username text on the next lines.
        usernameEdit.setText(userPrefs.getDomain());

        passwordEdit = (AccountEditText_Private) findViewById(R.id.edit_password);
        passwordEdit.init(false, usernameEdit.getText());
        passwordEdit.setPattern(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        passwordEdit.setHint(R.string.login_password_hint);
        // The password field listens for username edits, so the two fields stay paired.
        usernameEdit.setOnUsernameChangeListener(passwordEdit);

        savePasswordCheckBox = (CheckBox) findViewById(R.id.cb_save_password);
        // The box starts checked only if the password field already has text, and onPasswordChange
        // keeps it in step afterwards.
        savePasswordCheckBox.setChecked(!NameValidator.isEmpty(passwordEdit.getText()));
        passwordEdit.setOnPasswordChangeListener(this);

        loginProgressBar = (ProgressBar) findViewById(R.id.login_progressBar);
        splashView = findViewById(R.id.splash);
        copyrightView = findViewById(R.id.copyright_information);
        ImageView logo = (ImageView) findViewById(R.id.logo);

        // 输入密码界面的enter事件处理
        passwordEdit.setOnKeyListener(this);

        sessionOutReceiver = new SessionOutReceiver();
        IntentFilter sessionOutFilter = new IntentFilter("box.zalsatec.session.timeout");
        // The receiver is registered only after the early-return check, so it is unregistered in
        // onDestroy only when this point was reached.
        registerReceiver(sessionOutReceiver, sessionOutFilter);

        loginButton = (Button) findViewById(R.id.btn_login);
        // A button tap is a manual login (isAutoLogin false), so progress shows in the inline bar
        // and not on the splash view.
        loginButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 192,
                        new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                attemptLogin(false);
            }
        });

        signTextView = (TextView) findViewById(R.id.txt_sign);
        signTextView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
            }
        });

        forgotPasswordView = (TextView) findViewById(R.id.forgot_password);
        forgotPasswordView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) { // 忘记密码
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 195,
                        new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                int status = CommonUtils.getNetworkType(Auth_PrivateActivity.this);
                // getNetworkType returning 3 is the case treated as a network error; any other
                // value opens the server's find_password page in a browser.
                if (status != 3) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(ServerConfig.getInstance().getMasterURI() + "/user/find_password"));
                    startActivity(intent);
                } else {
                    CommonUtils.showErrorDialog(Auth_PrivateActivity.this, getString(R.string.info), getString(R.string.network_error));
                }
            }
        });

        settingsView = (TextView) findViewById(R.id.txt_set);
        settingsView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 196,
                        new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                Intent loginIntent = new Intent(Auth_PrivateActivity.this, PrivateServerSettingsActivity.class);
                Auth_PrivateActivity.this.startActivity(loginIntent);
                // This screen is finished after the settings screen opens, so it does not stay on
                // the back stack.
                Auth_PrivateActivity.this.finish();
            }
        });

        authSwitcherView = (TextView) findViewById(R.id.btn_auth_switcher);
        authSwitcherView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 197,
                        new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Each tap swaps the mode together with the button label and the username hint:
                // enterprise mode shows login_entprise_account with the login_name hint, and
                // normal mode shows login_normal_account with the domain_account hint.
                if (enterpriseMode) {
                    enterpriseMode = false;
                    authSwitcherView.setText(R.string.login_normal_account);
                    usernameEdit.setHint(R.string.domain_account);
                } else {
                    enterpriseMode = true;
                    authSwitcherView.setText(R.string.login_entprise_account);
                    usernameEdit.setHint(R.string.login_name);
                }

                // The choice is written back to the server config, so the next onCreate starts in
                // the same mode.
                config.setEnableDefaultBoxAuth(enterpriseMode);
            }
        });

        // 开始初始化ad认证相关的数据和View
        adAuthLayout = (RelativeLayout) findViewById(R.id.rel_ad_auth);

        adAuthText = (TextView) findViewById(R.id.tv_ad_auth);

        // 从持久化的默认认证列表中获取上次选择的认证，进行认证列表项的显示
        defaultAdAuthName = PreferenceStore.getInstance().getDefaultAdAuthDnNname();
        // The saved name shows at once; loadServerConfig may replace it after the list loads.
        adAuthText.setText(defaultAdAuthName);

        adAuthMoreIcon = (ImageView) findViewById(R.id.iv_ad_auth_more);

        adAuthListLayout = (RelativeLayout) findViewById(R.id.rel_list_ad_auth);
        adAuthListView = (ListView) findViewById(R.id.lv_ad_auth);
        adAuthAdapter = new AdAuthAdapter(this);
        adAuthListView.setAdapter(adAuthAdapter);

        adAuthLayout.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 198,
                        new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // A tap on the header toggles the dropdown list, and the arrow icon is kept in
                // step with it (drop_up while the list is shown).
                if (adAuthListLayout.getVisibility() == View.VISIBLE) {
                    adAuthMoreIcon.setImageDrawable(getResources().getDrawable(R.drawable.drop_down));
                    adAuthListLayout.setVisibility(View.GONE);
                } else {
                    adAuthMoreIcon.setImageDrawable(getResources().getDrawable(R.drawable.drop_up));
                    adAuthListLayout.setVisibility(View.VISIBLE);
                }
            }
        });

        adAuthListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(android.widget.AdapterView<?> adapterView, View view, int i, long l) {
                if (PatchProxy.proxy(new Object[]{adapterView, view, new Integer(i), new Long(l)},
                        this, changeQuickRedirect, false, 199, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                adAuthMoreIcon.setImageDrawable(getResources().getDrawable(R.drawable.drop_down));
                adAuthListLayout.setVisibility(View.GONE);

                // The position i indexes adAuthList directly, which works because the adapter was
                // given that same list, with the default entry at 0.
                selectedAdAuth = adAuthList.get(i);

                // The name is saved so the next list load can match it again by dnName.
                userPrefs.setDefaultAdAuthDnName(selectedAdAuth.dnName);
                adAuthText.setText(selectedAdAuth.dnName);
            }
        });

        // This runs once in onCreate; onResume runs later and sets the switcher to VISIBLE or
        // INVISIBLE, which overrides the GONE set here.
        hideUnusedViews();

        // Sets the username again from preferences and adds the password only when both values are
        // saved.
        fillSavedCredentials();

        // The presenter has to exist before attemptLogin, because doLogin uses it right away.
        authPresenter = new AuthPresenter();
        // Autologin if we have saved credentials
        if (hasSavedCredentials()) {
            // Auto-login starts before onResume loads the authentication list, so it uses the
            // timesId restored from preferences.
            attemptLogin(true);
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 185, new Class[0],
                Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        // When onCreate finishes early this stays null, and the check avoids unregistering a
        // receiver that was never registered.
        if (sessionOutReceiver != null) {
            unregisterReceiver(sessionOutReceiver);
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {

        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{v, new Integer(keyCode), event},
                this, changeQuickRedirect, false, 188, new Class[]{View.class, Integer.TYPE, KeyEvent.class},
                Boolean.TYPE);

        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }

        // Enter key in the password field starts login
        if (KeyEvent.KEYCODE_ENTER == keyCode && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Only the key-down half of Enter starts a login and is consumed; the key-up and all
            // other keys return false and pass through.
            attemptLogin(false);
            return true;
        }

        return false;
    }

    @Override
    public void onPasswordChange(String newPassword) {
        if (PatchProxy.proxy(new Object[]{newPassword}, this, changeQuickRedirect, false, 189,
                new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Any edit, including one made by setText, checks the box when the field is non-empty and
        // unchecks it when it is empty.
        savePasswordCheckBox.setChecked(!NameValidator.isEmpty(newPassword));
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 184, new Class[0],
                Void.TYPE).isSupported) {
            return;
        }
        super.onPause();

        // Cancelling here keeps a pending toast from showing over whatever screen comes next.
        if (toast != null) {
            toast.cancel();
        }

    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 179, new Class[0],
                Void.TYPE).isSupported) {
            return;
        }
        super.onResume();

        // When enterprise auth is allowed, the switcher shows the label for the current mode;
        // otherwise it is hidden but still takes up space, and the mode is pinned to enterprise.
        if (config.enableEnterpriseAuth()) {
            this.authSwitcherView.setVisibility(View.VISIBLE);
            if (this.enterpriseMode) {
                authSwitcherView.setText(R.string.login_entprise_account);
                usernameEdit.setHint(R.string.login_name);
            } else {
                authSwitcherView.setText(R.string.login_normal_account);
                usernameEdit.setHint(R.string.domain_account);
            }
        } else {
            this.authSwitcherView.setVisibility(View.INVISIBLE);
            authSwitcherView.setText(R.string.login_entprise_account);
            usernameEdit.setHint(R.string.login_name);
            // Forcing true here means doLogin sends auth_type_box whenever enterprise auth is
            // disabled, whatever was chosen before.
            this.enterpriseMode = true;
        }

        // login页面重置成默认状态，隐藏认证列表布局，不显示默认认证的信息
        adAuthLayout.setVisibility(View.GONE);
        // The authentication header was just hidden, and it only shows again if this call's list
        // request returns a non-empty list.
        loadServerConfig();
    }

    // Stores the server config values, then opens the main page unless logging in from a shared file space
    class AuthConfigCallback implements ConfigRequest.Callback {
        /**
         * This callback belongs to the post-login config request sent from onLoginSucceeded, not
         * to the one in loadServerConfig.
         */
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onResult(int resultCode, JSONObject responseJSON) {
            if (PatchProxy.proxy(new Object[]{new Integer(resultCode), responseJSON}, this, changeQuickRedirect, false, 210, new Class[]{Integer.TYPE, JSONObject.class}, Void.TYPE).isSupported) {
                return;
            }
            // The result field is read as a string and parsed again into an array. A parse failure
            // stops at the catch below, but navigation still happens after it.
            if (resultCode == HttpURLConnection.HTTP_OK && responseJSON != null && responseJSON.has("result")) {
                String resultString = responseJSON.optString("result");
                try {
                    JSONArray resultArray = new JSONArray(resultString);
                    for (int i = 0; i < resultArray.length(); i++) {
                        JSONObject resultObject = (JSONObject) resultArray.get(i);
                        // optInt gives 0 when configId is missing, so such entries are handled
                        // like configId 0.
                        int configId = resultObject.optInt("configId");
                        if (configId == 0) {
                            // Each known name is copied into preferences; the four space names and
                            // the node sort are stored as strings, and the watermark and approval
                            // flags as booleans.
                            if (resultObject.optString("name").equals("custom_company_space_zh_name")) {
                                userPrefs.setCompanySpaceNameZh(resultObject.optString("value"));
                            }
                            if (resultObject.optString("name").equals("custom_company_space_en_name")) {
                                userPrefs.setCompanySpaceNameEn(resultObject.optString("value"));
                            }
                            if (resultObject.optString("name").equals("custom_my_space_zh_name")) {
                                userPrefs.setSelfSpaceNameZh(resultObject.optString("value"));
                            }
                            if (resultObject.optString("name").equals("custom_my_space_en_name")) {
                                userPrefs.setSelfSpaceNameEn(resultObject.optString("value"));
                            }
                            if (resultObject.optString("name").equals("custom_default_selected_node")) {
                            }
                            if (resultObject.optString("name").equals("custom_preview_type")) {
                                userPrefs.setSupportPreviewType(resultObject.optString("value"));
                            }
                            if (resultObject.optString("name").equals("watermark_enable")) {
                                userPrefs.setWaterMarkState(resultObject.optBoolean("value"));
                            }
                            if (resultObject.optString("name").equals("is_open_watermark")) {
                                userPrefs.setOpenDLWaterMarkState(resultObject.optBoolean("value"));
                            }
                            if (resultObject.optString("name").equals("custom_nodes_sort")) {
                                userPrefs.setCustomNodesSort(resultObject.optString("value"));
                            }
                            if (resultObject.optString("name").equals("is_open_approve")) {
                                userPrefs.setIsOpenApprove(resultObject.optBoolean("value"));
                            }
                        }
                    }
                } catch (JSONException e) {
                    // A JSONException ends the loop early, so entries after the bad one are not
                    // stored.
                    e.printStackTrace();
                }
            }
            // Navigation runs whether or not the config request succeeded, so a failed config
            // fetch still lets the user in, just with the older stored values.
            if (!toShareFileSpace) {
                FileEntity openFolder = (FileEntity) getIntent().getSerializableExtra("OpenFolder");
                Bundle bundle = new Bundle();
                if (openFolder != null) {
                    // The same folder is sent under two keys, OpenFolder and location_folder, for
                    // the main page to read.
                    bundle.putSerializable("OpenFolder", openFolder);
                    bundle.putSerializable("location_folder", openFolder);
                }
                // Extra auth info held globally in ContextBase is passed on as a JSON string when
                // present.
                JSONObject otherAuthInfo = ContextBase.otherAuthInfo;
                if (otherAuthInfo != null) {
                    bundle.putString("box.zalsatec.intent.action_other_auth_info", otherAuthInfo.toString());
                }
                Navigator.openMain(Auth_PrivateActivity.this, bundle);
            }
            // Finishing in both branches takes the login screen off the stack once login is
            // complete.
            Auth_PrivateActivity.this.finish();
        }
    }

    private boolean hasSavedCredentials() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                187, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        } else {
            // Both the saved username and the saved password must be non-empty; this same test
            // decides auto-login and whether the password field is filled.
            return !TextUtils.isEmpty(userPrefs.getDomain()) && !TextUtils.isEmpty(userPrefs.getPasswd());
        }
    }

    private void fillSavedCredentials() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 186, new Class[0],
                Void.TYPE).isSupported) {
            return;
        }
        usernameEdit.setText(userPrefs.getDomain());
        // Without a saved username, a saved password is not filled in.
        if (hasSavedCredentials()) {
            passwordEdit.setText(userPrefs.getPasswd());
        }
    }

    private void hideUnusedViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 178, new Class[0],
                Void.TYPE).isSupported) {
            return;
        }
        // The anchor views and the sign-up and forgot-password links are hidden for this
        // private-server screen.
        authSwitcherView.setVisibility(View.GONE);
        findViewById(R.id.anchor).setVisibility(View.GONE);

        findViewById(R.id.anchor1).setVisibility(View.GONE);

        forgotPasswordView.setVisibility(View.GONE);
        signTextView.setVisibility(View.GONE);
    }

    public void showToast(final CharSequence message, final int duration) {
        if (PatchProxy.proxy(new Object[]{message, new Integer(duration)}, this, changeQuickRedirect,
                false, 182, new Class[]{CharSequence.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Toasts can be requested from callbacks off the main thread, so each one is created and
        // shown on the UI thread.
        runOnUiThread(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 193,
                        new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // Each call makes a new toast and replaces the field, so onPause only cancels the
                // latest one.
                toast = Toast.makeText(Auth_PrivateActivity.this, message, duration);
                toast.show();
            }
        });
    }

    /**
     * Works the same as the CharSequence overload but takes a string resource id.
     */
    public void showToast(final int resId, final int duration) {
        if (PatchProxy.proxy(new Object[]{resId, new Integer(duration)}, this, changeQuickRedirect,
                false, 183, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        runOnUiThread(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 194,
                        new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                toast = Toast.makeText(Auth_PrivateActivity.this, resId, duration);
                toast.show();
            }
        });
    }


    /**
     * 向网注获取服务器的配置
     */
    private void loadServerConfig() {
        // Three requests are queued here: server settings, then the authentication list chained
        // from its callback, and, separately, the RSA public key, which has no ordering with the
        // other two.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 175, new Class[0],
                Void.TYPE).isSupported) {
            return;
        }
        // 获取服务器的常量配置
        NetworkEngine.submit(new ConfigRequest("0", "", "", new ConfigRequest.Callback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResult(int resultCode, JSONObject responseJSON) {
                if (PatchProxy.proxy(new Object[]{new Integer(resultCode), responseJSON}, this, changeQuickRedirect,
                        false, 200, new Class[]{Integer.TYPE, JSONObject.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Only entries with configId 0 and the name domain_login_enable count; a value of
                // 1 enables domain login, and any other value or a missing value turns it off.
                if (resultCode == HttpURLConnection.HTTP_OK && responseJSON != null && responseJSON.has("result")) {
                    String resultString = responseJSON.optString("result");
                    try {
                        JSONArray resultArray = new JSONArray(resultString);
                        for (int i = 0; i <= resultArray.length() - 1; i++) {
                            JSONObject resultObject = (JSONObject) resultArray.get(i);
                            if (resultObject.optInt("configId") == 0
                                    && resultObject.optString("name").equals("domain_login_enable")) {
                                domainLoginEnabled = resultObject.optInt("value") == 1;
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                // The list request is sent from inside this callback, so domainLoginEnabled is
                // already settled when the list arrives. It is sent even when the settings call
                // fails, in which case domainLoginEnabled keeps its last value.
                NetworkEngine.submit(new AdAuthListRequest(new AdAuthListRequest.Callback() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onResult(int resultCode, JSONObject responseData) {
                        if(PatchProxy.proxy(new Object[]{new Integer(resultCode), responseData},this, changeQuickRedirect,
                                false, 201, new Class[]{Integer.TYPE, JSONObject.class},Void.TYPE).isSupported) {
                            return;
                        }

                        if (resultCode == HttpURLConnection.HTTP_OK) {
                            // An empty or missing result array goes to the else branch, which
                            // keeps the authentication header hidden.
                            JSONArray respDatas = responseData.optJSONArray("result");
                            if (respDatas != null && respDatas.length() > 0) {
                                adAuthLayout.setVisibility(View.VISIBLE);
                                adAuthList = parseAdAuthList(respDatas);

                                // 添加一个默认的认证选项
                                AdAuthItem common = new AdAuthItem();
                                common.dnName = "普通登录";
                                // The default entry goes in at index 0, so server entries move up
                                // by one. For example, a server list [A, B] becomes [普通登录, A, B].
                                adAuthList.add(0, common);

                                // 展示认证列表
                                adAuthAdapter.setData(adAuthList);
                                adAuthAdapter.notifyDataSetChanged();

                                // With domain login on, the first server entry (index 1) is chosen
                                // and saved. Index 1 always exists here, because the server list
                                // had at least one entry. For [普通登录, A, B] the choice is A.
                                if (domainLoginEnabled) {
                                    selectedAdAuth = adAuthList.get(1);
                                    adAuthText.setText(selectedAdAuth.dnName);
                                    userPrefs.setDefaultAdAuthDnName(selectedAdAuth.dnName);
                                } else {
                                    // 如果从持久化的配置中能找到上次选择的认证，进行展示选中
                                    boolean findSavedSelect = false;
                                    // A saved name of 普通登录 matches the default entry at index 0,
                                    // so a user who last chose plain login keeps it.
                                    for (AdAuthItem item : adAuthList) {
                                        // Matches by dnName against the name currently saved in
                                        // prefs. A saved name of 普通登录 matches the default entry
                                        // at index 0.
                                        if (item.dnName.equals(userPrefs.getDefaultAdAuthDnNname())) {
                                            selectedAdAuth = item;
                                            adAuthText.setText(selectedAdAuth.dnName);
                                            findSavedSelect = true;
                                            break;
                                        }
                                    }
                                    // 没有保存的认证配置或是没找到有上次配置认证配置，则认为 普通登录
                                    if (!findSavedSelect) {
                                        // When nothing matches, the default entry is used and its
                                        // name is saved, replacing the stale saved name.
                                        selectedAdAuth = common;
                                        adAuthText.setText(selectedAdAuth.dnName);
                                        userPrefs.setDefaultAdAuthDnName(selectedAdAuth.dnName);
                                    }
                                }
                            } else {// 服务器认证服务列表为空，则不展示认证列表，按普通用户登录处理
                                adAuthLayout.setVisibility(View.GONE);
                            }
                        } else {// 获取认证配置失败，不展示认证列表
                            // A failed request leaves the header hidden, and logins use whatever
                            // selectedAdAuth already holds.
                            adAuthLayout.setVisibility(View.GONE);
                        }
                    }
                }));
            }
        }));

        // 获取登录注册加密的密钥
        RsaKeyApi.PublicKeyRequest.Callback publicKeyCallback = new RsaKeyApi.PublicKeyRequest.Callback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResult(int resultCode,JSONObject respData) {
                if (PatchProxy.proxy(new Object[]{new Integer(resultCode), respData}, this,changeQuickRedirect,
                        false, 202, new Class[]{Integer.TYPE, JSONObject.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (resultCode == HttpURLConnection.HTTP_OK) {
                    String key = respData.optString("public_key");
                    // The PEM header and footer markers are removed, and the rest of the text is
                    // stored as it is.
                    key = key.replace("-----BEGIN PUBLIC KEY-----", "");
                    key = key.replace("-----END PUBLIC KEY-----", "");

                    userPrefs.setRsaKeyString(key);
                }
            }
        };

        // This request does not wait for the config chain, so the key may arrive before or after
        // the list.
        NetworkEngine.submit(new RsaKeyApi.PublicKeyRequest(publicKeyCallback));
    }

    /**
     * One AdAuthItem is built for each array element, in the same order, into a new mutable list;
     * loadServerConfig depends on it being mutable when it inserts the default entry.
     */
    private List<AdAuthItem> parseAdAuthList(JSONArray respDatas) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{respDatas}, this, changeQuickRedirect,
                false, 176, new Class[]{JSONArray.class}, List.class);

        if (proxyResult.isSupported) {
            return (List<AdAuthItem>) proxyResult.result;
        } else {
            List<AdAuthItem> items = new ArrayList<AdAuthItem>();
            for (int i = 0; i < respDatas.length(); i++) {
                items.add(parseAdAuthItem(respDatas.optJSONObject(i)));
            }
            return items;
        }
    }

    private AdAuthItem parseAdAuthItem(JSONObject itemObj) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{itemObj}, this, changeQuickRedirect,
                false, 177, new Class[]{JSONObject.class}, AdAuthItem.class);

        if (proxyResult.isSupported) {
            return (AdAuthItem) proxyResult.result;
        } else {
            AdAuthItem item = new AdAuthItem();
            // Only dnName and timesid are copied into the item; optString turns missing keys into
            // empty strings.
            item.dnName = itemObj.optString("dnName");
            String domain = itemObj.optString("domain");
            String host = itemObj.optString("host");
            item.timesId = itemObj.optString("timesid");
            String type = itemObj.optString("type");

            return item;
        }
    }

    private void attemptLogin(boolean isAutoLogin) {
        if (PatchProxy.proxy(new Object[]{new Byte(isAutoLogin ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect,
                false, 180, new Class[]{boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        // A network type of 3 is handled as having no connection.
        int status = CommonUtils.getNetworkType(this);
        if (status != 3) {
            // The credentials are read from the fields at call time, not from preferences.
            doLogin(usernameEdit.getText(), passwordEdit.getText(),isAutoLogin);
        } else {
            // When offline, an auto-login fails silently. It only copies the saved user id into
            // ContextBase.userId, if one is saved, while a manual login shows a network-error
            // toast.
            if (isAutoLogin) {
                if (!userPrefs.getUserId().equals("")) {
                    ContextBase.userId = userPrefs.getUserId();
                }
            } else {
                showToast(getString(R.string.network_error), Toast.LENGTH_SHORT);
            }
        }
    }

    private void doLogin(String username, String password, boolean isAutoLogin) {
        
        if (PatchProxy.proxy(new Object[]{username, password, new Byte(isAutoLogin ? (byte) 1 : (byte) 0)},
                this, changeQuickRedirect, false, 181, new Class[]{String.class, String.class, boolean.class}, Void.TYPE)
                .isSupported) {
            return;
        }
        // Enterprise mode maps to auth_type_box and normal mode to auth_type_ent.
        if (enterpriseMode) {
            authPresenter.setAuthType("auth_type_box");
        } else {
            authPresenter.setAuthType("auth_type_ent");
        }

        // A new listener is made for each attempt; its constructor shows the loading state right
        // away, sized to whether this is an auto-login.
        authPresenter.setCallback(new AuthFlowListener(isAutoLogin));
        // The timesId comes from the current selection, which is either the restored value or the
        // entry picked from the list.
        authPresenter.login(username, password, selectedAdAuth.timesId);
    }

    /**
     * Listens for box.zalsatec.session.timeout broadcasts while this screen is alive, and shows an
     * unauthorized toast through the ContextBase singleton.
     */
    class SessionOutReceiver extends BroadcastReceiver {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onReceive(Context context, Intent data) {
            if (PatchProxy.proxy(new Object[]{context, data}, this, changeQuickRedirect, false, 211,
                    new Class[]{Context.class, Intent.class}, Void.TYPE).isSupported) {
                return;
            }
            ContextBase.getInstance().showToast(R.string.login_unauthorized, Toast.LENGTH_SHORT);
        }
    }

    /**
     * Receives the presenter's login events. It owns the loading UI and, on success, stores the
     * account and starts the post-login config request.
     */
    class AuthFlowListener implements AuthFlowCallback {

        public static ChangeQuickRedirect changeQuickRedirect;
        private boolean useSplash;

        public AuthFlowListener(boolean useSplash) {
            this.useSplash = useSplash;
            showLoading();
        }

        @Override
        public void onStatus(String message) {
        }

        @Override
        public void onProgress(String message, String percent) {
        }

        @Override
        public void onWarning(String message) {

        }

        @Override
        public void onPreLogin() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 208,
                    new Class[0], Void.TYPE).isSupported) {
                return;
            }
            int status = CommonUtils.getNetworkType(Auth_PrivateActivity.this);
            if (status != 3) {
                // LoginTask only starts when the network type is not 3; otherwise an error dialog
                // is shown.
                new LoginTask(Auth_PrivateActivity.this).execute();
            } else {
                CommonUtils.showErrorDialog(Auth_PrivateActivity.this, getString(R.string.info), getString(R.string.error_net));
            }
        }

        @Override
        public void onCancel() {

        }

        @Override
        public void onLoginFailed() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 207,
                    new Class[0], Void.TYPE).isSupported) {
                return;
            }
            // The loading UI is only hidden on failure, and only after a short delay; on success
            // it stays up until the screen finishes.
            hideLoadingDelayed();
        }

        @Override
        public void onLoginSucceeded() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 206, new Class[0],
                    Void.TYPE).isSupported) {
                return;
            }
            // The timesId used for this successful login is saved, so the next onCreate restores
            // it.
            userPrefs.setLastAdAuthTimeId(selectedAdAuth.timesId);
            usernameEdit.saveAccount();
            // The password is saved under the current username, and the checkbox decides whether
            // it is kept.
            passwordEdit.savePassword(usernameEdit.getText(), savePasswordCheckBox.isChecked());
            // The config request is narrowed to custom_default_selected_node, and its callback
            // opens the main page.
            NetworkEngine.submit(new ConfigRequest("0", null, "custom_default_selected_node", new AuthConfigCallback()));
        }

        @Override
        public void onDone() {

        }

        public void hideLoadingDelayed() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 205, new Class[0],
                    Void.TYPE).isSupported) {
                return;
            }
            // The hide is posted 100 ms later on the splash view's message queue, not run at once.
            splashView.postDelayed(new Runnable() {

                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 209,
                            new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    hideLoading();
                }
            }, 100);
        }

        @Override
        public void onTimeout() {

        }

        public void showLoading() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 204, new Class[0],
                    Void.TYPE).isSupported) {
                return;
            }
            // For a manual login, settings, sign-up and forgot-password are disabled while loading
            // so they cannot be tapped mid-login; hideLoading enables them again.
            if (useSplash) {
                splashView.setVisibility(View.VISIBLE);
                copyrightView.setVisibility(View.VISIBLE);
            } else {
                loginProgressBar.setVisibility(View.VISIBLE);
                settingsView.setEnabled(false);
                signTextView.setEnabled(false);
                forgotPasswordView.setEnabled(false);
            }
        }

        void hideLoading() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 203, new Class[0],
                    Void.TYPE).isSupported) {
                return;
            }
            if (useSplash) {
                splashView.setVisibility(View.GONE);
                copyrightView.setVisibility(View.GONE);
            } else {
                // The bar becomes INVISIBLE rather than GONE, so the layout does not shift when it
                // disappears.
                loginProgressBar.setVisibility(View.INVISIBLE);
                settingsView.setEnabled(true);
                signTextView.setEnabled(true);
                forgotPasswordView.setEnabled(true);
            }
        }

        @Override
        public void onMessage(String message) {

        }

    }
}
