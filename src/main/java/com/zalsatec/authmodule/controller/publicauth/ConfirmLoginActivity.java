/*
 * Lets the user approve or reject a pending login from a push-code request or a scanned QR code.
 * onCreate reads the mode from the intent and, in QR mode, tells the server that the code was
 * scanned. It then starts a timeout that hides the confirm and cancel buttons. Confirm or cancel
 * sends the choice and closes the screen at once. A rescan runs the scanner again and, if the
 * result is JSON, shows the buttons again with the scanned sid and challenge. If the result is not
 * JSON, it hands off to InvalidQRCodeActivity.
 */
package com.zalsatec.authmodule.controller.publicauth;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.zalsatec.authmodule.R;
import com.zalsatec.baseapi.request.PushCodeConfirmRequest;
import com.zalsatec.baseapi.request.QRCodeConfirmRequest;
import com.zalsatec.baseapi.request.QRCodeScanNotifyRequest;
import com.zalsatec.basecontroller.activity.BaseActivity;
import com.zalsatec.basehttp.BaseRequest;
import com.zalsatec.basehttp.JsonObjectCallback;
import com.zalsatec.basehttp.RequestManager;
import com.zalsatec.baselibrary.AppConstants;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.util.Logger;
import com.zalsatec.baselibrary.util.ResultKeys;
import com.zalsatec.constants.ApiParams;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONException;

/**
 * Lets the user confirm or cancel a pending login, by push code (authType authTypePushCode) or by
 * scanned QR code (authTypeQrCode). Confirm and cancel close the screen; rescan keeps it open.
 */
