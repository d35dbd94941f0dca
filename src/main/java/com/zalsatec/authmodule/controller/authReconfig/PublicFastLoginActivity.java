/*
 * Runs a login screen where the user signs in with a phone number and an SMS code. onCreate reads
 * the launch extras into fields, sets up the views, bundles the extras for screens opened from
 * here, and hands the same values to a LoginActionHandler. Typing a number enables the login
 * button only when the region code plus the number passes the phone check. Tapping the button
 * sends an SMS code request, and under enterprise auth the login config is fetched again first. A
 * 200 reply opens the SMS screen under request 500, whose results 501 and 503 go back to the
 * handler as cancel and retry. Every method first passes its arguments to PatchProxy and returns
 * at once, skipping its body, when the result reports support.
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
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.zalsatec.authmodule.R;
import com.zalsatec.authmodule.api.request.SendSmsRequest;
import com.zalsatec.authmodule.api.response.ResponseKeys;
import com.zalsatec.authmodule.controller.publicauth.Auth_PublicActivity;
import com.zalsatec.authmodule.controller.publicauth.RegionSelectorActivity;
import com.zalsatec.authmodule.controller.publicauth.RegisterActivity;
import com.zalsatec.authmodule.controller.publicauth.SendSmsActivity;
import com.zalsatec.authmodule.login.DomainConfigLoader;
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
import com.zalsatec.baselibrary.util.common.StringUtils;
import com.zalsatec.basehttp.JsonObjectCallback;
import com.zalsatec.basehttp.RequestManager;
import com.zalsatec.commonview.AccountEditText;
import com.zalsatec.helper.OrderConfig;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import app.login.LoginActionHandler;
import app.login.LoginTypeManager;

import java.util.ArrayList;

/**
 * 手机号短信验证码快捷登录页面。
 */
public class PublicFastLoginActivity extends BaseActivity {
    /**
     * Static redirect handle that every method in this class passes to PatchProxy.proxy along with
     * its own arguments.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Stays null unless the launch intent sets the share-to-box flag. It is forwarded both to
     * loginPresenter and into extrasBundle.
     */
    private ArrayList<String> sharePaths = null;
    private TextView regionCodeView, moreLoginView, endAuthView, registerView;
    private AccountEditText phoneEdit;
    private Button loginButton;
    private ImageButton backButton;
    private View lineView;
    /**
     * Receives the link parameters and the flow callback in onCreate. onActivityResult later calls
     * its onCancel and onRetry, and a successful SMS send calls onLoginStart.
     */
    private LoginActionHandler loginPresenter;

