/*
 * Lets the user point the app at a private server, either by typing its base address or by
 * scanning a QR code, then loads login settings for that server and moves on to
 * Auth_PublicActivity. A typed address goes through fetchEnterpriseLoginAddress, which stores it
 * in ServerConfig, asks the server for the enterprise login address and SSO settings, and then
 * fetches the public key and login config. A scan is started through showErweimaDialog,
 * PermissionDialogListener and PermissionCallback, and its result comes back to onActivityResult,
 * which reads a host from the code's JSON and runs the same key and config fetch. A failed
 * enterprise-address request clears the stored address, and back navigation treats an empty
 * address as the signal to open ErweimaActivity.
 */
package com.zalsatec.authmodule.controller.authReconfig;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import com.huawei.hms.ml.scan.HmsScan;
import com.zalsatec.authmodule.R;
import com.zalsatec.authmodule.api.request.GetEntLoginAddressRequest;
import com.zalsatec.authmodule.api.response.GetEntLoginAddressResponse;
import com.zalsatec.authmodule.api.response.ResponseKeys;
import com.zalsatec.authmodule.controller.privateauth.ErweimaActivity;
import com.zalsatec.authmodule.controller.publicauth.Auth_PublicActivity;
import com.zalsatec.authmodule.login.LoginPresenter;
import com.zalsatec.basecontroller.activity.BaseActivity;
import com.zalsatec.basehttp.BaseCallback;
import com.zalsatec.basehttp.HttpResult;
import com.zalsatec.basehttp.RequestManager;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.dialog.CustomDialog;
import com.zalsatec.baselibrary.util.Logger;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.zalsatec.baselibrary.util.common.ServerConfig;
import com.zalsatec.baselibrary.util.common.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import app.login.LoginTypeManager;

