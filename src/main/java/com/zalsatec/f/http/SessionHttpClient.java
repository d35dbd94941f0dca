/*
 * Holds one shared OkHttpClient and the current session cookie for the app's HTTP calls. The
 * static block builds the user agent and the client once. Its interceptor rewrites each request's
 * User-Agent and Cookie headers, taking the cookie text from getCookie, which reads sessionCookie
 * under the class lock. updateSession clears the WebView cookie store and then swaps in a new
 * cookie, so requests made after it carry the new session id. buildCookie wraps a raw session id
 * in a Cookie of the kind updateSession takes.
 */
package com.zalsatec.f.http;

import android.content.Context;
import android.os.Build;
import android.webkit.CookieManager;

import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.util.LanguageUtil;
import com.zalsatec.baselibrary.util.AppUtil;
import com.zalsatec.baselibrary.util.SslUtils;
import com.zalsatec.baselibrary.util.common.EnvironmentUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

import okhttp3.Cookie;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class SessionHttpClient {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String userAgent;
    private static final OkHttpClient client;
    /**
     * Null until updateSession sets it; while it is null, the session id sent is an empty string.
     */
    private static Cookie sessionCookie;

    static {
        // Computed once at class load and reused for every request.
        userAgent = buildUserAgent(ContextBase.getInstance());
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Replaces the User-Agent header and attaches the session cookie to every request
        builder.addInterceptor(new Interceptor() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{chain}, this, changeQuickRedirect, false, 7006, new Class[]{Interceptor.Chain.class}, Response.class);
                if (proxyResult.isSupported) {
                    return (Response) proxyResult.result;
                }
                Request.Builder newBuilder = chain.request().newBuilder();
                newBuilder.removeHeader("User-Agent");
                newBuilder.header("User-Agent", SessionHttpClient.userAgent);
                // The cookie is read for each request, so a session set through updateSession
                // applies to the next call without rebuilding the client.
                newBuilder.header("Cookie", getCookie());
                return chain.proceed(newBuilder.build());
            }
        });
        builder.retryOnConnectionFailure(true);
        // In private-cloud environments the client uses the SslUtils host verifier, socket factory
        // and trust manager instead of the defaults.
        if (EnvironmentUtils.isPrivateCloud()) {
            builder.hostnameVerifier(new SslUtils.TrustAllHostnameVerifier());
            builder.sslSocketFactory(SslUtils.createSslSocketFactory(), new SslUtils.TrustAllManager());
        }
        client = builder.build();
    }

    /**
     * Calling it only forces class initialization, so the static block builds the client before
     * the first real request.
     */
    public static void warmUp() {
    }

    public static String getCookie() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], (Object) null, changeQuickRedirect, true, 7001, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // For an id abc and language en, the value is the session cookie name followed by
        // =abc;language=en.
        return String.format("X-LENOVO-SESS-ID=%s", new Object[]{getSessionId()}) + ";language=" + LanguageUtil.getLanguage();
    }

    /**
     * Shares the class lock with updateSession, so a read sees the most recently stored cookie.
     */
    private static synchronized String getSessionId() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], (Object) null, changeQuickRedirect, true, 7002, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        if (sessionCookie != null) {
            return sessionCookie.value();
        }
        return "";
    }

    public static OkHttpClient getClient() {
        return client;
    }

    public static void flushCookies() {
        // CookieManager.flush exists from Lollipop on; older versions skip the flush.
        if (!PatchProxy.proxy(new Object[0], (Object) null, changeQuickRedirect, true, 7005, new Class[0], Void.TYPE).isSupported && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().flush();
        }
    }

    private static String buildUserAgent(Context context) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, (Object) null, changeQuickRedirect, true, 7000, new Class[]{Context.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // For example, version 3.2.1 on a device with model X and SDK 28 gives
        // LDClientAndroid_3.2.1_X_SDK28.
        return "LDClientAndroid_" + AppUtil.getAppVersionName(context) + "_" + Build.MODEL + "_SDK" + Build.VERSION.SDK_INT;
    }

    public static synchronized void updateSession(Cookie cookie, String host) {
        if (!PatchProxy.proxy(new Object[]{cookie, host}, (Object) null, changeQuickRedirect, true, 7003, new Class[]{Cookie.class, String.class}, Void.TYPE).isSupported) {
            // Clears all WebView cookies and flushes that removal before the new session cookie
            // takes effect for later requests.
            CookieManager.getInstance().removeAllCookie();
            flushCookies();
            sessionCookie = cookie;
        }
    }

    public static Cookie buildCookie(String sessid) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{sessid}, (Object) null, changeQuickRedirect, true, 7004, new Class[]{String.class}, Cookie.class);
        if (proxyResult.isSupported) {
            return (Cookie) proxyResult.result;
        }
        Cookie.Builder cookieBuilder = new Cookie.Builder();
        // Domain and name are fixed; only the value comes from the argument.
        cookieBuilder.domain("lenvovcloud");
        cookieBuilder.name("X-LENOVO-SESS-ID");
        cookieBuilder.value(sessid);
        return cookieBuilder.build();
    }
}