public class ConfirmLoginActivity extends BaseActivity implements
        View.OnClickListener {

    /**
     * Set from the launching intent or, after a rescan, from the scanned JSON. The QR path keeps
     * the scanned values, but the push path always reloads both from the intent.
     */
    private String sessionId;
    private String challenge;
    /**
     * Chooses the request in onClick: the push-code request only when this equals
     * authTypePushCode, and the QR request for every other value.
     */
    private int authType;
    private Button confirmButton = null;
    private Button cancelButton = null;
    private Button rescanButton = null;
    private TextView expiredCodeView = null;

    /**
     * Each method here starts with a PatchProxy.proxy guard on this field. When the guard reports
     * the call as supported, the method returns before its own body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;


    /**
     * Tells the server that the QR code was scanned; it is called from onCreate, and only in QR
     * mode. It reads sid and challenge from the intent, sends nothing when the challenge is
     * missing, and ignores the response.
     */
    private void notifyQRCodeScanned() {

        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 861, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        sessionId = getIntent().getStringExtra("sid");
        challenge = getIntent().getStringExtra("challenge");
        if (challenge == null) {
            return;
        }
        // The challenge is never sent as received: every request in this class passes it through
        // generateChallengeCode first.
        String dataChallenge = ContextBase.getInstance().generateChallengeCode(challenge);
        BaseRequest request = new QRCodeScanNotifyRequest();
        request.addParam(ApiParams.SID, sessionId).addParam(ApiParams.CHALLENGE, dataChallenge);
        RequestManager.requestObject(request, new JsonObjectCallback<JSONObject>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResult(int statusCode, org.json.JSONObject response) {
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, 859, new Class[]{int.class, int.class, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only the scanner's request code 16 with a result intent is handled. A result with null
        // data leaves the screen as it was.
        if (16 == requestCode && null != data) {
            String result = "";
            // A missing scan result or a scanner error is swallowed and leaves result empty. The
            // empty string then fails JSON parsing below and takes the invalid-code path.
            try {
                HmsScan scanned = data.getParcelableExtra("SCAN_RESULT");
                result = scanned.getOriginalValue();
            } catch (Exception e) {
            }
            Logger.debug("SCANNER", "scan result22: " + result);

            org.json.JSONObject jsonObject = null;
            try {
                jsonObject = new org.json.JSONObject(result);
            } catch (JSONException e) {
                // Scan content that is not JSON opens InvalidQRCodeActivity and closes this
                // screen.
                Intent qrIntent = new Intent(this, InvalidQRCodeActivity.class);
                startActivity(qrIntent);
                e.printStackTrace();
                finish();
                return;
            }
            // A good scan switches this screen to QR mode even if it was opened for a push code.
            // optString returns an empty string for a missing key, so challenge is never null
            // after a scan and sendQRCodeConfirm will not fall back to the intent.
            authType = AppConstants.authTypeQrCode;
            sessionId = jsonObject.optString("tfa_sid");
            challenge = jsonObject.optString("challenge");
            // Shows confirm and cancel again after the timeout had hidden them.
            setLoginButtonsVisible(true);
        }
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 858, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        if (view.getId() == R.id.confirm_login) {
            if (authType == AppConstants.authTypePushCode) {
                sendPushCodeConfirm("confirm");
            } else {
                sendQRCodeConfirm("confirm");
            }
        } else if (view.getId() == R.id.cancel_login) {
            if (authType == AppConstants.authTypePushCode) {
                sendPushCodeConfirm("cancel");
            } else {
                sendQRCodeConfirm("cancel");
            }
        } else if (view.getId() == R.id.rescan) {
            // 16 is the request code checked in onActivityResult
            ScanUtil.startScan(this, 16, new HmsScanAnalyzerOptions.Creator().create());
            // Returning here skips finish(), so the screen stays open to receive the scan result.
            return;
        }
        // Reached after confirm or cancel: the request is sent and the screen closes right away,
        // without waiting for the response.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 857, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_confirm_login);
        confirmButton = (Button) this.findViewById(R.id.confirm_login);
        cancelButton = (Button) this.findViewById(R.id.cancel_login);
        rescanButton = (Button) this.findViewById(R.id.rescan);
        expiredCodeView = (TextView) this.findViewById(R.id.expired_code);
        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        rescanButton.setOnClickListener(this);
        Intent intent = getIntent();
        // A missing authType extra means push-code mode.
        authType = intent.getIntExtra("authType", AppConstants.authTypePushCode);
        if (authType == AppConstants.authTypeQrCode) {
            notifyQRCodeScanned();
        }
        // One timeout is posted per onCreate. After AppConstants.TIMEOUT_MS it hides confirm and
        // cancel and shows the expired message and the rescan button. A later rescan shows the
        // buttons again but posts no new timeout.
        Handler handler = new Handler();
        Runnable runnable = new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 865, new Class[]{}, Void.TYPE).isSupported) {
                    return;
                }
                setLoginButtonsVisible(false);
            }
        };
        handler.postDelayed(runnable, AppConstants.TIMEOUT_MS);
    }

    /**
     * Switches between the active state (confirm, cancel) and the expired state (expired message,
     * rescan). Each of the four views is visible in exactly one of the two states.
     */
    private void setLoginButtonsVisible(boolean visible) {
        if (PatchProxy.proxy(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 860, new Class[]{boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        if (visible) {
            confirmButton.setVisibility(View.VISIBLE);
            cancelButton.setVisibility(View.VISIBLE);
            expiredCodeView.setVisibility(View.GONE);
            rescanButton.setVisibility(View.GONE);
        } else {
            confirmButton.setVisibility(View.GONE);
            cancelButton.setVisibility(View.GONE);
            expiredCodeView.setVisibility(View.VISIBLE);
            rescanButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sends the choice "confirm" or "cancel" for a QR login. sid and challenge are those of the
     * latest scan, else read from the launching intent, and nothing is sent without a challenge.
     */
    private void sendQRCodeConfirm(final String action) {
        if (PatchProxy.proxy(new Object[]{action}, this, changeQuickRedirect, false, 863, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (challenge == null) {
            sessionId = getIntent().getStringExtra("sid");
            challenge = getIntent().getStringExtra("challenge");
        }
        if (challenge == null) {
            return;
        }
        final String dataChallenge = ContextBase.getInstance().generateChallengeCode(challenge);
        BaseRequest request = new QRCodeConfirmRequest();
        request.addParam(ApiParams.SID, sessionId).addParam(ApiParams.CHALLENGE, dataChallenge).addParam(ApiParams.OPTION, action);
        RequestManager.requestObject(request, new JsonObjectCallback<JSONObject>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResult(int statusCode, org.json.JSONObject response) {
                if (PatchProxy.proxy(new Object[]{statusCode, response}, this, changeQuickRedirect, false, 867, new Class[]{int.class, org.json.JSONObject.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Only a failure that carries a non-empty message shows a toast. A 200 or a null
                // response stays silent.
                if (response != null && statusCode != 200) {
                    String message = response.optString(ResultKeys.messageKey);
                    if (!TextUtils.isEmpty(message)) {
                        ContextBase.getInstance().showToastShort(message);
                    }
                }
            }
        });
    }

    /**
     * Sends confirm or cancel for a push-code login. Unlike the QR path, it always rereads sid and
     * challenge from the intent, overwriting any scanned values, and sends nothing when the
     * challenge is missing.
     */
    private void sendPushCodeConfirm(final String action) {
        if (PatchProxy.proxy(new Object[]{action}, this, changeQuickRedirect, false, 862, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        sessionId = getIntent().getStringExtra("sid");
        challenge = getIntent().getStringExtra("challenge");
        if (challenge == null) {
            return;
        }
        final String dataChallenge = ContextBase.getInstance().generateChallengeCode(challenge);
        BaseRequest request = new PushCodeConfirmRequest();
        request.addParam(ApiParams.SID, sessionId).addParam(ApiParams.CHALLENGE, dataChallenge).addParam(ApiParams.OPTION, action);
        RequestManager.requestObject(request, new JsonObjectCallback<JSONObject>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResult(int statusCode, org.json.JSONObject response) {
                if (PatchProxy.proxy(new Object[]{statusCode, response}, this, changeQuickRedirect, false, 866, new Class[]{int.class, org.json.JSONObject.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Cancel gives no feedback. Confirm shows the success toast for status 200 and the
                // failure toast for any other status.
                if (action.equals("cancel")) {
                    return;
                }
                if (statusCode == 200) {
                    Toast.makeText(ConfirmLoginActivity.this, R.string.confirm_login_success, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(ConfirmLoginActivity.this, R.string.confirm_login_failed, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
