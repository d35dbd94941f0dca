/*
 * Forwards a session-timeout broadcast to a listener given at construction: onReceive checks the
 * intent's action and, on a match, calls onSessionTimeout.
 */
package com.zalsatec.controller.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SessionOutReceiver extends BroadcastReceiver {
    public static ChangeQuickRedirect changeQuickRedirect;
    private OnSessionTimeoutListener listener;

    public interface OnSessionTimeoutListener {
        void onSessionTimeout();
    }

    public SessionOutReceiver(OnSessionTimeoutListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // If a Robust patch is installed for this method, PatchProxy runs it and isSupported is
        // true, so the body is skipped. Most methods in these files open with this check.
        if (PatchProxy.proxy(new Object[]{context, intent}, this, changeQuickRedirect, false, 5464, new Class[]{Context.class, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null intent, any other action or a null listener makes the broadcast a no-op.
        if (intent != null && TextUtils.equals(intent.getAction(), "box.zalsatec.session.timeout")) {
            if (this.listener != null) {
                this.listener.onSessionTimeout();
            }
        }
    }
}
