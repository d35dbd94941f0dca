/*
 * Base class for server requests: it collects parameters and headers in two maps, holds the
 * caller's Context weakly, and answers the RequestParams questions a transport asks when sending.
 * Subclasses supply the method type and path. The base URL comes from ServerConfig, no body is
 * sent, and each getHeaders call adds the JSON, charset, session cookie and client-info headers.
 * getTag returns the Context, or TAG_DEFAULT when none was given.
 */
package com.zalsatec.basehttp;

import android.content.Context;

import com.zalsatec.baselibrary.util.common.ServerConfig;
import com.zalsatec.helper.DeviceInfo;
import com.zalsatec.sdklibrary.network.HttpService;
import com.zalsatec.sdklibrary.network.RequestParams;
import com.zalsatec.sdklibrary.network.SessionHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public abstract class BaseRequest implements RequestParams, Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * An instance field, set in the constructor before generateTag reads it.
     */
    public final String TAG_DEFAULT;
    private HashMap<String, String> mHeaders;
    private HashMap<String, Object> mParams;
    /**
     * Weak, so a pending request does not keep its Context from being garbage-collected.
     */
    protected WeakReference<Context> mContextRef;

    protected Object mTag;

    @Override
    public abstract HttpService.TYPE getMethodType();

    @Override
    public abstract String getPath();

    public BaseRequest() {
        this(null);
    }

    public BaseRequest(Context context) {
        // Must stay above the generateTag call, which would otherwise read a null TAG_DEFAULT.
        this.TAG_DEFAULT = "TAG_BASE_REQUEST";
        // Replaced a few lines below by generateTag.
        this.mTag = "";
        this.mParams = new HashMap();
        this.mHeaders = new HashMap();
        // A null context gives an empty reference whose get returns null.
        this.mContextRef = new WeakReference(context);
        this.mTag = generateTag(context);
    }

    // requests without a context share the default tag
    private Object generateTag(Object context) {
        return context == null ? TAG_DEFAULT : context;
    }

    @Override
    public boolean useFullUrl() {
        return false;
    }

    public Context getContext() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1632, new Class[0], Context.class);
        if (proxy.isSupported) {
            return (Context) proxy.result;
        }
        // Null when no context was given, after onDestroy, or once the Context has been collected.
        return mContextRef == null ? null : mContextRef.get();
    }

    public BaseRequest addParam(String key, Object param) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{key, param}, this, changeQuickRedirect, false, 1629, new Class[]{String.class, Object.class}, BaseRequest.class);
        if (proxy.isSupported) {
            return (BaseRequest) proxy.result;
        }
        // A null value is dropped without a trace; a repeated key replaces the earlier value.
        if (param != null) {
            this.mParams.put(key, param);
        }
        return this;
    }

    public BaseRequest addHeader(String key, String param) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{key, param}, this, changeQuickRedirect, false, 1630, new Class[]{String.class, String.class}, BaseRequest.class);
        if (proxy.isSupported) {
            return (BaseRequest) proxy.result;
        }
        this.mHeaders.put(key, param);
        return this;
    }

    @Override
    public Object getTag() {
        return this.mTag;
    }

    @Override
    public Map<String, Object> getUrlParam() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1631, new Class[0], Map.class);
        if (proxy.isSupported) {
            return (Map) proxy.result;
        }
        // Returns the live map, so changes made by the caller alter the request's parameters.
        if (this.mParams == null) {
            this.mParams = new HashMap();
        }
        return this.mParams;
    }

    @Override
    public RequestBody getRequestBody() {
        // No body here, so parameters travel only through getUrlParam; BaseRequestV5 overrides
        // this.
        return null;
    }

    @Override
    public String getBaseURL() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1633, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return ServerConfig.getInstance().getMasterURIEndWithSeparator();
    }

    @Override
    public Map<String, String> getHeaders() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1634, new Class[0], Map.class);
        if (proxy.isSupported) {
            return (Map) proxy.result;
        }
        // These four keys are written on every call, so a header added under the same name through
        // addHeader is overwritten; the cookie is read fresh from SessionHelper each time.
        String cookies = SessionHelper.getCookies();
        this.mHeaders.put("Accept", "application/json");
        this.mHeaders.put("Charset", "UTF-8");
        this.mHeaders.put("Cookie", cookies);
        this.mHeaders.put("User-Agent", DeviceInfo.getClientInfo());
        return this.mHeaders;
    }

    public void onDestroy() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1628, new Class[0], Void.TYPE).isSupported && this.mContextRef != null) {
            // Clears the reference so later getContext calls return null.
            this.mContextRef.clear();
        }
    }

    public boolean shouldShutdownWithLifecycle() {
        return true;
    }
}
