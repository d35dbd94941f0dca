/*
 * Lets the user set the master server address and an optional enterprise authentication, given
 * either as an address or as an enterprise code, and applies them when the screen is left.
 * initView fills the widgets from the shared ServerConfig singleton and attaches the listeners.
 * onBackPressed, which the back button also reaches, logs the session out and validates and stores
 * the input through saveServerSettings. It then either asks the server for the login address
 * behind an enterprise code or calls startPublicAuth directly, which refreshes the OAuth config
 * and restarts Auth_PublicActivity in a fresh task. Most methods first offer the call to
 * PatchProxy and return early when it reports isSupported.
 */
package com.zalsatec.authmodule.controller.publicauth;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.zalsatec.Context_Public;
import com.zalsatec.authmodule.R;
import com.zalsatec.authmodule.api.request.GetEntLoginAddressRequest;
import com.zalsatec.authmodule.api.response.GetEntLoginAddressResponse;
import com.zalsatec.authmodule.api.response.ResponseKeys;
import com.zalsatec.authmodule.login.LoginPresenter;
import com.zalsatec.authmodule.login.DomainConfigLoader;
import com.zalsatec.baseapi.request.OauthLoginRequest;
import com.zalsatec.basecontroller.activity.BaseActivity;
import com.zalsatec.basehttp.RequestManager;
import com.zalsatec.basehttp.HttpResult;
import com.zalsatec.basehttp.BaseCallback;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.util.Logger;
import com.zalsatec.baselibrary.util.common.ServerConfig;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * 服务器设置页面
 */
public class PublicServerSettingsActivity extends BaseActivity {
    /**
     * Hook passed to every PatchProxy call in this class; each method body runs only when the
     * proxy reports isSupported as false.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Shared settings store: initView reads it, saveServerSettings and the request callback write
     * it, and updateEnterpriseAuthVisibility can clear its enterprise part.
     */
    private final ServerConfig settings = ServerConfig.getInstance();
    private EditText masterUriEdit;
    private ToggleButton enterpriseAuthToggle;
    private EditText enterpriseAuthAddressEdit;
    private EditText enterpriseCodeEdit;
    private RadioButton addressRadio;
    private RadioButton codeRadio;
    private RadioGroup enterpriseAuthGroup;
    private ImageButton backButton;
    /**
     * Accepts http or https, a host made of letters, digits, '_', '.', '~' or '-', an optional
     * numeric port and at most one trailing slash. A host followed by ":8443" passes, while a host
     * followed by "/login" fails because no path is allowed.
     */
    static final Pattern SERVER_ADDRESS_PATTERN = Pattern.compile("^https?://[0-9a-zA-Z_\\.~\\-]+(:\\d+)?/?$");
    /**
     * Holds the toast most recently created by showToast, so that onPause can cancel it.
     */
    private Toast toast;

    public PublicServerSettingsActivity() {
        PreferenceStore.getInstance();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 908, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);

        // The layout must be in place before initView, because initView looks up every widget with
        // findViewById.
        setContentView(R.layout.public_layout_server_setting);

