/*
 * Sends BaseRequest objects through one lazily built HttpService and turns each answer into an
 * HttpResult for a BaseCallback. For object responses to requests whose base URL marks them as
 * version 5, requestObject reads code, msg and data from the response envelope. For other requests
 * it takes the HTTP status and either the body or the error body text. Both request methods run
 * the session-timeout check before converting the data to the callback's type and calling
 * onResponse, while transport errors go to onFailure. requestArray handles array responses but
 * never sends version 5 requests, and cancel stops requests by tag.
 */
package com.zalsatec.basehttp;

import android.content.Intent;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalsatec.basecontroller.R;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.util.Logger;
import com.zalsatec.sdklibrary.network.DefaultRequestCallback;
import com.zalsatec.sdklibrary.network.HttpService;
import com.zalsatec.sdklibrary.network.RequestCallback;
import com.zalsatec.sdklibrary.network.RequestConfig;
import com.zalsatec.sdklibrary.network.retrofit.HttpServiceFactory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

import org.json.JSONException;

import retrofit2.Response;

public class RequestManager {
    private static final String TAG = "a";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Volatile so the double-checked lazy creation in getHttpService publishes a fully built
     * instance to other threads.
     */
    private static volatile HttpService httpService;

    private RequestManager() {
    }

    private static HttpService getHttpService() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 1613, new Class[0], HttpService.class);
        if (proxy.isSupported) {
            return (HttpService) proxy.result;
        }
        // Checked once without the lock and again inside it, so two threads racing here still
        // create only one service.
        if (httpService == null) {
            synchronized (RequestManager.class) {
                if (httpService == null) {
                    // Built once with the default RequestConfig; every request and cancel shares
                    // it.
                    httpService = HttpServiceFactory.create(new RequestConfig.RequestConfigBuilder().build());
                }
            }
        }
        return httpService;
    }

    public static <T> void requestObject(BaseRequest request, final BaseCallback<T> callback) {
        if (!PatchProxy.proxy(new Object[]{request, callback}, null, changeQuickRedirect, true, 1614, new Class[]{BaseRequest.class, BaseCallback.class}, Void.TYPE).isSupported) {
            getHttpService().request(request, new RequestCallback<JSONObject>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onSuccess(Response<JSONObject> response) {
                    // A null callback means the response is dropped unread.
                    if (!PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 1623, new Class[]{Response.class}, Void.TYPE).isSupported && callback != null) {
                        response.isSuccessful();
                        Logger.debug(RequestManager.TAG, "onRequestResult ");
                        HttpResult result = new HttpResult();
                        JSONObject json = null;
                        if (isVersion5Request(request)) {
                            // v5 responses carry code, msg and data in the body
                            JSONObject envelope = response.body();
                            // With no envelope, statusCode is left unset and body gets the generic
                            // error text, so the result reaches the caller without data.
                            if (envelope != null) {
                                // For version 5 the status is the envelope's code string, and body
                                // holds the msg text rather than the raw response body.
                                result.statusCode = envelope.getString("code");
                                result.body = envelope.getString("msg");
                                json = envelope.getJSONObject("data");
                            } else {
                                result.body = ContextBase.getInstance().getResouceString(R.string.error_catch);
                            }
                        } else {
                            // The HTTP code as a string, for example 404 becomes "404", which
                            // isSuccess then judges.
                            result.statusCode = String.valueOf(response.code());
                            if (result.isSuccess()) {
                                json = response.body();
                                Logger.debug(RequestManager.TAG, "Success " + json);
                            } else if (response.errorBody() != null) {
                                try {
                                    // An IOException while reading the error body leaves body
                                    // null.
                                    result.body = response.errorBody().string();
                                    Logger.debug(RequestManager.TAG, "Failed " + null);
                                } catch (IOException e) {
                                    Logger.error(RequestManager.TAG, e.getMessage(), e);
                                    e.printStackTrace();
                                }
                            }
                        }
                        // Runs before the data conversion and the callback, so the offline and
                        // timeout broadcasts go out before the caller sees this result.
                        RequestManager.handleSessionTimeout(result);
                        if (json != null) {
                            // fastjson converts the JSON to the Java type the callback declares;
                            // without JSON, data stays null.
                            result.data = json.toJavaObject(callback.getType());
                        }
                        // Called for failed status codes too; only transport errors take the
                        // onFailure path.
                        callback.onResponse(result);
                    }
                }

                @Override
                public void onRequestStart() {
                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1622, new Class[0], Void.TYPE).isSupported) {
                        Logger.debug(RequestManager.TAG, "onRequestStart ");
                    }
                }

                @Override
                public void onFailure(Throwable e) {
                    if (!PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 1624, new Class[]{Throwable.class}, Void.TYPE).isSupported && callback != null) {
                        Logger.debug(RequestManager.TAG, "onRequestError ");
                        // Transport errors skip HttpResult and the session-timeout check.
                        callback.onFailure(e);
                    }
                }
            });
        }
    }

    public static <T> void requestArray(BaseRequest request, final BaseCallback<T> callback) {
        // Version 5 requests are not sent here, and their callback is never called.
        if (!PatchProxy.proxy(new Object[]{request, callback}, null, changeQuickRedirect, true, 1616, new Class[]{BaseRequest.class, BaseCallback.class}, Void.TYPE).isSupported && !isVersion5Request(request)) {
            getHttpService().request(request, new DefaultRequestCallback<JSONArray>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onSuccess(Response<JSONArray> response) {
                    if (!PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 1626, new Class[]{Response.class}, Void.TYPE).isSupported) {
                        Logger.debug(RequestManager.TAG, "onRequestResult ");
                        HttpResult result = new HttpResult();
                        JSONArray json = null;
                        // Same status handling as the non-version 5 branch of requestObject, with
                        // a JSON array as the body.
                        result.statusCode = String.valueOf(response.code());
                        if (result.isSuccess()) {
                            json = response.body();
                            Logger.debug(RequestManager.TAG, "Success " + json);
                        } else if (response.errorBody() != null) {
                            try {
                                result.body = response.errorBody().string();
                                Logger.debug(RequestManager.TAG, "Failed " + null);
                            } catch (IOException e) {
                                Logger.error(RequestManager.TAG, e.getMessage(), e);
                                e.printStackTrace();
                            }
                        }
                        RequestManager.handleSessionTimeout(result);
                        if (json != null) {
                            result.data = json.toJavaObject(callback.getType());
                        }
                        callback.onResponse(result);
                    }
                }

                @Override
                public void onRequestStart() {
                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1625, new Class[0], Void.TYPE).isSupported) {
                        Logger.debug(RequestManager.TAG, "onRequestStart ");
                    }
                }

                @Override
                public void onFailure(Throwable e) {
                    if (!PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 1627, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                        Logger.debug(RequestManager.TAG, "onRequestError ");
                        if (callback != null) {
                            callback.onFailure(e);
                        }
                    }
                }
            });
        }
    }

    private static boolean isVersion5Request(BaseRequest request) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true, 1617, new Class[]{BaseRequest.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // A single marker: for example, a base URL ending in /api/v5/ counts as version 5, and one
        // ending in /api/ does not.
        for (String prefix : new String[]{"/v5/"}) {
            if (request.getBaseURL().contains(prefix)) {
                return true;
            }
        }
        return false;
    }

    // an expired session is announced to the app by broadcasts
    private static void handleSessionTimeout(HttpResult result) {
        // Only results for which isUnauthorized is true are inspected.
        if (!PatchProxy.proxy(new Object[]{result}, null, changeQuickRedirect, true, 1615, new Class[]{HttpResult.class}, Void.TYPE).isSupported && result.isUnauthorized()) {
            try {
                // A body that is not JSON lands in the catch and is only printed, so no broadcast
                // is sent.
                org.json.JSONObject object = new org.json.JSONObject(result.body);
                // Both broadcasts go out only when the body's code field equals "Invalid session"
                // exactly; other error codes are ignored.
                if (object.has("code") && object.optString("code").equals("Invalid session")) {
                    ContextBase.getInstance().sendBroadcast(new Intent("BOX_INTENT_OFFLINE_CHECK"));
                    ContextBase.getInstance().sendBroadcast(new Intent("box.zalsatec.session.timeout"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The tag to pass is what BaseRequest.getTag returns: the request's Context, or TAG_DEFAULT
     * for requests built without one.
     */
    public static void cancel(Object tag) {
        if (!PatchProxy.proxy(new Object[]{tag}, null, changeQuickRedirect, true, 1618, new Class[]{Object.class}, Void.TYPE).isSupported) {
            getHttpService().cancelRequest(tag);
        }
    }
}
