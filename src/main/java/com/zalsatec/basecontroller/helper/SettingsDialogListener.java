/*
 * Handles the buttons of the settings dialog shown after a permanent denial. Confirming opens the
 * permission settings page for the denied permissions, and declining reports onResult(true) to the
 * result callback held by the original PermissionRequestAction.
 */
package com.zalsatec.basecontroller.helper;

import com.hjq.permissions.XXPermissions;
import com.zalsatec.baselibrary.util.common.Dialogs;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class SettingsDialogListener implements Dialogs.ConfirmCallback {
    public static ChangeQuickRedirect changeQuickRedirect;

    final PermissionResultListener resultListener;
    final List deniedPermissions;

    SettingsDialogListener(PermissionResultListener listener, List list) {
        this.resultListener = listener;
        this.deniedPermissions = list;
    }

    @Override
    public void onPositive() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1607, new Class[0], Void.TYPE).isSupported) {
            // No callback runs after this call, so a grant made in the settings page is not
            // reported from here.
            XXPermissions.startPermissionActivity(this.resultListener.requestAction.context, this.deniedPermissions);
        }
    }

    @Override
    public void onNegative() {
        // The only place that passes true to onResult.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1608, new Class[0], Void.TYPE).isSupported && this.resultListener.requestAction.resultCallback != null) {
            this.resultListener.requestAction.resultCallback.onResult(true);
        }
    }
}
