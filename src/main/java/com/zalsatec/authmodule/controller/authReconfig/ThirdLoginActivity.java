/*
 * Shows a sign-in screen for one external login type, picked by the "serviceType" intent extra,
 * runs that login, and on success opens the main screen and finishes. onCreate reads the intent
 * extras, sets up the views and the Bundle passed onward, looks up the matching entry in the
 * server's login-type JSON, and starts the login at once; the login button starts it again. The
 * types corp_wx, dingding and feishu go to ThirdPartyLoginHelper or feishuLoginActivity; any other
 * type either tries MSAL sign-in for an access token first or goes straight to a web OAuth page
 * whose URL can carry that token. Results come back through onActivityResult (request codes 605
 * and 606) or through an EventBus TypedValue holding a login code, which is exchanged with the
 * server for a session cookie. Fields such as url, accessToken, msalApp and oauthLaunched carry
 * state between these asynchronous steps.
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

import com.zalsatec.authmodule.R;
import com.zalsatec.authmodule.api.request.DisplaceLoginCodeRequest;
import com.zalsatec.authmodule.api.response.ResponseKeys;
import com.zalsatec.authmodule.controller.publicauth.OauthLoginWebActivity;
import com.zalsatec.authmodule.controller.publicauth.RegisterActivity;
import com.zalsatec.authmodule.controller.publicauth.ThirdPartyLoginHelper;
import com.zalsatec.authmodule.controller.publicauth.feishuLoginActivity;
import com.zalsatec.authmodule.login.LoginPresenter;
import com.zalsatec.authmodule.login.MsalAuthConfig;
import com.zalsatec.authmodule.login.MsalClientManager;
import com.zalsatec.authmodule.model.callback.AuthCallback;
import com.zalsatec.basecontroller.activity.BaseActivity;
import com.zalsatec.basehttp.JsonObjectCallback;
import com.zalsatec.basehttp.RequestManager;
import com.zalsatec.baselibrary.AppConstants;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.model.TypedValue;
import com.zalsatec.baselibrary.navigation.Navigator;
import com.zalsatec.baselibrary.util.EventBus;
import com.zalsatec.baselibrary.util.common.CommonUtils;
import com.zalsatec.baselibrary.util.common.EnvironmentUtils;
import com.zalsatec.baselibrary.util.common.ServerConfig;
import com.zalsatec.baselibrary.util.common.StringUtils;
import com.zalsatec.helper.OrderConfig;
import com.zalsatec.f.http.SessionHttpClient;
import com.zalsatec.sdklibrary.network.SessionHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.microsoft.identity.client.AcquireTokenSilentParameters;
import com.microsoft.identity.client.AuthenticationCallback;
import com.microsoft.identity.client.IAccount;
import com.microsoft.identity.client.IAuthenticationResult;
import com.microsoft.identity.client.ISingleAccountPublicClientApplication;
import com.microsoft.identity.client.SignInParameters;
import com.microsoft.identity.client.SilentAuthenticationCallback;
import com.microsoft.identity.client.exception.MsalException;

import java.util.ArrayList;
import java.util.List;

import thirdparty.login.config.CorpWxConfig;
import thirdparty.login.config.DingDingConfig;
import thirdparty.login.config.LoginCodeInfo;
import app.login.LoginTypeManager;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ThirdLoginActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The TypedValue type that onEventBusCome acts on; a value posted with this type must be a
     * LoginCodeInfo, because the handler casts it without a check.
     */
    public static final int AUTH_LOGIN_EVENTBUS_CODE = 1001;
    /**
     * Passed to every PatchProxy.proxy call in this class. When proxy reports isSupported, the
     * method returns at once and skips its own body, returning the proxy's result if the method
     * returns a value; each anonymous class below declares its own field of the same name.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private boolean shareToBox = false; // 是否需要处理box分享
    private ArrayList<String> sharePaths = null;// box分享文件路径
    /**
     * Box link fields are read from the intent in onQueryParams, and buildExtras forwards them
     * only when boxLinkSave is non-empty.
     */
    private String boxLinkSave;
    private String boxLinkDate;
    private String boxLinkPersion;
    private String boxLinkFilePassword;
    private String boxLinkToken;
    /**
     * Forwarded by buildExtras only when it is non-empty.
     */
    private String zofficeRedirectUrl;

    private LoginPresenter presenter;
    private Button loginButton;
    private TextView moreLoginText, endAuthText, loginTypeText, registerText;
    /**
     * Filled by loadServiceConfig from the matching config entry: a key missing from the entry
     * gives an empty string (optString), and if no entry matches, the field stays null.
     */
    public String appIdMobile, agent_id, schema, codeCallbackUrl, corpid;
    /**
     * Base address of the OAuth web page; buildPageUrl appends accessToken to it.
     */
    private String url;
    private String appId;
    private String serviceType;
    private String loginTypeName;
    private Bundle extras;
    private View dividerLine;
    private LinearLayout defaultSettingLayout;
    private View header;
    private ImageButton backButton;
    /**
     * Size of LoginTypeManager's login type list; initViews hides the "more login" entry when
     * enterprise auth is on and this is below 2.
     */
    private int loginTypeCount = 0;
    /**
     * The matched config entry; getScopes reads scopes from it when the scopes field is null.
     */
    private JSONObject serviceConfig;
    /**
     * Set only in onAppCreated; while it is null, acquireCurrentAccount and signIn fall back to
     * the web page.
     */
    private ISingleAccountPublicClientApplication msalApp;
    private IAccount currentAccount;
    /**
     * Set by onAccessTokenReceived and appended to the web page URL; if it is still empty when
     * request 605 returns 10010, the MSAL-used mark is reset.
     */
    private String accessToken;
    /**
     * The entry's "silentLogin" boolean, false when the key is missing; the MSAL path runs only
     * when this is true and isAzureLogin holds.
     */
    private boolean silentLogin;
    private List<String> scopes;
    /**
     * Passed to MsalClientManager.createApp together with oauthClientSecret, which holds what
     * MsalAuthConfig.getAuthorityUrl returns for the matched entry.
     */
    private String oauthClientId;
    private String oauthClientSecret;
    /**
     * Lets openOauthWeb start the web page only once while one is pending, since several MSAL
     * failure paths all end in openOauthWeb. It is cleared when request 605 returns without 10010
     * and at the start of startMsalLogin.
     */
    private boolean oauthLaunched;

    // 收集登录后需要继续传递的参数，比如shareToBox等
    private void buildExtras() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 614, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A new Bundle on each call; sid, challenge, showMessage and OpenFolder are copied
        // straight from the intent, so missing extras are stored as null.
        // Navigator.openMoreLoginType and openPublicEndSetting receive this Bundle.
        extras = new Bundle();

        extras.putString("sid", getIntent().getStringExtra("sid"));
        extras.putString("challenge", getIntent().getStringExtra("challenge"));
        extras.putString("showMessage", getIntent().getStringExtra("showMessage"));
        extras.putSerializable("OpenFolder", (FileEntity)getIntent().getSerializableExtra("OpenFolder"));

        // 如果是分享到BOX，把标识和文件路径传进来
        if (shareToBox) {
            extras.putBoolean("box.intent.share.to.box", true);
            extras.putStringArrayList("box.intent.share.to.box.paths", sharePaths);
        }

        // 处理分享链接
        if (!TextUtils.isEmpty(boxLinkSave)) {
            extras.putString("box_intent_link_save", boxLinkSave);
            extras.putString("box_intent_link_date", boxLinkDate);
            extras.putString("box_intent_link_persion", boxLinkPersion);
            // The password is copied whenever it is non-null, so an empty string still passes,
            // while the token below must be non-empty.
            if (null != boxLinkFilePassword) {
                extras.putString("box_intent_link_file_password", boxLinkFilePassword);
            }
            if (!TextUtils.isEmpty(boxLinkToken)) {
                extras.putString("box_intent_link_token", boxLinkToken);
            }
        }

        if (!TextUtils.isEmpty(zofficeRedirectUrl)) {
            extras.putString("zoffice_redirect_url", zofficeRedirectUrl);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order is required. onQueryParams fills serviceType, loginTypeName and
        // loginTypeCount, which initViews and buildExtras read. setListeners attaches listeners to
        // the views found by initViews. loadServiceConfig must run before startLogin, which reads
        // its url, appId, callback and MSAL fields.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 610, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_third_login);
        // FLAG_SECURE keeps the window's content out of screenshots and off non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        presenter = new LoginPresenter();
        onQueryParams();
        initViews();
        buildExtras();
        setListeners();
        loadServiceConfig();
        // Registered before startLogin so the subscriber is in place before any login flow begins;
        // onDestroy removes it.
        EventBus.register(this);
        startLogin();
    }

    private void loadServiceConfig() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 611, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // An empty list returns early, so the fields keep their null values, the static
        // CorpWxConfig and DingDingConfig values are left as they were, and registerWeChatApp is
        // not called.
        String loginTypeJson = ServerConfig.getInstance().getEndLoginTypeList();
        if (TextUtils.isEmpty(loginTypeJson)) {
            return;
        }
        try {
            JSONArray array = new JSONArray(loginTypeJson);
            // The loop does not break, so if several entries match, the last one wins. Entries
            // whose moduleType is "auth" are skipped, and getString throws if serviceType or
            // moduleType is missing, which ends the loop with the fields of any earlier match.
            for (int i = 0; i < array.length(); i++) {
                JSONObject loginTypeEntry = array.getJSONObject(i);
                if (TextUtils.equals(serviceType, loginTypeEntry.getString("serviceType")) && !TextUtils.equals("auth", loginTypeEntry.getString("moduleType"))) {
                    agent_id = loginTypeEntry.optString("agent_id");
                    url = loginTypeEntry.optString("url");
                    appId = loginTypeEntry.optString("appId");
                    schema = loginTypeEntry.optString("schema");
                    corpid = loginTypeEntry.optString("corpid");
                    codeCallbackUrl = loginTypeEntry.optString("codeCallbackUrl");
                    appIdMobile = loginTypeEntry.optString("appIdMobile");
                    serviceConfig = loginTypeEntry;
                    oauthClientId = loginTypeEntry.optString("oauthClientId");
                    oauthClientSecret = MsalAuthConfig.getAuthorityUrl(loginTypeEntry);
                    // Kept in a field; getScopes falls back to serviceConfig only while this is
                    // null.
                    scopes =        MsalAuthConfig.getScopes(loginTypeEntry);
                    silentLogin = loginTypeEntry.optBoolean("silentLogin");
                }
            }
        } catch (JSONException e) {
            // A JSON error is only printed, and the method goes on to the static config step with
            // whatever fields were already set.
            e.printStackTrace();
        }


        // For corp_wx and dingding, a matched value replaces the static config only when it is
        // non-empty; for example, an empty agent_id keeps the previous CorpWxConfig.agentId. The
        // app is registered here because startLogin, which runs after this method, calls
        // loginWithWeChat.
        if (TextUtils.equals(serviceType, "corp_wx")) {
            CorpWxConfig.agentId = TextUtils.isEmpty(agent_id) ? CorpWxConfig.agentId : agent_id;
            CorpWxConfig.corpId = TextUtils.isEmpty(corpid) ? CorpWxConfig.corpId : corpid;
            CorpWxConfig.schema = TextUtils.isEmpty(schema) ? CorpWxConfig.schema : schema;
            CorpWxConfig.callbackUrl = TextUtils.isEmpty(codeCallbackUrl) ? CorpWxConfig.callbackUrl : codeCallbackUrl;
            ThirdPartyLoginHelper.getInstance().registerWeChatApp(this);
        } else if (TextUtils.equals(serviceType, "dingding")) {
            DingDingConfig.appId = TextUtils.isEmpty(appIdMobile) ? DingDingConfig.appId : appIdMobile;
            DingDingConfig.callbackUrl = TextUtils.isEmpty(codeCallbackUrl) ? DingDingConfig.callbackUrl : codeCallbackUrl;
        }
    }

    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 613, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        header = findViewById(R.id.header);
        backButton = (ImageButton) findViewById(R.id.back);
        loginTypeText = findViewById(R.id.tv_third_login_type);
        TextView third_login_detail = findViewById(R.id.tv_third_login_detail);
        loginButton = findViewById(R.id.btn_third_login);
        moreLoginText = findViewById(R.id.tv_more_login);
        endAuthText = findViewById(R.id.tv_end_auth);
        registerText = findViewById(R.id.tv_register);
        dividerLine = findViewById(R.id.view_line);
        defaultSettingLayout = (LinearLayout) findViewById(R.id.ll_default_setting);

        // loginTypeName comes from the intent and is null when that extra is absent.
        loginTypeText.setText(loginTypeName);

        // For the default login type, the default-setting block is shown and the header is hidden;
        // otherwise the reverse.
        if (LoginTypeManager.getInstance().isDefaultLoginType(serviceType)) {
            defaultSettingLayout.setVisibility(View.VISIBLE);
            header.setVisibility(View.GONE);
        } else {
            defaultSettingLayout.setVisibility(View.GONE);
            header.setVisibility(View.VISIBLE);
        }

        // The enterprise entry appears only when enterprise auth is on, and its text depends on
        // whether this is a private cloud.
        if (ServerConfig.getInstance().enableEnterpriseAuth()) {
            endAuthText.setVisibility(View.VISIBLE);
            if (EnvironmentUtils.isPrivateCloud()){
                endAuthText.setText(R.string.service_address_config);
            }else {
                endAuthText.setText(R.string.ent_certification_configuration);
            }
        } else {
            endAuthText.setVisibility(View.GONE);
        }

        /*注册按钮展示：私有云不显示；开关打开时由 registerEnabled 决定*/
        if(!EnvironmentUtils.isPrivateCloud()){
            if(!OrderConfig.SWITCHER_ORDER){
                registerText.setVisibility(View.VISIBLE);
            }else{
                if(AppConstants.registerEnabled){
                    registerText.setVisibility(View.VISIBLE);
                } else {
                    registerText.setVisibility(View.GONE);
                }
            }
        }else{
            registerText.setVisibility(View.GONE);
        }

        // The entry is hidden only when enterprise auth is on and there are fewer than two login
        // types; for example, a count of 1 hides it, while with enterprise auth off it shows for
        // any count.
        if (ServerConfig.getInstance().enableEnterpriseAuth() && loginTypeCount < 2) {
            moreLoginText.setVisibility(View.GONE);
        } else {
            moreLoginText.setVisibility(View.VISIBLE);
        }
        /*注册和企业认证入口都显示时才显示分割线*/
        if(registerText.getVisibility() != endAuthText.getVisibility()){
            dividerLine.setVisibility(View.GONE);
        }else if(registerText.getVisibility() == View.GONE){
            dividerLine.setVisibility(View.GONE);
        }else{
            dividerLine.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Three tests in order: serviceType contains "azure" ignoring case, url contains "azuread"
     * ignoring case, or both oauthClientId and oauthClientSecret are non-empty. For example,
     * serviceType "AzureAD" returns true at the first test.
     */
    private boolean isAzureLogin() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 619, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        if (!TextUtils.isEmpty(serviceType) && serviceType.toLowerCase().contains("azure")) {
            return true;
        }
        if (!TextUtils.isEmpty(url) && url.toLowerCase().contains("azuread")) {
            return true;
        }
        return !TextUtils.isEmpty(oauthClientId) && !TextUtils.isEmpty(oauthClientSecret);
    }

    /**
     * Requires both the config's silentLogin flag and isAzureLogin; for example, an Azure entry
     * with silentLogin false goes to the web page.
     */
    private boolean isSilentLoginAvailable() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 618, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        return this.silentLogin && isAzureLogin();
    }

    /**
     * The three named types are checked first, so silentLogin has no effect for them. feishu
     * starts feishuLoginActivity with codeCallbackUrl and appId under request code 606, which
     * onActivityResult handles.
     */
    private void startLogin() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 617, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (TextUtils.equals(serviceType, "corp_wx")) {
            ThirdPartyLoginHelper.getInstance().loginWithWeChat(this);
        } else if (TextUtils.equals(serviceType, "feishu")) {
            Intent intent = new Intent(this, feishuLoginActivity.class);
            intent.putExtra("feishu_login_url", codeCallbackUrl);
            intent.putExtra("feishu_login_appid", appId);
            startActivityForResult(intent, 606);
        } else if (TextUtils.equals(serviceType, "dingding")) {
            ThirdPartyLoginHelper.getInstance().loginWithDingTalk(this);
        } else if (isSilentLoginAvailable()) {
            startMsalLogin();
        } else {
            openOauthWeb();
        }
    }

    private void openOauthWeb() {
        // Returns without opening a second page while oauthLaunched is set; the flag is set before
        // the activity starts, and the result comes back under request code 605.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 626, new Class[0], Void.TYPE).isSupported || this.oauthLaunched) {
            return;
        }
        this.oauthLaunched = true;
        Intent intent = new Intent();
        intent.setClass(this, OauthLoginWebActivity.class);
        intent.putExtra("oauth_login_config", buildPageUrl());
        startActivityForResult(intent, 605);
    }

    private void startMsalLogin() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 620, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Clearing the flag lets any fallback in this MSAL chain open the web page even if an
        // earlier attempt had set it.
        this.oauthLaunched = false;
        // A missing client id, an empty authority value or an empty scope list skips MSAL and
        // opens the web page.
        if (TextUtils.isEmpty(this.oauthClientId) || TextUtils.isEmpty(this.oauthClientSecret) || getScopes().isEmpty()) {
            openOauthWeb();
        } else {
            // App creation is asynchronous: success stores the app and loads its current account,
            // and an error goes straight to the web page.
            MsalClientManager.createApp(this, this.oauthClientId, this.oauthClientSecret, new MsalClientManager.AppCreateCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onAppCreated(ISingleAccountPublicClientApplication publicClientApplication) {
                    if (PatchProxy.proxy(new Object[]{publicClientApplication}, this, changeQuickRedirect, false, 642, new Class[]{ISingleAccountPublicClientApplication.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    ThirdLoginActivity.this.msalApp = publicClientApplication;
                    ThirdLoginActivity.this.acquireCurrentAccount();
                }

                @Override
                public void onError(MsalException e) {
                    if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 643, new Class[]{MsalException.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    ThirdLoginActivity.this.openOauthWeb();
                }

            });
        }
    }

    private void acquireCurrentAccount() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 621, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // With no app, the web page opens. Otherwise a loaded account gets a silent token attempt,
        // and a null account or an error starts interactive sign-in with signIn(false).
        if (this.msalApp == null) {
            openOauthWeb();
        } else {
            this.msalApp.getCurrentAccountAsync(new ISingleAccountPublicClientApplication.CurrentAccountCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onAccountLoaded(IAccount iAccount) {
                    if (PatchProxy.proxy(new Object[]{iAccount}, this, changeQuickRedirect, false, 644, new Class[]{IAccount.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    ThirdLoginActivity.this.currentAccount = iAccount;
                    if (iAccount != null) {
                        ThirdLoginActivity.this.acquireTokenSilently(iAccount);
                    } else {
                        ThirdLoginActivity.this.signIn(false);
                    }
                }


                @Override
                public void onAccountChanged(IAccount iAccount, IAccount iAccount1) {
                    if (PatchProxy.proxy(new Object[]{iAccount, iAccount1}, this, changeQuickRedirect, false, 645, new Class[]{IAccount.class, IAccount.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // Of the two accounts passed to onAccountChanged, the second is the one stored
                    // and used.
                    ThirdLoginActivity.this.currentAccount = iAccount1;
                    if (iAccount1 != null) {
                        ThirdLoginActivity.this.acquireTokenSilently(iAccount1);
                    } else {
                        ThirdLoginActivity.this.signIn(false);
                    }
                }

                @Override
                public void onError(MsalException e) {
                    if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 646, new Class[]{MsalException.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    ThirdLoginActivity.this.signIn(false);
                }
            });
        }
    }

    private void onQueryParams() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 612, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Fills the fields that initViews and buildExtras read, so it must run first in onCreate.
        loginTypeName = getIntent().getStringExtra("loginTypeName");
        serviceType = getIntent().getStringExtra("serviceType");
        String sid = getIntent().getStringExtra("sid");
        String challenge = getIntent().getStringExtra("challenge");
        String showMessage = getIntent().getStringExtra("showMessage");
        FileEntity openFolder = (FileEntity) getIntent().getSerializableExtra("OpenFolder");

        shareToBox = getIntent().getBooleanExtra("box.intent.share.to.box", false);
        if (shareToBox) {
            // The paths are read only when shareToBox is true; otherwise sharePaths stays null and
            // is not forwarded.
            sharePaths = getIntent().getStringArrayListExtra("box.intent.share.to.box.paths");
        }

        boxLinkSave = getIntent().getStringExtra("box_intent_link_save");
        boxLinkDate = getIntent().getStringExtra("box_intent_link_date");
        boxLinkPersion = getIntent().getStringExtra("box_intent_link_persion");
        boxLinkFilePassword = getIntent().getStringExtra("box_intent_link_file_password");
        boxLinkToken = getIntent().getStringExtra("box_intent_link_token");
        zofficeRedirectUrl = getIntent().getStringExtra("zoffice_redirect_url");
        // The count comes from loadLoginTypes on each call.
        loginTypeCount = LoginTypeManager.getInstance().loadLoginTypes().size();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), data}, this, changeQuickRedirect, false, 632, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // When request 605 returns 10010, the login is saved and the main screen opens; the
        // MSAL-used mark is reset only if no access token was obtained. Any other result clears
        // oauthLaunched so the login button can open the page again.
        if (requestCode == 605) {
            if (resultCode == 10010) {
                if (TextUtils.isEmpty(this.accessToken)) {
                    MsalClientManager.resetMsalLoginUsed();
                }
                saveLoginType();
                Navigator.openMainDefault(this);
                finish();
                return;
            }
            this.oauthLaunched = false;
            return;
        }
        // When request 606 returns 10010, the same completion steps run but the MSAL-used mark is
        // always reset; any other 606 result leaves the screen open with nothing done.
        if (requestCode == 606 && resultCode == 10010) {
            MsalClientManager.resetMsalLoginUsed();
            saveLoginType();
            Navigator.openMainDefault(this);
            finish();
        }
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 616, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // The login button reruns startLogin, so the type's own flow starts again.
        if (view.getId() == R.id.btn_third_login) {
            startLogin();
        } else if (view.getId() == R.id.tv_more_login) {
            Navigator.openMoreLoginType(this, extras);
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 629, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        // Pairs with EventBus.register in onCreate.
        EventBus.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(TypedValue typedValue) {
        if (PatchProxy.proxy(new Object[]{typedValue}, this, changeQuickRedirect, false, 630, new Class[]{TypedValue.class}, Void.TYPE).isSupported) {
            return;
        }
        // Runs on the main thread; a null value or any other type is ignored. The code and
        // callback URL are sent as a DisplaceLoginCodeRequest with "mobile" as the third
        // parameter.
        if (typedValue != null && typedValue.getType() == AUTH_LOGIN_EVENTBUS_CODE) {
            showProgress();
            LoginCodeInfo bean = (LoginCodeInfo) typedValue.getValue();
            DisplaceLoginCodeRequest displaceLoginCodeRequest = new DisplaceLoginCodeRequest();
            displaceLoginCodeRequest.setParams(bean.getCallbackUrl(), bean.getCode(), "mobile");
            RequestManager.requestObject(displaceLoginCodeRequest, new JsonObjectCallback<com.alibaba.fastjson.JSONObject>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onResult(int statusCode, JSONObject loginBean) {
                    if (PatchProxy.proxy(new Object[]{Integer.valueOf(statusCode), loginBean}, this, changeQuickRedirect, false, 652, new Class[]{Integer.TYPE, JSONObject.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    if (statusCode == 200) {
                        // A 200 response that still contains stateKey counts as a failure: its
                        // message is shown if present, otherwise login_error.
                        if (loginBean.has(ResponseKeys.stateKey)) {
                            dismissProgress();
                            String message = loginBean.optString(ResponseKeys.messageKey);
                            if (!StringUtils.isEmpty(message)) {
                                ContextBase.getInstance().showToast(message, Toast.LENGTH_SHORT);
                            } else {
                                ContextBase.getInstance().showToast(R.string.login_error, Toast.LENGTH_SHORT);
                            }
                        } else {
                            // The session cookie from the response is stored in SessionHttpClient
                            // and SessionHelper before fetchOauthConfig and loadUserInfo are
                            // called.
                            String cookie = loginBean.optString("lenovoCookie");
                            SessionHttpClient.updateSession(SessionHttpClient.buildCookie(cookie), cookie);
                            SessionHelper.setSessionId(cookie);
                            // Of these callbacks, only onLoginStart and onCancel do anything:
                            // onLoginStart only dismisses the progress, and onCancel resets the
                            // MSAL-used mark, saves the login type, opens the main screen and
                            // finishes.
                            presenter.fetchOauthConfig(new AuthCallback() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override
                                public void onLoginStart() {
                                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 654, new Class[0], Void.TYPE).isSupported) {
                                        return;
                                    }
                                    dismissProgress();
                                }

                                @Override
                                public void onLoginSuccess(String token) {
                                }

                                @Override
                                public void onLoginFailure(String code, String message) {
                                }

                                @Override
                                public void onCancel() {
                                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 653, new Class[0], Void.TYPE).isSupported) {
                                        return;
                                    }
                                    dismissProgress();
                                    MsalClientManager.resetMsalLoginUsed();
                                    saveLoginType();
                                    Navigator.openMainDefault(ThirdLoginActivity.this);
                                    finish();
                                }

                                @Override
                                public void onLogout() {
                                }

                                @Override
                                public void onTokenUpdate(String token) {
                                }

                                @Override
                                public void onError(String msg) {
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
                            // Called right after fetchOauthConfig, without waiting for any of its
                            // callbacks.
                            presenter.loadUserInfo();
                        }
                    } else {
                        // A non-200 status dismisses the progress and shows the body's "message"
                        // field, or login_error when the body is null or has no message.
                        dismissProgress();
                        if (loginBean != null) {
                            String message = loginBean.optString("message");
                            if (!StringUtils.isEmpty(message)) {
                                ContextBase.getInstance().showToast(message, Toast.LENGTH_SHORT);
                            } else {
                                ContextBase.getInstance().showToast(R.string.login_error, Toast.LENGTH_SHORT);
                            }
                        } else {
                            ContextBase.getInstance().showToast(R.string.login_error, Toast.LENGTH_SHORT);
                        }
                    }
                }
            });
        }
    }

    public void saveLoginType() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 631, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The last login type is recorded only when enterprise auth is on.
        if (ServerConfig.getInstance().enableEnterpriseAuth()) {
            ServerConfig.getInstance().setLastLoginType(serviceType);
        }
    }

    private String buildPageUrl() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 627, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // For example, url "page" with token "T" gives "page?accessToken=T"; with no token, url is
        // returned unchanged.
        return appendAccessToken(url, accessToken);
    }

    private List<String> getScopes() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 624, new Class[0], List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        // Prefers the scopes parsed in loadServiceConfig and otherwise parses them from
        // serviceConfig.
        return this.scopes != null ? this.scopes : MsalAuthConfig.getScopes(this.serviceConfig);
    }

    private void setListeners() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 615, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        loginButton.setOnClickListener(this);
        moreLoginText.setOnClickListener(this);
        backButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 638, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The back button only finishes this screen.
                finish();
            }
        });

        moreLoginText.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 639, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                Navigator.openMoreLoginType(ThirdLoginActivity.this, extras);
            }
        });

        endAuthText.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 640, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // On a private cloud, this opens the server settings; otherwise it opens the
                // public end settings with the forwarded extras.
                if (EnvironmentUtils.isPrivateCloud()) {
                    Navigator.openPrivateServerSettings(ThirdLoginActivity.this);
                } else {
                    Navigator.openPublicEndSetting(ThirdLoginActivity.this, extras);
                }

            }
        });

        //注册页面跳转
        registerText.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 641, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // When CommonUtils.getNetworkType returns 3, a network error dialog is shown;
                // otherwise RegisterActivity starts under request code 600.
                if (CommonUtils.getNetworkType(ThirdLoginActivity.this) != 3) {
                    Intent toRegister = new Intent(ThirdLoginActivity.this, RegisterActivity.class);
                    startActivityForResult(toRegister, 600);
                } else {
                    CommonUtils.showErrorDialog(ThirdLoginActivity.this, getString(R.string.info), getString(R.string.network_error));
                }
            }
        });
    }


    private void acquireTokenSilently(IAccount account) {
        if (PatchProxy.proxy(new Object[]{account}, this, changeQuickRedirect, false, 622, new Class[]{IAccount.class}, Void.TYPE).isSupported) {
            return;
        }
        // On success, the silent token goes to onAccessTokenReceived; on error, signIn(true) tries
        // interactive sign-in again for the stored account.
        AcquireTokenSilentParameters silentParameters = new AcquireTokenSilentParameters.Builder().withScopes(getScopes()).forAccount(account).withCallback(new SilentAuthenticationCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(IAuthenticationResult iAuthenticationResult) {
                if (PatchProxy.proxy(new Object[]{iAuthenticationResult}, this, changeQuickRedirect, false, 647, new Class[]{IAuthenticationResult.class}, Void.TYPE).isSupported) {
                    return;
                }
                ThirdLoginActivity.this.onAccessTokenReceived(iAuthenticationResult.getAccessToken());
            }

            @Override
            public void onError(MsalException e) {
                if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 648, new Class[]{MsalException.class}, Void.TYPE).isSupported) {
                    return;
                }
                ThirdLoginActivity.this.signIn(true);
            }
        }).build();
        // msalApp is non-null here, because this method is only reached from the account
        // callbacks, which run only after acquireCurrentAccount found a non-null app.
        this.msalApp.acquireTokenSilentAsync(silentParameters);
    }

    private static String appendAccessToken(String str, String str2) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{str, str2}, null, changeQuickRedirect, true, 628, new Class[]{String.class, String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // If either argument is empty, str comes back unchanged. If str already has
        // "accessToken=", the token is appended directly, so "page?accessToken=" with "T" gives
        // "page?accessToken=T". Otherwise "&" or "?" is chosen by whether a query exists:
        // "page?a=1" gives "page?a=1&accessToken=T".
        if (!TextUtils.isEmpty(str) && !TextUtils.isEmpty(str2)) {
            if (str.contains("accessToken=")) {
                return str + str2;
            }
            return str.contains("?") ? str + "&accessToken=" + str2 : str + "?accessToken=" + str2;
        }
        return str;
    }

    private void signIn(boolean z) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 623, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // With no app, this falls back to the web page.
        if (this.msalApp == null) {
            openOauthWeb();
            return;
        }
        // Success stores the returned account and passes the token on; both error and cancel fall
        // back to the web page.
        SignInParameters signInParameters = SignInParameters.builder().withActivity(this).withScopes(getScopes()).withCallback(new AuthenticationCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(IAuthenticationResult iAuthenticationResult) {
                if (PatchProxy.proxy(new Object[]{iAuthenticationResult}, this, changeQuickRedirect, false, 649, new Class[]{IAuthenticationResult.class}, Void.TYPE).isSupported) {
                    return;
                }
                ThirdLoginActivity.this.currentAccount = iAuthenticationResult.getAccount();
                ThirdLoginActivity.this.onAccessTokenReceived(iAuthenticationResult.getAccessToken());
            }

            @Override
            public void onError(MsalException e) {
                if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 650, new Class[]{MsalException.class}, Void.TYPE).isSupported) {
                    return;
                }
                ThirdLoginActivity.this.openOauthWeb();
            }

            @Override
            public void onCancel() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 651, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                ThirdLoginActivity.this.openOauthWeb();
            }
        }).build();
        // signInAgain is used only when z is true and an account is already stored; otherwise a
        // fresh signIn runs.
        if (z && this.currentAccount != null) {
            this.msalApp.signInAgain(signInParameters);
        } else {
            this.msalApp.signIn(signInParameters);
        }
    }

    /**
     * The token is stored before openOauthWeb, since buildPageUrl reads it to build the page
     * URL. The MSAL-used mark stays set unless the web result clears it.
     */
    private void onAccessTokenReceived(String token) {
        if (PatchProxy.proxy(new Object[]{token}, this, changeQuickRedirect, false, 625, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        this.accessToken = token;
        MsalClientManager.markMsalLoginUsed();
        // If a page is already pending, openOauthWeb returns without opening another one, and the
        // stored token is then used the next time the page opens.
        openOauthWeb();
    }
}
