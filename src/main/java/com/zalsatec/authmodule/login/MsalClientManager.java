/*
 * Keeps one cached MSAL single-account client in static fields, keyed by client id and authority,
 * and uses it to sign the user out of MSAL when login is refreshed. refreshLogin checks a flag
 * stored in ServerConfig; if it is set, loadAccountSilently reuses the cached client or builds one
 * from the Azure entry in the end-login-type list, signs out, and the flag is then cleared.
 * createApp reuses the cache only when both keys match and otherwise clears it before creating a
 * new client from a runtime config file. Finish callbacks are always posted to the main looper,
 * while createApp calls its callback directly.
 */
package com.zalsatec.authmodule.login;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.zalsatec.baselibrary.util.Logger;
import com.zalsatec.baselibrary.util.common.ServerConfig;
import com.microsoft.identity.client.IPublicClientApplication;
import com.microsoft.identity.client.ISingleAccountPublicClientApplication;
import com.microsoft.identity.client.PublicClientApplication;
import com.microsoft.identity.client.exception.MsalException;

import java.io.File;

import org.json.JSONObject;

/**
 * 提供 MSAL 单账号客户端的复用与异步初始化管理
 */
public final class MsalClientManager {
    /**
     * These three fields form one cache entry: they are set together only in onCreated and cleared
     * together in clearCachedApp, so a non-null client always comes with the id and authority it
     * was built for.
     */
    private static ISingleAccountPublicClientApplication singleAccountApp;
    private static String clientId; // Azure 应用标识
    private static String authority; // 授权地址

    /**
     * 清理 MSAL 登录标记
     */
    public static void resetMsalLoginUsed() {
        ServerConfig.getInstance().setMsalLoginUsed(false);
    }

    /**
     * 判断是否使用过 MSAL 登录
     */
    public static boolean isMsalLoginUsed() {
        return ServerConfig.getInstance().isMsalLoginUsed();
    }

    /**
     * 标记使用过 MSAL 登录
     */
    public static void markMsalLoginUsed() {
        ServerConfig.getInstance().setMsalLoginUsed(true);
    }

    /**
     * MSAL 登录完成回调
     */
    public interface FinishCallback {
        void onFinished();
    }

    /**
     * MSAL 初始化回调
     */
    public interface AppCreateCallback {
        void onAppCreated(ISingleAccountPublicClientApplication app);

        void onError(MsalException exception);
    }

    /**
     * 若使用过 MSAL 登录，先登出 MSAL 账号并清除登录标记，再在主线程回调
     */
    public static void refreshLogin(Context context, final FinishCallback callback) {
        // With no context or no flag there is nothing to sign out, so the callback is posted at
        // once and the flag is left unchanged.
        if (context == null || !isMsalLoginUsed()) {
            notifyFinished(callback);
            return;
        }
        // 清理完成后才会回调
        loadAccountSilently(context, new FinishCallback() {
            @Override
            public void onFinished() {
                // Reached on every outcome, including a missing Azure config or a failed sign-out,
                // so the flag is cleared whenever this path is taken.
                resetMsalLoginUsed();
                notifyFinished(callback);
            }
        });
    }

    /**
     * 后台隐式清理当前 MSAL 账号
     * 若当前已有单账号缓存，则直接 signOut 并清理缓存后通知完成
     * 若缓存不存在，再根据本地企业认证配置创建缓存并完成 signOut 与账号清理
     */
    public static void loadAccountSilently(Context context, final FinishCallback callback) {
        // A cached client is signed out as it is, even if it was built for settings other than the
        // current config.
        if (singleAccountApp != null) {
            signOut(callback);
            return;
        }

        if (context == null) {
            notifyFinished(callback);
            return;
        }

        // Without an Azure entry, or without a client id or authority in it, no client can be
        // built, so the callback is just posted.
        JSONObject azureConfig = MsalAuthConfig.findAzureAuthority(ServerConfig.getInstance().getEndLoginTypeList());
        if (azureConfig == null) {
            notifyFinished(callback);
            return;
        }

        final String appId = azureConfig.optString("oauthClientId");
        final String authorityUrl = MsalAuthConfig.getAuthorityUrl(azureConfig);
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(authorityUrl)) {
            notifyFinished(callback);
            return;
        }

