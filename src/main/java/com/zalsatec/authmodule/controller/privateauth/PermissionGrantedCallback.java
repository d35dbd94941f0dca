/*
 * Runs after the camera permission is granted and uses the flags of the
 * CameraPermissionClickListener that requested it: it opens Auth_PublicActivity or the
 * default-option code scanner with ErweimaActivity.SCAN_CODE, then finishes the activity if the
 * listener asks for that.
 */
package com.zalsatec.authmodule.controller.privateauth;

import android.content.Intent;

import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.zalsatec.authmodule.controller.publicauth.Auth_PublicActivity;
import com.zalsatec.basecontroller.helper.PermissionHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PermissionGrantedCallback implements PermissionHelper.PermissionGrantCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CameraPermissionClickListener listener;

    PermissionGrantedCallback(CameraPermissionClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onGranted() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 743, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Auth_PublicActivity is started for result with SCAN_CODE; any other non-null target
        // starts the scanner, and a null target starts nothing.
        if (listener.targetClass != null && listener.targetClass.equals(Auth_PublicActivity.class)) {
            Intent intent = new Intent(listener.activity, listener.targetClass);
            listener.activity.startActivityForResult(intent, ErweimaActivity.SCAN_CODE);
        } else if (listener.targetClass != null) {
            //生成ScanUtil默认扫码选项
            HmsScanAnalyzerOptions options = new HmsScanAnalyzerOptions.Creator().create();
            //调用扫码接口
            ScanUtil.startScan(listener.activity, ErweimaActivity.SCAN_CODE, options);
        }
        // Checked after either launch, so with finishAfter true the activity finishes even when
        // targetClass is null and nothing was started.
        if (listener.finishAfter) {
            listener.activity.finish();
        }
    }

}
