/*
 * Receives the XXPermissions outcome for a request started by PermissionRequestAction and maps it
 * onto the PermissionHelper callbacks. A grant calls onGranted, an ordinary denial calls
 * onResult(false), and a denial flagged by quick opens a second dialog whose answer
 * SettingsDialogListener handles.
 */
package com.zalsatec.basecontroller.helper;

import com.hjq.permissions.OnPermissionCallback;
import com.zalsatec.basecontroller.R;
import com.zalsatec.baselibrary.util.common.Dialogs;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class PermissionResultListener implements OnPermissionCallback {
    public static ChangeQuickRedirect changeQuickRedirect;

    final PermissionRequestAction requestAction;

    PermissionResultListener(PermissionRequestAction requestAction) {
        this.requestAction = requestAction;
    }

    @Override
    public void onDenied(List<String> list, boolean quick) {
        if (PatchProxy.proxy(new Object[]{list, new Byte(quick ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 1606, new Class[]{List.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // XXPermissions sets this flag when the permission is denied permanently, so asking again
        // would not show the system prompt.
        if (quick) {
            // ask the user to grant the permissions in the settings
            Dialogs.showConfirmWithButtons(this.requestAction.context, R.string.info, R.string.go_setting, this.requestAction.requestCode, R.color.base_color_blue_normal, new SettingsDialogListener(this, list));
        } else if (this.requestAction.resultCallback != null) {
            this.requestAction.resultCallback.onResult(false);
        }
    }

    @Override
    public void onGranted(List<String> list, boolean quick) {
        // The boolean is not checked; the list can only hold the single permission that
        // PermissionRequestAction asked for.
        if (!PatchProxy.proxy(new Object[]{list, new Byte(quick ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 1605, new Class[]{List.class, Boolean.TYPE}, Void.TYPE).isSupported && this.requestAction.grantCallback != null) {
            this.requestAction.grantCallback.onGranted();
        }
    }
}
