/*
 * A lazy singleton that calls an auth service by reflection for auth codes and logout. It also
 * passes config and auth-info lookups to an AuthProvider that the caller sets. Each reflective
 * call first resolves the service instance and then the method, and caches both in fields. When
 * the class or the method is missing, the error is logged, the fields stay null and the next call
 * tries the lookup again.
 */
package com.mpaas.nebula.adapter.alipay;

import android.content.Context;

import com.alipay.mobile.nebula.util.H5Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class AuthGlobal {

    private static AuthGlobal sGlobal;
    private Object authService;
    private static final String TAG = "AuthGlobal";
    private AuthProvider authProvider;
    private Method methodGetAuthCode;
    private Method methodLogout;

    /**
     * Does nothing while authService is null, so ensureAuthService() must run first.
     */
    private void ensureAuthCodeMethod() {
        if (authService != null && methodGetAuthCode == null) {
            try {
                methodGetAuthCode = authService.getClass().getMethod("getAuthCodeOnly", Context.class);
            } catch (NoSuchMethodException e1) {
                H5Log.e(TAG, e1);
            }
        }
    }

    /**
     * Gets the instance through the class's static getInstance(); any reflective failure is logged
     * and authService stays null.
     */
    private void ensureAuthService() {
        if (authService == null) {
            Class<?> serviceClass;
            try {
                serviceClass = Class.forName("com.mpaas.nebula.auth.AlipayOpenAuthService");
                Method getInstance = serviceClass.getMethod("getInstance");
                authService = getInstance.invoke(null);
            } catch (NoSuchMethodException e1) {
                H5Log.e(TAG, e1);
            } catch (IllegalAccessException e) {
                H5Log.e(TAG, e);
            } catch (InvocationTargetException e) {
                H5Log.e(TAG, e);
            } catch (ClassNotFoundException e) {
                H5Log.e(TAG, e);
            }
        }
    }

    private void ensureLogoutMethod() {
        if (authService != null && methodLogout == null) {
            try {
                methodLogout = authService.getClass().getMethod("logout", Context.class, boolean.class);
            } catch (NoSuchMethodException e1) {
                H5Log.e(TAG, e1);
            }
        }
    }


    private AuthGlobal() {

    }

    public static AuthGlobal getInstance() {
        if (sGlobal == null) {
            synchronized (AuthGlobal.class) {
                if (sGlobal == null) {
                    sGlobal = new AuthGlobal();
                }
            }
        }
        return sGlobal;
    }


    /**
     * When the service or method is missing or the invoke fails, returns a result with code
     * UNKNOWN and no auth code instead of throwing.
     */
    public AuthResult getAuthCode(Context context) {
        ensureAuthService();
        ensureAuthCodeMethod();
        if (authService != null && methodGetAuthCode != null) {
            try {
                return (AuthResult) methodGetAuthCode.invoke(authService, context);
            } catch (IllegalAccessException e) {
                H5Log.e(TAG, e);
            } catch (InvocationTargetException e) {
                H5Log.e(TAG, e);
            }
        }
        return new AuthResult(AuthResult.UNKNOWN);
    }


    /**
     * Returns null until setAuthProvider() has supplied a provider, as do both loadAuthInfo
     * overloads.
     */
    public AuthConfig loadAuthConfig() {
        if (authProvider != null) {
            return authProvider.loadConfig();
        } else {
            return null;
        }
    }

    /**
     * Fetches synchronously for the given scope, whereas the no-argument overload returns the
     * provider's cached info.
     */
    public AuthInfo loadAuthInfo(String scope) {
        if (authProvider != null) {
            return authProvider.fetchAuthInfoSync(scope);
        } else {
            return null;
        }
    }

    public void logout(Context context) {
        logout(context, false);
    }

    public void setAuthProvider(AuthProvider authProvider) {
        this.authProvider = authProvider;
    }

    /**
     * Failures are only logged, so the caller cannot tell whether logout ran.
     */
    public void logout(Context context, boolean showLoading) {
        ensureAuthService();
        ensureLogoutMethod();
        if (authService != null && methodLogout != null) {
            try {
                methodLogout.invoke(authService, context, showLoading);
            } catch (IllegalAccessException e) {
                H5Log.e(TAG, e);
            } catch (InvocationTargetException e) {
                H5Log.e(TAG, e);
            }
        }
    }

    public AuthInfo loadAuthInfo() {
        if (authProvider != null) {
            return authProvider.getCachedAuthInfo();
        } else {
            return null;
        }
    }
}
