/*
 * Asks for one Android runtime permission through a shared PermissionHelper instance.
 * showPermissionDialog grants at once when the device is below API 23 or the permission is already
 * held. Otherwise it shows an explanation dialog whose PermissionRequestAction starts the
 * XXPermissions request on confirm. The outcome then flows through PermissionResultListener and,
 * after a permanent denial, SettingsDialogListener, each reading the context and callbacks stored
 * in that one action object. Callers passing a PermissionResultCallback also hear about refusals;
 * a plain PermissionGrantCallback is only told of a grant.
 */
package com.zalsatec.basecontroller.helper;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.zalsatec.basecontroller.R;
import com.zalsatec.baselibrary.util.common.Dialogs;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class PermissionHelper {
    /**
     * Robust hot-fix hook: when a patch for this class is loaded, each PatchProxy.proxy call below
     * can report isSupported and hand back the patched result, which the method returns instead of
     * running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private static PermissionHelper instance;

    private PermissionHelper() {
    }

    public static PermissionHelper getInstance() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 1599, new Class[0], PermissionHelper.class);
        if (proxy.isSupported) {
            return (PermissionHelper) proxy.result;
        }
        // Created on the first call and reused afterwards.
        if (instance == null) {
            instance = new PermissionHelper();
        }
        return instance;
    }

    public void requestPermission(Context context, int actionId, String permission, final PermissionResultCallback callback) {
        if (PatchProxy.proxy(new Object[]{context, new Integer(actionId), permission, callback}, this, changeQuickRedirect, false, 1600, new Class[]{Context.class, Integer.TYPE, String.class, PermissionResultCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        // The same object fills both roles, so it gets onGranted on a grant and onResult on each
        // refusal.
        showPermissionDialog(context, actionId, permission, callback, callback);
    }

    public void requestPermission(Context context, int actionId, String permission, PermissionGrantCallback callback) {
        if (PatchProxy.proxy(new Object[]{context, new Integer(actionId), permission, callback}, this, changeQuickRedirect, false, 1601, new Class[]{Context.class, Integer.TYPE, String.class, PermissionGrantCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        // With no result callback, a refusal or a dismissed dialog reports nothing.
        showPermissionDialog(context, actionId, permission, callback, null);
    }

    private void showPermissionDialog(Context context, int actionId, String permission, PermissionGrantCallback grantCallback, PermissionResultCallback resultCallback) {
        if (PatchProxy.proxy(new Object[]{context, new Integer(actionId), permission, grantCallback, resultCallback}, this, changeQuickRedirect, false, 1602, new Class[]{Context.class, Integer.TYPE, String.class, PermissionGrantCallback.class, PermissionResultCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        // Below API 23 runtime permissions are granted at install time, so the grant is reported
        // straight away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // actionId also becomes the dialog id and the later request code.
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                // explain the permission first; the system request starts from the dialog
                Dialogs.showMessageDialog(context, R.string.dialog_known, R.string.info, actionId, R.color.base_color_blue_normal, new PermissionRequestAction(this, context, permission, grantCallback, actionId, resultCallback));
            } else if (grantCallback != null) {
                grantCallback.onGranted();
            }
        } else if (grantCallback != null) {
            grantCallback.onGranted();
        }
    }

    public interface PermissionGrantCallback {
        void onGranted();
    }

    public interface PermissionResultCallback extends PermissionGrantCallback {
        void onResult(boolean isNeverAsk);
    }
}
