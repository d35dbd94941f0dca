/*
 * Lets the user scan again after a QR code could not be read as JSON. The scan-again button starts
 * the scanner with request code 16, and onActivityResult parses the result. When the result is
 * JSON, it opens ConfirmLoginActivity in QR mode, passing tfa_sid and challenge as the sid and
 * challenge extras, and closes itself.
 */
package com.zalsatec.authmodule.controller.publicauth;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.zalsatec.authmodule.R;
import com.zalsatec.basecontroller.activity.BaseActivity;
import com.zalsatec.baselibrary.AppConstants;
import com.zalsatec.baselibrary.util.Logger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONException;

/**
 * Shown after a scan that was not valid JSON. A parseable rescan hands sid and challenge to
 * ConfirmLoginActivity in QR mode (authTypeQrCode).
 */
public class InvalidQRCodeActivity extends BaseActivity implements
        View.OnClickListener {

    private Button scanAgainButton = null;

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, 880, new Class[]{int.class, int.class, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        if (16 == requestCode && null != data) {
            String result = "";
            // A missing scan result or a scanner error leaves result empty, which then fails
            // parsing.
            try {
                HmsScan scan = data.getParcelableExtra("SCAN_RESULT");
                result = scan.getOriginalValue();
            } catch (Exception e) {
            }
            Logger.debug("SCANNER", "scan result22: " + result);

            org.json.JSONObject jsonObject = null;
            try {
                jsonObject = new org.json.JSONObject(result);
            } catch (JSONException e) {
                // A second unreadable code keeps this screen open for another try. Unlike
                // ConfirmLoginActivity, it opens no other screen.
                e.printStackTrace();
                return;
            }
            // Missing keys come back as empty strings, not null. ConfirmLoginActivity therefore
            // sees a non-null challenge and still sends its scan notice.
            String sessionId = jsonObject.optString("tfa_sid");
            String challenge = jsonObject.optString("challenge");
            Intent qrIntent = new Intent(this, ConfirmLoginActivity.class);
            qrIntent.putExtra("authType", AppConstants.authTypeQrCode);
            qrIntent.putExtra("sid", sessionId);
            qrIntent.putExtra("challenge", challenge);
            startActivity(qrIntent);
            finish();
        }
    }


    @Override
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 879, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        if (view.getId() == R.id.scan_again) {
            // 16 is the request code checked in onActivityResult
            ScanUtil.startScan(this, 16, new HmsScanAnalyzerOptions.Creator().create());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 878, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_invalid_qr_code);
        scanAgainButton = (Button) this.findViewById(R.id.scan_again);
        scanAgainButton.setOnClickListener(this);
    }
}