        initView();
    }

    @Override
    public boolean enableSlidingBack() {
        return true;
    }


    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 911, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onPause();

        // Only the toast kept by showToast is cancelled; toasts made with Toast.makeText in the
        // request callback are not stored here.
        if (toast != null) {
            toast.cancel();
        }
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 912, new Class[0], Void.TYPE).isSupported) {
            return;
        }
            // The session is cleared before validation, so the user is logged out even when
            // saveServerSettings rejects the input and the screen stays open.
            logoutSession();
            boolean saveResult = saveServerSettings();


            // The result code is set whether or not saving succeeded.
            setResult(1301);

            if (saveResult) {
                // In enterprise-code mode no login address is stored, so it is fetched from the
                // server by code before authentication starts.
                if (settings.enableEnterpriseAuth() && !settings.getEnterpriseAuthIsAddress()) {//企业码认证时没有登录地址，需要获取
                    GetEntLoginAddressRequest request = new GetEntLoginAddressRequest();
                    request.addParam("ent_code", settings.getEnterpriseCode());
                    RequestManager.requestObject(request, new BaseCallback<com.alibaba.fastjson.JSONObject>() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onResponse(HttpResult<com.alibaba.fastjson.JSONObject> result) {
                            if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 924, new Class[]{HttpResult.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            // Balances the showProgress call made just after the request is handed
                            // to RequestManager.
                            dismissProgress();

                            if (result.isSuccess() && result.data != null) {//验证成功
                                GetEntLoginAddressResponse response = GetEntLoginAddressResponse.parse(result.data);
                                // If parsing yields null, nothing further happens: the progress
                                // indicator is gone and the user stays on this screen.
                                if (response != null) {
                                    response.handleResult();
                                    startPublicAuth();
                                }

                            } else {
                                String message;
                                try {
                                    // Enterprise auth is switched off and the code cleared on
                                    // every failure. If the error body does not parse as JSON,
                                    // the generic error message is shown.
                                    JSONObject errorBody = new JSONObject(result.body);
                                    // optString returns an empty string when the key is absent,
                                    // which leads to the generic error text below.
                                    message = errorBody.optString(ResponseKeys.messageKey);
                                    settings.setEnableEnterpriseAuth(false);
                                    settings.setEnterpriseCode("");
                                    if (!TextUtils.isEmpty(message)) {
                                        Toast.makeText(PublicServerSettingsActivity.this, message, Toast.LENGTH_SHORT).show();
                                    } else {
                                        Toast.makeText(PublicServerSettingsActivity.this, R.string.get_enterprise_code_auth_error, Toast.LENGTH_SHORT).show();

                                    }
                                } catch (Exception e) {
                                    settings.setEnableEnterpriseAuth(false);
                                    settings.setEnterpriseCode("");
                                    Toast.makeText(PublicServerSettingsActivity.this, R.string.get_enterprise_code_auth_error, Toast.LENGTH_SHORT).show();
                                }
                                // After a failure, the address field is refilled with the
                                // preinstalled domain. The field is only written to settings on
                                // the next back press, when saveServerSettings runs again.
                                DomainConfigLoader.fetchPreinstallDomain(new DomainConfigLoader.DomainCallback() {
                                    public static ChangeQuickRedirect changeQuickRedirect;
                                    @Override
                                    public void onDomainFetched(String address) {
                                        if(PatchProxy.proxy(new Object[]{address}, this, changeQuickRedirect, false, 925, new Class[]{String.class}, Void.TYPE).isSupported){
                                            return;
                                        }
                                        masterUriEdit.setText(address);
                                    }
                                });
                            }
                        }
                    });
                    // Shown after the request is queued; the callback above dismisses it on both
                    // success and failure.
                    showProgress();
                } else {
                    // Address mode needs no lookup; it only records the SSO login type before
                    // authentication starts.
                    if (settings.enableEnterpriseAuth() && settings.getEnterpriseAuthIsAddress()) {
                        settings.setEnterpriseSsoLoginType("ad_box");
                    }
                    startPublicAuth();
                }
            }
    }

    private void startPublicAuth() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 913, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The stored login config is emptied before a new one is fetched.
        PreferenceStore.getInstance().setAuthLoginConfig("");
        LoginPresenter auth_publicBiz = new LoginPresenter();
        auth_publicBiz.fetchOauthConfig(new OauthLoginRequest.OnResultListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResult(int resultCode, JSONObject response) {
                if(PatchProxy.proxy(new Object[]{resultCode, response}, this, changeQuickRedirect, false, 926, new Class[]{int.class, JSONObject.class}, Void.TYPE).isSupported){
                    return;
                }
                // The listener ignores resultCode and response, so navigation happens whatever the
                // fetch returned.
                Intent intent = new Intent(PublicServerSettingsActivity.this, Auth_PublicActivity.class);
                // NEW_TASK together with CLEAR_TASK drops every activity of the current task, so
                // back from the auth screen cannot return here.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    public void finish() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 914, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        super.finish();
    }

    /**
     * Replaces the toast reference each time; an earlier toast that is still showing is no longer
     * reachable from onPause.
     */
    void showToast(CharSequence text, int duration) {
        if (PatchProxy.proxy(new Object[]{text, new Integer(duration)}, this, changeQuickRedirect, false, 916, new Class[]{CharSequence.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        toast = Toast.makeText(this, text, duration);
        toast.show();
    }

    private void logoutSession() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 917, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Ends the session in the app context, wipes the stored session id and password, then
        // broadcasts the timeout action so that receivers can react to the logout.
        Context_Public.getInstance().sessionOutLogout();
        PreferenceStore.getInstance().setSessionId("");
        PreferenceStore.getInstance().setPasswd("");
        Intent session_Timeout = new Intent("box.zalsatec.session.timeout");
        ContextBase.getInstance().sendBroadcast(session_Timeout);
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 909, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        TextView titleTextView = (TextView) findViewById(R.id.activity_title);
        titleTextView.setText(R.string.settings);

        LinearLayout setserver = (LinearLayout) findViewById(R.id.ll_server_settings);

        // The widgets found here are kept in fields, because the listeners, saveServerSettings and
        // updateEnterpriseAuthVisibility all use them later.
        masterUriEdit = (EditText) findViewById(R.id.edt_service_Address_Att);
        enterpriseAuthToggle = (ToggleButton) findViewById(R.id.sih_isuse_attService);
        addressRadio = (RadioButton) findViewById(R.id.rb_certificate_address);
        enterpriseAuthAddressEdit = (EditText) findViewById(R.id.et_attser_add);
        codeRadio = (RadioButton) findViewById(R.id.rb_certificate_code);
        enterpriseCodeEdit = (EditText) findViewById(R.id.et_certificate_code);
        enterpriseAuthGroup = (RadioGroup) findViewById(R.id.rg_enterprise_auth);
        backButton = (ImageButton) findViewById(R.id.back);


        //数据初始化
        masterUriEdit.setText(settings.getMasterURI());
        enterpriseAuthToggle.setChecked(settings.enableEnterpriseAuth());


        // The two radios are set to opposite values from one flag, so exactly one of them starts
        // checked.
        addressRadio.setChecked(settings.getEnterpriseAuthIsAddress());
        enterpriseAuthAddressEdit.setText(settings.getEnterpriseAuthURI());

        codeRadio.setChecked(!settings.getEnterpriseAuthIsAddress());
        enterpriseCodeEdit.setText(settings.getEnterpriseCode());

        // When enterprise auth is disabled, this hides the group and also clears the stored
        // enterprise settings. That happens after the fields above were filled, so they still show
        // the old values.
        updateEnterpriseAuthVisibility(settings.enableEnterpriseAuth());

        // Only the input that matches the selected mode can be edited. The listeners are attached
        // after these initial setChecked calls, so those calls do not reach them.
        if (settings.getEnterpriseAuthIsAddress()) {
            enterpriseAuthAddressEdit.setEnabled(true);
            enterpriseCodeEdit.setEnabled(false);
        } else {
            enterpriseAuthAddressEdit.setEnabled(false);
            enterpriseCodeEdit.setEnabled(true);
        }


        //事件监听
        addressRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (PatchProxy.proxy(new Object[]{buttonView, new Byte(isChecked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 920, new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Address mode enables the address field and locks the code field; unchecking
                // reverses this.
                if (isChecked) {
                    enterpriseAuthAddressEdit.setEnabled(true);
                    enterpriseCodeEdit.setEnabled(false);
                } else {
                    enterpriseAuthAddressEdit.setEnabled(false);
                    enterpriseCodeEdit.setEnabled(true);
                }
            }
        });


        codeRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (PatchProxy.proxy(new Object[]{buttonView, new Byte(isChecked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 921, new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Mirrors the address radio's listener, so the edit fields stay consistent
                // whichever radio reports the change.
                if (isChecked) {
                    enterpriseAuthAddressEdit.setEnabled(false);
                    enterpriseCodeEdit.setEnabled(true);
                } else {
                    enterpriseAuthAddressEdit.setEnabled(true);
                    enterpriseCodeEdit.setEnabled(false);
                }
            }
        });

        enterpriseAuthToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (PatchProxy.proxy(new Object[]{buttonView, new Byte(isChecked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 922, new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Switching the toggle off clears the stored enterprise settings at once, before
                // any save; switching it on only shows the group again.
                updateEnterpriseAuthVisibility(isChecked);
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 923, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The title-bar back button follows the same logout, save and navigation path as
                // the system back key.
                onBackPressed();
            }
        });
    }


    boolean saveServerSettings() {
        // Returns true only when every check passes. The first failed check shows its toast
        // through showToast and returns false.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 915, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        String entAuthAddress;
        String entCode;
        String address = masterUriEdit.getEditableText().toString();
        // The master address must be non-empty and match SERVER_ADDRESS_PATTERN as a whole.
        if (TextUtils.isEmpty(address) || !SERVER_ADDRESS_PATTERN.matcher(address).matches()) {
            showToast(getString(R.string.illegal_server_address_format), Toast.LENGTH_SHORT);
            return false;
        } else {
            Logger.debug(PublicServerSettingsActivity.class.getSimpleName(), "onSaveState: " + address);
            // The master URI is stored before the enterprise checks, so it stays saved even if one
            // of them fails below.
            settings.setMasterURI(address);

            // With the toggle off, enterprise auth is disabled and the address and code fields are
            // neither validated nor stored.
            if (!enterpriseAuthToggle.isChecked()) {
                settings.setEnableEnterpriseAuth(false);
                return true;
            }

            entAuthAddress = enterpriseAuthAddressEdit.getEditableText().toString();
            entCode = enterpriseCodeEdit.getEditableText().toString();

            // Address mode checks the address with the same pattern as the master address; code
            // mode only requires a non-empty code.
            if (addressRadio.isChecked()) {
                if (TextUtils.isEmpty(entAuthAddress) || !SERVER_ADDRESS_PATTERN.matcher(entAuthAddress).matches()) {
                    showToast(getString(R.string.illegal_ent_auth_format), Toast.LENGTH_SHORT);
                    return false;
                }
            } else if (TextUtils.isEmpty(entCode)) {
                showToast(getString(R.string.enterprise_code_is_null), Toast.LENGTH_SHORT);
                return false;
            }

            settings.setEnableEnterpriseAuth(true);
            // Both field values are stored whichever mode is selected; the address flag decides
            // which one onBackPressed acts on.
            settings.setEnterpriseAuthIsAddress(addressRadio.isChecked());
            settings.setEnterpriseAuthURI(entAuthAddress);
            settings.setEnterpriseCode(entCode);
            return true;
        }
    }

    private void updateEnterpriseAuthVisibility(boolean visible) {
        if (PatchProxy.proxy(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 910, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (visible) {
            enterpriseAuthGroup.setVisibility(View.VISIBLE);
        } else {
            // Hiding the group also calls clearEnterpriseSetting on the shared store, not just the
            // view.
            settings.clearEnterpriseSetting();
            enterpriseAuthGroup.setVisibility(View.GONE);
        }
    }


}
