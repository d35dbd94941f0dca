/*
 * Gives each AuthCallback method an empty body, so a caller that must supply a callback but wants
 * no reaction can pass this one, or extend it and override only the events it needs.
 */
package com.zalsatec.authmodule.auth;

import com.zalsatec.authmodule.model.callback.AuthCallback;
import com.meituan.robust.ChangeQuickRedirect;

public class EmptyAuthCallback implements AuthCallback {

    /**
     * No method here consults this patch field.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onLoginStart() {

    }

    @Override
    public void onLoginSuccess(String username) {

    }

    @Override
    public void onLoginFailure(String errorCode, String msg) {

    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onLogout() {

    }

    @Override
    public void onTokenUpdate(String token) {

    }

    @Override
    public void onError(String msg) {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onRetry() {

    }

    @Override
    public void onReset() {

    }
}