        // A creation error skips sign-out and only posts the callback.
        createApp(context, appId, authorityUrl, new AppCreateCallback() {
            @Override
            public void onAppCreated(ISingleAccountPublicClientApplication app) {
                signOut(callback);
            }

            @Override
            public void onError(MsalException exception) {
                notifyFinished(callback);
            }
        });
    }

    /**
     * 若缓存与当前参数一致，直接复用单账号客户端
     * 否则根据最新配置创建
     * callback 为空时直接返回
     *
     * @param context    应用上下文
     * @param appId      Azure 应用标识
     * @param authority  授权地址
     * @param callback   创建完成回调
     */
    public static void createApp(Context context, final String appId, final String authority, final AppCreateCallback callback) {
        // Without a callback there is no one to hand the client to, so nothing is created.
        if (callback == null) {
            return;
        }
        if (context == null || TextUtils.isEmpty(appId) || TextUtils.isEmpty(authority)) {
            // Invalid input reports onError with a null exception, so implementations must accept
            // null.
            callback.onError(null);
            return;
        }

        // Reuse needs both values to match; for example, the same client id with a different
        // authority builds a new client.
        if (isCachedFor(appId, authority)) {
            callback.onAppCreated(singleAccountApp);
            return;
        }

        // The old client is dropped before the new one exists, so a failed creation leaves no
        // cached client.
        clearCachedApp();
        // MSAL is configured from a file written at run time with this id and authority; a null
        // result ends creation with onError(null).
        File configFile = MsalAuthConfig.writeRuntimeConfig(context, appId, authority);
        if (configFile == null) {
            callback.onError(null);
            return;
        }

        PublicClientApplication.createSingleAccountPublicClientApplication(
                context.getApplicationContext(),
                configFile,
                new IPublicClientApplication.ISingleAccountApplicationCreatedListener() {
                    @Override
                    public void onCreated(ISingleAccountPublicClientApplication application) {
                        singleAccountApp = application;
                        clientId = appId;
                        // The parameter authority shadows the static field, so the class name is
                        // needed to store it.
                        MsalClientManager.authority = authority;
                        callback.onAppCreated(application);
                    }

                    @Override
                    public void onError(MsalException exception) {
                        Logger.warn("MsalClientManager", "MSAL create app error: "
                                + (exception != null ? exception.getMessage() : ""));
                        // A failed creation leaves the cache empty, so the next call tries again
                        // from scratch.
                        clearAccountState();
                        callback.onError(exception);
                    }
                });
    }

    /**
     * 触发 signOut, 并在完成后清理单账号缓存并通知完成
     */
    private static void signOut(final FinishCallback callback) {
        // Reads the field once into a local, so the null check and the signOut call use the same
        // client.
        ISingleAccountPublicClientApplication app = singleAccountApp;
        if (app == null) {
            notifyFinished(callback);
            return;
        }
        app.signOut(new ISingleAccountPublicClientApplication.SignOutCallback() {
            @Override
            public void onSignOut() {
                Logger.debug("MsalClientManager", "MSAL signOut success");
                // Success and error both clear the cache and post the callback, so a failed
                // sign-out still forces a fresh client next time.
                clearAccountState();
                notifyFinished(callback);
            }

            @Override
            public void onError(MsalException exception) {
                Logger.warn("MsalClientManager", "MSAL signOut error: "
                        + (exception != null ? exception.getMessage() : ""));
                clearAccountState();
                notifyFinished(callback);
            }
        });
    }

    /**
     * 清理 MSAL 单账号缓存
     */
    static void clearAccountState() {
        // Package-visible wrapper that only delegates to clearCachedApp.
        clearCachedApp();
    }

    /**
     * 清空缓存的客户端及其参数
     */
    private static void clearCachedApp() {
        singleAccountApp = null;
        clientId = null;
        authority = null;
    }

    /**
     * 由主线程完成回调
     */
    private static void notifyFinished(FinishCallback callback) {
        if (callback == null) {
            return;
        }
        // Posting even from the main thread defers the callback to a later turn of the main loop
        // instead of running it inline.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onFinished();
            }
        });
    }

    /**
     * 判断当前缓存是否与请求参数一致
     */
    private static boolean isCachedFor(String appId, String authorityUrl) {
        // A cached client matches only when both the stored id and authority equal the requested
        // ones; TextUtils.equals treats two nulls as equal.
        return singleAccountApp != null
                && TextUtils.equals(clientId, appId)
                && TextUtils.equals(authority, authorityUrl);
    }
}