    private boolean shareToBox;
    /**
     * Copied from the launch intent and passed unchanged to loginPresenter. buildExtras only puts
     * them into extrasBundle when linkSave is non-empty.
     */
    private String linkSave, linkDate, linkPerson, linkFilePassword, linkToken, zofficeRedirectUrl;
    //可用的登录方式数量
    private int accountCount = 0;
    /**
     * Null whenever the launch intent lacks the matching extra. They are forwarded to
     * loginPresenter without any check.
     */
    private String sid, challenge, showMessage;
    private FileEntity openFolder;
    private LinearLayout defaultSettingLayout;
    private View headerView;
    /**
     * Built once by buildExtras and passed to the more-login and public end-setting screens. It is
     * null until buildExtras has run.
     */
    private Bundle extrasBundle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // When the proxy result reports support, the method returns here, so neither the layout
        // nor any field below gets set up.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 570,
                new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_public_fast_login);

        // FLAG_SECURE makes Android block screenshots and screen recording of this window, which
        // holds the phone number being entered.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        new LoginPresenter();
        loginPresenter = new LoginActionHandler(this);
        // Order matters. onQueryParams fills accountCount, shareToBox, sharePaths and the link
        // fields, which initViews and buildExtras read. initViews assigns the views that
        // setListeners attaches listeners to, so running setListeners first would throw a
        // NullPointerException.
        onQueryParams();
        initViews();
        buildExtras();
        setListeners();
        // Runs after onQueryParams so the handler gets the values actually read from the intent,
        // not the field defaults.
        loginPresenter.setLinkParams(sid, challenge, showMessage, openFolder, shareToBox, sharePaths, linkSave,
                linkDate, linkPerson, linkFilePassword, linkToken, zofficeRedirectUrl);
        loginPresenter.setCallback(new LoginActionHandler.LoginFlowListener() {
            @Override
            public void onFinishLogin() {

            }

            // After an SMS login, the stored gesture lock is cleared and switched off. The last
            // login type is recorded only when enterprise auth is enabled.
            @Override
            public void onLoginSuccess() {
                //设置手势密码为空
                PreferenceStore.getInstance().setGuestureLockPassword("");
                //设置手势密码总开关为false
                PreferenceStore.getInstance().setIsOpenGuesture(false);
                //设置上一次的登录类型为 filez_mobile
                if (ServerConfig.getInstance().enableEnterpriseAuth())
                    ServerConfig.getInstance().setLastLoginType("filez_mobile");
            }

            @Override
            public void onBackPressed() {

            }

            @Override
            public void onRetry() {
                // Hides the progress indicator so the screen is usable again when the handler asks
                // for a retry.
                dismissProgress();
            }
        });
    }

    /**
     * 读取启动参数
     */
    private void onQueryParams() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 571, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        sid = getIntent().getStringExtra("sid");
        challenge = getIntent().getStringExtra("challenge");
        showMessage = getIntent().getStringExtra("showMessage");
        // The cast yields null when the extra is absent. It throws ClassCastException if the extra
        // holds a different Serializable type.
        openFolder = (FileEntity)getIntent().getSerializableExtra("OpenFolder");

        shareToBox = getIntent().getBooleanExtra("box.intent.share.to.box", false);
        if (shareToBox) {
            // The path list is read only when the flag is true, so a list sent without the flag is
            // ignored.
            sharePaths = getIntent().getStringArrayListExtra("box.intent.share.to.box.paths");
        }

        linkSave = getIntent().getStringExtra("box_intent_link_save");
        linkDate = getIntent().getStringExtra("box_intent_link_date");
        linkPerson = getIntent().getStringExtra("box_intent_link_persion");
        linkFilePassword = getIntent().getStringExtra("box_intent_link_file_password");
        linkToken = getIntent().getStringExtra("box_intent_link_token");
        zofficeRedirectUrl = getIntent().getStringExtra("zoffice_redirect_url");

        // The count of configured login types decides in initViews whether "more login" is shown.
        // For example, one type under enterprise auth hides it.
        accountCount = LoginTypeManager.getInstance().loadLoginTypes().size();

    }

    /**
     * 处理选择地区与短信验证页面的返回结果
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this,
                changeQuickRedirect, false, 576, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class},
                Void.TYPE).isSupported) {
            return;
        }

        super.onActivityResult(requestCode, resultCode, data);

        // 604：选择地区
        if (requestCode == 604) {
            // Data is null when the selector closes without returning a result, and the shown
            // region code then stays as it was.
            if (data != null) {
                // 须去掉国际区号选择的空格！
                String regionCode = data.getStringExtra("region_code").replace(" ", "");
                // Spaces are stripped because sendSmsCode compares the text to exactly "+86" and
                // glues it to the number. For example, "+ 86" becomes "+86", so the bare number is
                // sent.
                regionCodeView.setText(regionCode);
            }
        } else if (requestCode == 500) {
            // 500：短信验证页面返回
            if (resultCode == 501) {
                // Result 501 from the SMS screen cancels the login flow. Any result code other
                // than 501 or 503 is ignored, and request 600 from registration has no branch at
                // all.
                loginPresenter.onCancel();
                // 清除访客模式标识
                PreferenceStore.getInstance().setIsGusetMode(false);
            }else if(resultCode==503){
                // Result 503 hands control back to the handler to retry.
                loginPresenter.onRetry();
            }
        }
    }

    /**
     * Needs initViews to have run, since every listener is attached to a view field assigned
     * there.
     */
    private void setListeners() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 574, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // 返回
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                finish();
            }
        });
        // 更多登录方式
        moreLoginView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Passes extrasBundle so the other login screens get the same session, share and
                // link parameters.
                Navigator.openMoreLoginType(PublicFastLoginActivity.this, extrasBundle);
            }
        });
        // 结束认证/服务器地址配置
        endAuthView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Private cloud opens the server settings without extras. Otherwise the public
                // end-setting screen opens with extrasBundle.
                if (EnvironmentUtils.isPrivateCloud()) {
                    Navigator.openPrivateServerSettings(PublicFastLoginActivity.this);
                } else {
                    Navigator.openPublicEndSetting(PublicFastLoginActivity.this, extrasBundle);
                }
            }
        });

        // 注册
        registerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Registration opens only when CommonUtils.getNetworkType returns anything but 3.
                // For 3, an error dialog is shown instead.
                if (CommonUtils.getNetworkType(PublicFastLoginActivity.this) != 3) {
                    Intent intent = new Intent(PublicFastLoginActivity.this, RegisterActivity.class);
                    // Request code 600 has no branch in onActivityResult, so whatever registration
                    // returns is dropped.
                    startActivityForResult(intent, 600);
                } else {
                    CommonUtils.showErrorDialog(PublicFastLoginActivity.this, getString(R.string.info), getString(R.string.network_error));
                }
            }

        });
        // 国际区号选择
        regionCodeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PublicFastLoginActivity.this, RegionSelectorActivity.class);
                startActivityForResult(intent, 604);

            }
        });
        // 手机号输入
        phoneEdit.setOnTextChangeListener(new AccountEditText.OnTextChangeListener() {
            @Override
            public void onTextChanged(String s) {
                String userName;
                // The check always uses the region, a dash, and the number, for example
                // "+86-13800000000". The button is enabled only if the new text is non-empty and
                // StringUtils.isPhoneNumber accepts that string.
                userName = regionCodeView.getText().toString() + "-" + phoneEdit.getText();
                if ((s.length() > 0) && StringUtils.isPhoneNumber(userName)) {
                    loginButton.setEnabled(true);
                } else {
                    loginButton.setEnabled(false);
                }
            }
        });
        // 登录按钮
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                /* 企业认证时先重新获取登录配置，仍支持手机快捷登录才发送验证码 */
                if ((ServerConfig.getInstance().enableEnterpriseAuth())
                        && !TextUtils.isEmpty(ServerConfig.getInstance().getEnterpriseCode())) {
                    // With enterprise auth and a non-empty enterprise code, the login config is
                    // fetched first. The SMS is sent only if "filez_mobile" is still an allowed
                    // login type.
                    LoginTypeManager.getInstance().fetchLoginConfig(new LoginTypeManager.LoginConfigCallback() {
                        @Override
                        public void onSuccess() {
                            if (LoginTypeManager.getInstance().hasLoginType("filez_mobile")) {
                                //发送短信验证码
                                sendSmsCode();
                            } else {
                                ContextBase.getInstance().showToastShort(getResources().getString(R.string.login_config_change));
                                Intent intent = new Intent(PublicFastLoginActivity.this, Auth_PublicActivity.class);
                                // NEW_TASK with CLEAR_TASK clears the existing task before the
                                // public auth screen starts, so Back cannot return to this page.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                finish();
                            }
                        }

                        @Override
                        public void onError(String exceptionMssage) {
                            // On a fetch error no SMS is sent, and an empty message shows no toast
                            // either.
                            if (!TextUtils.isEmpty(exceptionMssage)) {
                                ContextBase.getInstance().showToastShort(exceptionMssage);
                            }
                        }
                    });
                } else {
                    sendSmsCode();
                }
            }
        });
    }

    /**
     * Reads sid, challenge, showMessage and OpenFolder straight from the intent again. shareToBox,
     * sharePaths and the link fields must already be set by onQueryParams.
     */
    private void buildExtras() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 573, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        extrasBundle = new Bundle();
        extrasBundle.putString("sid",
                getIntent().getStringExtra("sid"));
        extrasBundle.putString("challenge",
                getIntent().getStringExtra("challenge"));
        extrasBundle.putString("showMessage",
                getIntent().getStringExtra("showMessage"));
        extrasBundle.putSerializable("OpenFolder",
                (FileEntity)getIntent().getSerializableExtra("OpenFolder"));

        if (shareToBox) {
            extrasBundle.putBoolean("box.intent.share.to.box", true);
            // The paths list may still be null here if the intent set the flag but sent no list.
            extrasBundle.putStringArrayList("box.intent.share.to.box.paths", sharePaths);
        }

        // 传递到登录页相应的参数
        if (!TextUtils.isEmpty(linkSave)) {
            // The date and person are put even when null. Below, the password is put when
            // non-null, even if empty, and the token only when non-empty.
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

        if (!TextUtils.isEmpty(zofficeRedirectUrl)) {
            // The redirect URL is forwarded only when non-empty, independent of the link group
            // above.
            extrasBundle.putString("zoffice_redirect_url", zofficeRedirectUrl);
        }
    }

    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 572, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        headerView = findViewById(R.id.header);
        backButton = (ImageButton)findViewById(R.id.back);
        regionCodeView = (TextView)findViewById(R.id.fast_region_code);
        loginButton = (Button)findViewById(R.id.btn_login_fastauth);
        phoneEdit = (AccountEditText)findViewById(R.id.edit_phone);
        moreLoginView = (TextView)findViewById(R.id.tv_more_login);
        endAuthView = (TextView)findViewById(R.id.tv_end_auth);
        registerView = (TextView)findViewById(R.id.tv_register);
        lineView = findViewById(R.id.view_line);
        defaultSettingLayout = (LinearLayout)findViewById(R.id.ll_default_setting);

        // Hides the field's dropdown parts and sets its pattern and hint so it serves as a plain
        // phone input.
        phoneEdit.hideDropdownLayouts();
        phoneEdit.setPattern(3);
        phoneEdit.setHint(R.string.hint_fast_login_input);
        //国际化对应国家的区号
        if (ContextBase.getInstance().getResources().getConfiguration().locale.getLanguage().startsWith("en")) {
            regionCodeView.setText("+1");
        }
        //设置手机快捷登录为默认登录方式时的处理
        if (LoginTypeManager.getInstance().isDefaultLoginType("filez_mobile")) {
            // When SMS login is the default type, the default-setting block is shown in place of
            // the header with its back button.
            defaultSettingLayout.setVisibility(View.VISIBLE);
            headerView.setVisibility(View.GONE);
        } else {
            defaultSettingLayout.setVisibility(View.GONE);
            headerView.setVisibility(View.VISIBLE);
        }
        //结束认证/服务器地址配置
        if (ServerConfig.getInstance().enableEnterpriseAuth()) {
            // Private cloud labels this link as the server address setting. The public cloud
            // labels it as the enterprise auth setting.
            endAuthView.setVisibility(View.VISIBLE);
            if (EnvironmentUtils.isPrivateCloud()) {
                endAuthView.setText(R.string.service_address_config);
            } else {
                endAuthView.setText(R.string.ent_certification_configuration);
            }
        } else {
            endAuthView.setVisibility(View.GONE);
        }

        //免费注册 显示
        if (!EnvironmentUtils.isPrivateCloud()) {
            // Outside private cloud, registration shows when OrderConfig.SWITCHER_ORDER is off.
            // When it is on, AppConstants.registerEnabled decides.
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

        // Hidden only under enterprise auth with fewer than two login types. For example, with
        // accountCount 1 and enterprise auth on, it is GONE, while without enterprise auth it is
        // always VISIBLE.
        if ((ServerConfig.getInstance().enableEnterpriseAuth()) && (accountCount < 2)) {
            moreLoginView.setVisibility(View.GONE);
        }else{
            moreLoginView.setVisibility(View.VISIBLE);
        }
        // Both views are only ever VISIBLE or GONE here, so the divider shows only when both are
        // VISIBLE. For example, register VISIBLE with end-auth GONE differ, so the divider is
        // hidden.
        if (registerView.getVisibility() != endAuthView.getVisibility()) {
            lineView.setVisibility(View.GONE);
        } else {
            if (registerView.getVisibility() == View.GONE) {
                lineView.setVisibility(View.GONE);
            } else {
                lineView.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * 发送短信验证码
     */
    private void sendSmsCode() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 575, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Disabling the button prevents a second send while the request is in flight. onResult
        // turns it back on for every status code.
        showProgress();
        loginButton.setEnabled(false);
        final String phone;
        String email = this.phoneEdit.getText();
        String regionCode = this.regionCodeView.getText().toString();
        // Mainland numbers are sent bare, and others get the region and a dash. For example, "+1"
        // with "5551234" gives "+1-5551234", while "+86" with "13800000000" gives "13800000000".
        if (regionCode.equals("+86")) {
            phone = email;
        } else {
            phone = regionCode + "-" + email;
        }
        // The SMS request is built from this activity and the assembled phone string, and is sent
        // through RequestManager.
        SendSmsRequest request = new SendSmsRequest(this);
        request.setParams(phone, 1);
        RequestManager.requestObject(request, new JsonObjectCallback<JSONObject>() {
            @Override
            public void onResult(final int statusCode, org.json.JSONObject response) {
                dismissProgress();
                loginButton.setEnabled(true);
                if (statusCode == 200) {
                    Intent intent = new Intent(PublicFastLoginActivity.this, SendSmsActivity.class);
                    // The SMS screen gets the exact string the code was sent to. Its result comes
                    // back under request 500 and is handled in onActivityResult.
                    intent.putExtra("box_intent_check_sms", phone);
                    startActivityForResult(intent, 500);
                    // onLoginStart is told only after the SMS screen has been started, so a failed
                    // send never starts the login flow.
                    loginPresenter.onLoginStart();
                    Toast.makeText(PublicFastLoginActivity.this, R.string.text_captcha_sended, Toast.LENGTH_SHORT).show();
                } else {
                    // A null response shows no toast, otherwise the server message under
                    // ResponseKeys.messageKey is shown. On every non-200 status the preinstalled
                    // domain check runs afterwards.
                    if (response != null) {
                        String message = response.optString(ResponseKeys.messageKey);
                        Toast.makeText(PublicFastLoginActivity.this, message, Toast.LENGTH_SHORT).show();
                    }
                    DomainConfigLoader.checkPreinstallDomain();
                }
            }

        });
    }

}