import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class PrivateEndSettingActivity extends BaseActivity {

    /**
     * Robust redirect hook: most methods here skip their own body when PatchProxy reports that the
     * call was handled through it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 服务器地址部分选项
     */
    private EditText serverAddressEdit;
    private Button confirmButton;
    /**
     * Shared ServerConfig instance read and written by both address flows; its stored master URI
     * decides where back navigation goes.
     */
    private ServerConfig settings = ServerConfig.getInstance();
    final static Pattern URL_PATTERN = Pattern.compile("^https?://[0-9a-zA-Z_\\.~\\-]+(:\\d+)?/?$");
    /**
     * Created in onCreate and used to fetch the public key after a new server address has been
     * stored.
     */
    private LoginPresenter reconfigHelper;
	private ImageButton backButton;
    private ImageView qrScannerView;
    /**
     * Last toast shown through showToast, kept so onPause can cancel it; toasts created directly
     * in the request callbacks are not stored here.
     */
    private Toast toast;

    public PrivateEndSettingActivity() {
        // initializes the preference store singleton
        PreferenceStore.getInstance();
    }

    @Override
    public void finish() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 489, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 482, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(bundle);
        setContentView(R.layout.activity_private_end_setting);
        reconfigHelper = new LoginPresenter();
        // Must run before setListeners, which attaches listeners to the views found here.
        bindViews();
        setListeners();
    }

    public void onActivityResult(int i, int i2, Intent intent) {
        Object[] objArr = {new Integer(i), new Integer(i2), intent};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Class[] clsArr = new Class[3];
        clsArr[0] = Integer.TYPE;
        clsArr[1] = Integer.TYPE;
        clsArr[2] = Intent.class;
        if (PatchProxy.proxy(objArr, this, changeQuickRedirect2, false, 490, clsArr, Void.TYPE).isSupported) {
            return;
        }
        if (i == 1) {
            if (i2 == RESULT_OK) {
                String scanResult = "";
                // A null intent or missing extra lands in the catch and leaves scanResult empty.
                // new JSONObject("") then throws, so the user gets the error dialog.
                try {
                    scanResult = ((HmsScan) intent.getParcelableExtra("SCAN_RESULT")).getOriginalValue();
                } catch (Exception unused) {
                }
                Logger.debug("SCANNER", "scan result22: " + scanResult);
                try {
                    // getString throws JSONException when the host key is missing, which falls
                    // through to the error dialog in the catch below.
                    String hostAddress = new JSONObject(scanResult).getString("host");
                    if (!StringUtils.isEmpty(hostAddress) && URL_PATTERN.matcher(hostAddress).matches()) {
                        this.serverAddressEdit.setText(hostAddress);
                        // Stored before the fetches start; the config error callback here leaves
                        // it in place rather than clearing it.
                        ServerConfig.getInstance().setMasterURI(hostAddress);
                        showProgress();
                        reconfigHelper.fetchPublicKey();
                        LoginTypeManager.getInstance().fetchLoginConfig(new LoginTypeManager.LoginConfigCallback() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void onSuccess() {
                                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 504, new Class[0], Void.TYPE).isSupported) {
                                    return;
                                }
                                PrivateEndSettingActivity.this.dismissProgress();
                                // The success dialog carries both flags with Auth_PublicActivity
                                // as the target, so tapping it asks for the camera permission,
                                // opens Auth_PublicActivity in a cleared task and then finishes
                                // this screen.
                                PrivateEndSettingActivity.this.showErweimaDialog(PrivateEndSettingActivity.this.getString(R.string.erweima_success), true, true, Auth_PublicActivity.class);
                            }

                            @Override
                            public void onError(String errorMsg) {
                                if (PatchProxy.proxy(new Object[]{errorMsg}, this, changeQuickRedirect, false, 505, new Class[]{String.class}, Void.TYPE).isSupported) {
                                    return;
                                }
                                PrivateEndSettingActivity.this.dismissProgress();
                                // An empty error message only hides the progress, with no toast.
                                if (!TextUtils.isEmpty(errorMsg)) {
                                    ContextBase.getInstance().showToastShort(errorMsg);
                                }
                            }
                        });
                    } else {
                        // Reached when host is empty or fails URL_PATTERN; with both flags false
                        // and a null target, the dialog button leads nowhere.
                        showErweimaDialog(getString(R.string.erweima_error), false, false, null);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showErweimaDialog(getString(R.string.erweima_error), false, false, null);
                }
            } else if (i2 == RESULT_CANCELED) {
                showErweimaDialog(getString(R.string.erweima_noinformation), false, false, null);
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 488, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.settings.getMasterURI().isEmpty()) {
            startActivity(new Intent(this, ErweimaActivity.class));
            finish();
            return;
        }
        finish();
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 487, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onPause();
        if (this.toast != null) {
            this.toast.cancel();
        }
    }

    /**
     * Shows an info dialog with message str whose positive button is a PermissionDialogListener. z
     * requests the camera permission on click, and z2 finishes this activity after the grant. cls
     * picks what PermissionCallback launches: Auth_PublicActivity, the QR scanner for any other
     * class, or nothing for null.
     */
    public void showErweimaDialog(String str, boolean z, boolean z2, Class<?> cls) {
        // The booleans go to the redirect as Byte values 1 or 0, while the type array below
        // declares them as boolean.
        Object[] objArr = {str, new Byte(z ? (byte) 1 : 0), new Byte(z2 ? (byte) 1 : 0), cls};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Class[] clsArr = new Class[4];
        clsArr[0] = String.class;
        Class cls2 = Boolean.TYPE;
        clsArr[1] = cls2;
        clsArr[2] = cls2;
        clsArr[3] = Class.class;
        if (PatchProxy.proxy(objArr, this, changeQuickRedirect2, false, 486, clsArr, Void.TYPE).isSupported) {
            return;
        }
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setTitle(R.string.info);
        builder.setMessage(str);
        builder.setPositiveButton(R.string.dialog_known, new PermissionDialogListener(this, z, cls, z2));
        builder.create().show();
    }

    /**
     * Replaces the stored toast reference without cancelling any toast shown earlier.
     */
    void showToast(CharSequence charSequence, int i) {
        if (PatchProxy.proxy(new Object[]{charSequence, new Integer(i)}, this, changeQuickRedirect, false, 492, new Class[]{CharSequence.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.toast = Toast.makeText(this, charSequence, i);
        this.toast.show();
    }

    private void setListeners() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 483, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.backButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 494, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                PrivateEndSettingActivity.this.onBackPressed();
            }
        });
        qrScannerView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 495, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Using this class as the target makes PermissionCallback start the scanner rather
                // than a screen, and finishAfter false keeps this activity alive to receive the
                // scan result.
                PrivateEndSettingActivity.this.showErweimaDialog(PrivateEndSettingActivity.this.getString(R.string.erweima_information), true, false, PrivateEndSettingActivity.class);
            }
        });

        this.confirmButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 496, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                PrivateEndSettingActivity.this.fetchEnterpriseLoginAddress();
            }
        });
        this.serverAddressEdit.addTextChangedListener(new TextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 497, new Class[]{Editable.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Enables the confirm button only while the box has text, so
                // fetchEnterpriseLoginAddress is normally not reached with an empty address.
                if (!TextUtils.isEmpty(s.toString())) {
                    PrivateEndSettingActivity.this.confirmButton.setEnabled(true);
                } else {
                    PrivateEndSettingActivity.this.confirmButton.setEnabled(false);
                }
            }
        });
    }

    private void bindViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 485, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        qrScannerView = findViewById(R.id.iv_qr_scanner);
        qrScannerView.setVisibility(View.VISIBLE);
        this.serverAddressEdit = (EditText) findViewById(R.id.edt_service_Address_Att);
        this.confirmButton = (Button) findViewById(R.id.btn_sure);
		this.backButton = findViewById(R.id.back);
        this.serverAddressEdit.setText(settings.getMasterURI());
        // The setText above runs before setListeners attaches the TextWatcher, so the initial
        // button state has to be set by hand.
        if (!TextUtils.isEmpty(this.serverAddressEdit.getEditableText().toString())) {
            this.confirmButton.setEnabled(true);
        } else {
            this.confirmButton.setEnabled(false);
        }
    }

    /**
     * Checks the typed address, stores it as the master URI, and asks the server for the
     * enterprise login address using the stored enterprise code. A failed request clears the
     * master URI again. A successful one saves the SSO settings and fetches the public key and
     * login config; if the config fetch succeeds, the task is replaced with Auth_PublicActivity.
     */
    private void fetchEnterpriseLoginAddress() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 484, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        String serverAddress = this.serverAddressEdit.getEditableText().toString();
        // An empty address skips the pattern check; only non-empty text that fails URL_PATTERN is
        // rejected, with a toast, leaving the stored URI unchanged.
        if (!TextUtils.isEmpty(serverAddress) && !URL_PATTERN.matcher(serverAddress).matches()) {
            showToast(getString(R.string.server_address_disconnected), Toast.LENGTH_SHORT);
            return;
        }
        // Stored before the request is sent; both failure callbacks reset it to an empty string,
        // after which a back press opens ErweimaActivity.
        this.settings.setMasterURI(serverAddress);
        showProgress();
        GetEntLoginAddressRequest getEntLoginAddressRequest = new GetEntLoginAddressRequest();
        getEntLoginAddressRequest.addParam("ent_code", this.settings.getEnterpriseCode());
        RequestManager.requestObject(getEntLoginAddressRequest, new BaseCallback<com.alibaba.fastjson.JSONObject>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onFailure(Throwable th) {
                if (PatchProxy.proxy(new Object[]{th}, this, changeQuickRedirect, false, 499, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                    return;
                }
                PrivateEndSettingActivity.this.dismissProgress();
                PrivateEndSettingActivity.this.settings.setMasterURI("");
                ContextBase.getInstance().showToastShort(R.string.server_address_disconnected);
            }

            @Override
            public void onResponse(HttpResult<com.alibaba.fastjson.JSONObject> httpResult) {
                if (PatchProxy.proxy(new Object[]{httpResult}, this, changeQuickRedirect, false, 498, new Class[]{HttpResult.class}, Void.TYPE).isSupported) {
                    return;
                }
                // A non-success result or missing data counts as a rejected server. The body's
                // message field is shown when present, otherwise the generic disconnected text,
                // and the master URI is cleared either way.
                if (!httpResult.isSuccess() || httpResult.data == null) {
                    PrivateEndSettingActivity.this.dismissProgress();
                    try {
                        String serverMessage = new JSONObject(httpResult.body).optString(ResponseKeys.messageKey);
                        if (!TextUtils.isEmpty(serverMessage)) {
                            Toast.makeText(PrivateEndSettingActivity.this, serverMessage, Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(PrivateEndSettingActivity.this, R.string.server_address_disconnected, Toast.LENGTH_SHORT).show();
                        }
                        PrivateEndSettingActivity.this.settings.setMasterURI("");
                    } catch (Exception unused) {
                        Toast.makeText(PrivateEndSettingActivity.this, R.string.server_address_disconnected, Toast.LENGTH_SHORT).show();
                        PrivateEndSettingActivity.this.settings.setMasterURI("");
                    }
                } else {
                    GetEntLoginAddressResponse addressResponse = GetEntLoginAddressResponse.parse(httpResult.data);
                    // A null parse result takes no branch, so nothing is saved or fetched.
                    if (addressResponse != null) {
                        String loginAddress = addressResponse.ent_login_addr;
                        if (!TextUtils.isEmpty(loginAddress) && loginAddress.charAt(loginAddress.length() - 1) == '/') {
                            loginAddress = loginAddress.substring(0, loginAddress.lastIndexOf("/"));
                        }
                        PrivateEndSettingActivity.this.settings.setEnterpriseSsoLoginType(addressResponse.ent_sso_login_type);
                        PrivateEndSettingActivity.this.settings.setEnterpriseCodeAuthUri(loginAddress);
                        PrivateEndSettingActivity.this.settings.setEnterpriseSsoUrl(addressResponse.ent_sso_url);
                        PrivateEndSettingActivity.this.settings.setEnterpriseLoginBtnName(addressResponse.ent_sso_name);
                        // Empties the saved auth login config before the config fetch below runs.
                        PreferenceStore.getInstance().setAuthLoginConfig("");
                        PrivateEndSettingActivity.this.reconfigHelper.fetchPublicKey();
                        LoginTypeManager.getInstance().fetchLoginConfig(new LoginTypeManager.LoginConfigCallback() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void onSuccess() {
                                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 500, new Class[0], Void.TYPE).isSupported) {
                                    return;
                                }
                                PrivateEndSettingActivity.this.dismissProgress();
                                Intent intent = new Intent(PrivateEndSettingActivity.this, Auth_PublicActivity.class);
                                // NEW_TASK with CLEAR_TASK removes this screen and everything
                                // under it from the task, so back from Auth_PublicActivity does
                                // not return here; finish is still called on this instance.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                PrivateEndSettingActivity.this.startActivity(intent);
                                PrivateEndSettingActivity.this.finish();
                            }

                            @Override
                            public void onError(String errorMsg) {
                                if (PatchProxy.proxy(new Object[]{errorMsg}, this, changeQuickRedirect, false, 501, new Class[]{String.class}, Void.TYPE).isSupported) {
                                    return;
                                }
                                PrivateEndSettingActivity.this.dismissProgress();
                                if (!TextUtils.isEmpty(errorMsg)) {
                                    ContextBase.getInstance().showToastShort(errorMsg);
                                }
                            }
                        });
                    }
                }
            }
        });
    }
}
