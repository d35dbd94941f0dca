/*
 * Handles the buttons of the explanation dialog shown by PermissionHelper. It keeps the context,
 * permission, both callbacks and the dialog id. Confirming starts the system request through
 * XXPermissions with a PermissionResultListener bound to this object, while declining reports
 * onResult(false) to the result callback when there is one.
 */
package com.zalsatec.basecontroller.helper;

import android.content.Context;

import com.hjq.permissions.XXPermissions;
import com.zalsatec.baselibrary.util.common.Dialogs;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PermissionRequestAction implements Dialogs.ConfirmCallback {
    public static ChangeQuickRedirect changeQuickRedirect;

    final Context context;
    final PermissionHelper.PermissionGrantCallback grantCallback;
    final String permission;
    final PermissionHelper.PermissionResultCallback resultCallback;
    /**
     * Holds the actionId; PermissionResultListener reuses it as the id of the settings dialog.
     */
    final int requestCode;

    PermissionRequestAction(PermissionHelper helper, Context context, String permission, PermissionHelper.PermissionGrantCallback callback, int requestCode, PermissionHelper.PermissionResultCallback resultCallback) {
        this.context = context;
        this.permission = permission;
        this.grantCallback = callback;
        this.requestCode = requestCode;
        this.resultCallback = resultCallback;
    }

    @Override
    public void onPositive() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1603, new Class[0], Void.TYPE).isSupported) {
            XXPermissions request = XXPermissions.with(this.context);
            request.permission(this.permission);
            // The listener reads this object's fields, so the callbacks given to PermissionHelper
            // reach the grant and denial handlers.
            request.request(new PermissionResultListener(this));
        }
    }

    @Override
    public void onNegative() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1604, new Class[0], Void.TYPE).isSupported && this.resultCallback != null) {
            this.resultCallback.onResult(false);
        }
    }
}
