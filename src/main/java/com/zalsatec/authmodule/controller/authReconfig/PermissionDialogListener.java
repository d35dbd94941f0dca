/*
 * Click handler for the positive button of the dialog built by
 * PrivateEndSettingActivity.showErweimaDialog, holding the flags that decide what the click leads
 * to. When the prompt flag is set, it asks PermissionHelper for the camera permission and passes
 * itself to a PermissionCallback, which reads these fields after the grant. When the flag is
 * clear, this handler does nothing more on the click.
 */
package com.zalsatec.authmodule.controller.authReconfig;

import android.content.DialogInterface;

import com.zalsatec.authmodule.R;
import com.zalsatec.basecontroller.helper.PermissionHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PermissionDialogListener implements DialogInterface.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    final PrivateEndSettingActivity activity;
    final boolean finishAfter;
    final boolean showPermissionPrompt;
    final Class targetActivity;

    PermissionDialogListener(PrivateEndSettingActivity activity, boolean showPermissionPrompt, Class targetActivity, boolean finishAfter) {
        this.activity = activity;
        this.showPermissionPrompt = showPermissionPrompt;
        this.targetActivity = targetActivity;
        this.finishAfter = finishAfter;
    }

    public void onClick(DialogInterface dialogInterface, int i) {
        if (PatchProxy.proxy(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, 502, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (this.showPermissionPrompt) {
            PermissionHelper.getInstance().requestPermission(this.activity, R.string.permission_prompt_message_camera, "android.permission.CAMERA", new PermissionCallback(this));
        }
    }
}
