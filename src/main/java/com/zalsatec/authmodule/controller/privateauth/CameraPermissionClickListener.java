/*
 * Reacts to the positive button of ErweimaActivity's info dialog: if the dialog was built with
 * needCamera set, it asks PermissionHelper for the camera permission and passes itself to a
 * PermissionGrantedCallback, which later reads this listener's activity, target class and finish
 * flag.
 */
package com.zalsatec.authmodule.controller.privateauth;

import android.Manifest;
import android.content.DialogInterface;

import com.zalsatec.authmodule.R;
import com.zalsatec.basecontroller.helper.PermissionHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CameraPermissionClickListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Package-private fields, read directly by PermissionGrantedCallback once permission is
     * granted.
     */
    final boolean needCamera;

    final ErweimaActivity activity;
    final Class targetClass;
    final boolean finishAfter;

    CameraPermissionClickListener(ErweimaActivity activity, boolean needCamera, Class targetClass, boolean finishAfter) {
        this.activity = activity;
        this.needCamera = needCamera;
        this.targetClass = targetClass;
        this.finishAfter = finishAfter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // A supported PatchProxy result skips the body; which button was pressed is never checked.
        if (PatchProxy.proxy(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, 742, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // False for the error and no-information dialogs, where clicking leads to no scan and no
        // navigation.
        if (needCamera) {
            PermissionHelper.getInstance()
                    .requestPermission(activity, R.string.permission_prompt_message_camera,
                            Manifest.permission.CAMERA,
                            new PermissionGrantedCallback(CameraPermissionClickListener.this));

        }
    }

}
