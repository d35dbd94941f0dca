/*
 * Lets the user set the private server address, either by typing it or by scanning a code, then
 * moves on to the next login screen. Typed text is checked against urlPattern when Back is
 * pressed. A scanned code must be JSON whose host field passes the same pattern. Dialogs built by
 * showErweimaDialog carry a PermissionRequestListener; it asks for the camera permission and, once
 * granted, either starts a scan or opens Auth_PublicActivity, both with request code 1, which
 * onActivityResult handles as a scan result. Settings live in the shared ServerConfig singleton.
 * Each method, though not the constructors, first offers the call to the Robust PatchProxy and
 * returns early when it reports isSupported.
 */
package com.zalsatec.authmodule.controller.privateauth;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.zalsatec.authmodule.R;
import com.zalsatec.authmodule.api.request.GetEntLoginAddressRequest;
import com.zalsatec.authmodule.api.response.GetEntLoginAddressResponse;
import com.zalsatec.authmodule.api.response.ResponseKeys;
import com.zalsatec.authmodule.controller.publicauth.Auth_PublicActivity;
import com.zalsatec.authmodule.login.LoginPresenter;
import com.zalsatec.baseapi.request.OauthLoginRequest;
import com.zalsatec.basecontroller.activity.BaseActivity;
import com.zalsatec.basecontroller.helper.PermissionHelper;
import com.zalsatec.basehttp.BaseCallback;
import com.zalsatec.basehttp.BaseRequest;
import com.zalsatec.basehttp.HttpResult;
import com.zalsatec.basehttp.RequestManager;
import com.zalsatec.baselibrary.dialog.CustomDialog;
import com.zalsatec.baselibrary.util.Logger;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.zalsatec.baselibrary.util.common.ServerConfig;
import com.zalsatec.baselibrary.util.common.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class PrivateServerSettingsActivity extends BaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Accepts only a scheme of http or https, a host made of letters, digits, underscore, dot,
     * tilde or hyphen, an optional :port and at most one trailing slash. A value with a port such
     * as :8080 and a final slash passes, while any further path segment or query fails.
     */
    static final Pattern urlPattern = Pattern.compile("^https?://[0-9a-zA-Z_\\.~\\-]+(:\\d+)?/?$");
    private EditText addressEdit;
    private ImageButton backButton;
    /**
     * Shared singleton that holds the master URI and the enterprise settings read and written
     * below.
     */
    private ServerConfig config = ServerConfig.getInstance();
    /**
     * Kept only so that onPause can cancel the last toast raised through showToast.
     */
    private Toast toast;

    public PrivateServerSettingsActivity() {
        PreferenceStore.getInstance();
    }

    private void initViews() {
        // When a patch reports it handled the call, the normal body is skipped entirely.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 745, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ImageView ivScanner = (ImageView) findViewById(R.id.iv_scanner);
        ivScanner.setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.activity_title)).setText(R.string.settings);
        this.addressEdit = (EditText) findViewById(R.id.edt_service_Address_Att);
        this.backButton = (ImageButton) findViewById(R.id.back);
        // Pre-fills the field with the stored master URI, so pressing Back without edits saves the
        // same value again.
        this.addressEdit.setText(this.config.getMasterURI());
        this.backButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 753, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Routes the on-screen back arrow through onBackPressed, so it validates and saves
                // the address just as the system Back key does.
                PrivateServerSettingsActivity.this.onBackPressed();
            }
        });
        ivScanner.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 754, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Passing this activity as the target makes the granted-permission callback start
                // a scan rather than open another screen; finishAfter is false, so this screen
                // stays open to receive the result.
                PrivateServerSettingsActivity.this.showErweimaDialog(PrivateServerSettingsActivity.this.getString(R.string.erweima_information), true, false, PrivateServerSettingsActivity.class);
            }
        });
    }

    /**
     * Positive-button handler for the info dialogs; it holds the flags given to showErweimaDialog
     * until the user taps the button.
     */
    public static class PermissionRequestListener implements DialogInterface.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        final boolean finishAfter;
        final boolean needCamera;
        final PrivateServerSettingsActivity outerActivity;
        /**
         * Null means nothing is launched after permission; Auth_PublicActivity opens that screen;
         * any other class starts a scan.
         */
        final Class targetClass;

        PermissionRequestListener(PrivateServerSettingsActivity activity, boolean needCamera, Class targetClass, boolean finishAfter) {
            this.outerActivity = activity;
            this.needCamera = needCamera;
            this.targetClass = targetClass;
            this.finishAfter = finishAfter;
        }

        public static class PermissionGrantedCallback implements PermissionHelper.PermissionGrantCallback {
            public static ChangeQuickRedirect changeQuickRedirect;
            final PermissionRequestListener listener;

            PermissionGrantedCallback(PermissionRequestListener listener) {
                this.listener = listener;
            }

            @Override
            public void onGranted() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 756, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // Both launches use request code 1, which is the code onActivityResult checks for.
                if (this.listener.targetClass != null && this.listener.targetClass.equals(Auth_PublicActivity.class)) {
                    Intent intent = new Intent(this.listener.outerActivity, this.listener.targetClass);
                    this.listener.outerActivity.startActivityForResult(intent, 1);
                } else if (this.listener.targetClass != null) {
                    ScanUtil.startScan(this.listener.outerActivity, 1, new HmsScanAnalyzerOptions.Creator().create());
                }
                // Runs after either launch, so on the success dialog this screen closes once
                // Auth_PublicActivity has been started.
                if (this.listener.finishAfter) {
                    this.listener.outerActivity.finish();
                }
            }
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            if (PatchProxy.proxy(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, 755, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            // With needCamera false the click does nothing further here, which is how the error
            // and no-information dialogs act as plain notices.
            if (this.needCamera) {
                PermissionHelper.getInstance().requestPermission(this.outerActivity, R.string.permission_prompt_message_camera, "android.permission.CAMERA", new PermissionGrantedCallback(this));
            }
        }
    }

    // Validates the entered server address and stores it as the master URI.
    boolean saveAddressIfValid() {
        // A patched call returns its own boolean, which replaces the validation result.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 751, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        String server = this.addressEdit.getEditableText().toString();
        // An empty address is accepted and stored, so onBackPressed then takes its empty-URI
        // branch.
        if (TextUtils.isEmpty(server) || urlPattern.matcher(server).matches()) {
            this.config.setMasterURI(server);
        } else {
            showToast(getString(R.string.server_address_disconnected), Toast.LENGTH_SHORT);
            return false;
        }
        return true;
    }

    @Override
    public void finish() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 749, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 750, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                String scanResultOrigin = "";
                try {
                    // A missing intent, a missing extra or a failed cast is swallowed and leaves
                    // the string empty; the JSON parse below then throws and shows the error
                    // dialog.
                    scanResultOrigin = ((HmsScan) data.getParcelableExtra("SCAN_RESULT")).getOriginalValue();
                } catch (Exception e) {
                }
                Logger.debug("SCANNER", "scan result22: " + scanResultOrigin);
                try {
                    // The code must be a JSON object such as {"host": "..."}; getString throws
                    // JSONException when the key is missing.
                    String host = new JSONObject(scanResultOrigin).getString("host");
                    if (!StringUtils.isEmpty(host) && urlPattern.matcher(host).matches()) {
                        this.addressEdit.setText(host);
                        ServerConfig.getInstance().setMasterURI(host);
                        // Reloads the login type at once, because the master URI has just changed
                        // without going through onBackPressed.
                        new LoginPresenter().loadDefaultLoginType();
                        // Camera permission is requested again here, since needCamera is true,
                        // before Auth_PublicActivity is opened and this screen finishes.
                        showErweimaDialog(getString(R.string.erweima_success), true, true, Auth_PublicActivity.class);
                    } else {
                        showErweimaDialog(getString(R.string.erweima_error), false, false, null);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showErweimaDialog(getString(R.string.erweima_error), false, false, null);
                }
            } else if (resultCode == RESULT_CANCELED) {
                // Other result codes for request 1 are ignored with no dialog.
                showErweimaDialog(getString(R.string.erweima_noinformation), false, false, null);
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 748, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // On an invalid address a toast is shown and the user stays on this screen to correct it.
        if (!saveAddressIfValid()) {
            return;
        }
        // With no server configured, the user is sent to ErweimaActivity and no request is made.
        if (this.config.getMasterURI().isEmpty()) {
            startActivity(new Intent(this, ErweimaActivity.class));
            finish();
            return;
        }
        showProgress();
        BaseRequest request = new GetEntLoginAddressRequest();
        // The lookup is keyed by the enterprise code already stored in ServerConfig.
        request.addParam("ent_code", this.config.getEnterpriseCode());
        RequestManager.requestObject(request, new BaseCallback<com.alibaba.fastjson.JSONObject>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResponse(HttpResult<com.alibaba.fastjson.JSONObject> data) {
                if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 757, new Class[]{HttpResult.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Dismissed before branching, so the progress indicator clears on both success and
                // failure.
                PrivateServerSettingsActivity.this.dismissProgress();
                if (!data.isSuccess() || data.data == null) {
                    try {
                        // Prefers the server's own message from the raw body; if the body is not
                        // JSON the exception is swallowed and no toast appears.
                        String message = new org.json.JSONObject(data.body).optString(ResponseKeys.messageKey);
                        if (!TextUtils.isEmpty(message)) {
                            Toast.makeText(PrivateServerSettingsActivity.this, message, Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(PrivateServerSettingsActivity.this, R.string.server_address_disconnected, Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                    }
                } else {
                    GetEntLoginAddressResponse response = GetEntLoginAddressResponse.parse(data.data);
                    // If parsing yields null, nothing else happens and the user remains here with
                    // the progress already dismissed.
                    if (response != null) {
                        String addr = response.ent_login_addr;
                        // Drop a trailing slash from the enterprise login address
                        if (!(TextUtils.isEmpty(addr) || addr.charAt(addr.length() - 1) != '/')) {
                            // Only a final slash is cut: an address ending in "/login/" becomes
                            // one ending in "/login", while one with no trailing slash is kept as
                            // is.
                            addr = addr.substring(0, addr.lastIndexOf("/"));
                        }
                        PrivateServerSettingsActivity.this.config.setEnterpriseSsoLoginType(response.ent_sso_login_type);
                        PrivateServerSettingsActivity.this.config.setEnterpriseCodeAuthUri(addr);
                        PrivateServerSettingsActivity.this.config.setEnterpriseSsoUrl(response.ent_sso_url);
                        PrivateServerSettingsActivity.this.config.setEnterpriseLoginBtnName(response.ent_sso_name);
                        // Clears the stored auth login config before the presenter reloads the
                        // login type and fetches the OAuth config.
                        PreferenceStore.getInstance().setAuthLoginConfig("");
                        LoginPresenter presenter = new LoginPresenter();
                        presenter.loadDefaultLoginType();
                        presenter.fetchOauthConfig(new OauthLoginRequest.OnResultListener() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void onResult(int type, JSONObject object) {
                                if (PatchProxy.proxy(new Object[]{new Integer(type), object}, this, changeQuickRedirect, false, 758, new Class[]{Integer.TYPE, JSONObject.class}, Void.TYPE).isSupported) {
                                    return;
                                }
                                // Runs whatever type and object are returned, so the public auth
                                // screen opens once the OAuth fetch reports back.
                                PrivateServerSettingsActivity.this.startActivity(new Intent(PrivateServerSettingsActivity.this, Auth_PublicActivity.class));
                                PrivateServerSettingsActivity.this.finish();
                            }
                        });
                    }
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 744, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.authmodule_layout_server_setting);
        // Must run after setContentView, since initViews looks up views in that layout.
        initViews();
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 747, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onPause();
        // Toasts raised directly in the request callback are not stored in this field and are not
        // cancelled here.
        if (this.toast != null) {
            this.toast.cancel();
        }
    }

    public void showErweimaDialog(String message, boolean isShowCamera, boolean finishAfterOnClick, Class<?> targetClass) {
        // The condition is inverted, so the dialog is built only when no patch handled the call.
        if (!PatchProxy.proxy(new Object[]{message, new Byte(isShowCamera ? (byte) 1 : 0), new Byte(finishAfterOnClick ? (byte) 1 : 0), targetClass}, this, changeQuickRedirect, false, 746, new Class[]{String.class, Boolean.TYPE, Boolean.TYPE, Class.class}, Void.TYPE).isSupported) {
            CustomDialog.Builder builder = new CustomDialog.Builder(this);
            builder.setTitle(R.string.info);
            builder.setMessage(message);
            // Each dialog gets a new listener that carries this call's flags and target class.
            builder.setPositiveButton(R.string.dialog_known, new PermissionRequestListener(this, isShowCamera, targetClass, finishAfterOnClick));
            builder.create().show();
        }
    }

    void showToast(CharSequence text, int duration) {
        if (!PatchProxy.proxy(new Object[]{text, new Integer(duration)}, this, changeQuickRedirect, false, 752, new Class[]{CharSequence.class, Integer.TYPE}, Void.TYPE).isSupported) {
            // Replaces the reference each time, so only the most recent toast can be cancelled in
            // onPause.
            this.toast = Toast.makeText(this, text, duration);
            this.toast.show();
        }
    }
}
