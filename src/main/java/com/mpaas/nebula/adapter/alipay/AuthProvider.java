package com.mpaas.nebula.adapter.alipay;

/**
 * What the app supplies to AuthGlobal (setAuthProvider): the auth configuration, the auth info of
 * a scope fetched synchronously, and the last auth info kept.
 */
public interface AuthProvider {
    AuthConfig loadConfig();

    AuthInfo fetchAuthInfoSync(String scope);

    AuthInfo getCachedAuthInfo();
}
