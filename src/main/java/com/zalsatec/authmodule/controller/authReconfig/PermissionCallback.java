/*
 * Runs once the camera permission is granted through PermissionDialogListener, and reads that
 * listener's activity, target class and finish flag. A target of Auth_PublicActivity opens that
 * screen in a cleared task. Any other non-null target opens the HMS scanner with request code 1,
 * so its result returns to PrivateEndSettingActivity.onActivityResult. A null target launches
 * nothing.
 */
package com.zalsatec.authmodule.controller.authReconfig;

import android.content.Intent;

import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.zalsatec.authmodule.controller.publicauth.Auth_PublicActivity;
import com.zalsatec.basecontroller.helper.PermissionHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PermissionCallback implements PermissionHelper.PermissionGrantCallback {

    public static ChangeQuickRedirect changeQuickRedirect;
    final PermissionDialogListener dialogListener;

    PermissionCallback(PermissionDialogListener permissionDialogListener) {
        this.dialogListener = permissionDialogListener;
    }

    public void onGranted() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 503, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.dialogListener.targetActivity != null && this.dialogListener.targetActivity.equals(Auth_PublicActivity.class)) {
            Intent intent = new Intent(this.dialogListener.activity, this.dialogListener.targetActivity);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            this.dialogListener.activity.startActivityForResult(intent, 1);
        } else if (this.dialogListener.targetActivity != null) {
            ScanUtil.startScan(dialogListener.activity, 1, new HmsScanAnalyzerOptions.Creator().create());
        }
        // Checked apart from the target, so it applies whether or not anything was launched above.
        if (this.dialogListener.finishAfter) {
            this.dialogListener.activity.finish();
        }
    }
}
