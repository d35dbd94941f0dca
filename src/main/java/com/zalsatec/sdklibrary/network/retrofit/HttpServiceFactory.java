/*
 * Creates the HTTP layer: each RequestParams becomes an ApiService call on a Retrofit instance
 * cached per base address, all sharing one OkHttp client. request chooses array or object parsing
 * from the callback's declared type, then subscribes with retries, I/O-thread execution and
 * main-thread delivery. Each live call is filed under its request tag in callsByTag, which stays
 * consistent because the call is added after subscribing and removed when it ends or is cancelled.
 * cancelRequest disposes a whole tag group at once. Both maps are guarded by the service
 * instance's lock.
 */
package com.zalsatec.sdklibrary.network.retrofit;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSONArray;
import com.zalsatec.sdklibrary.network.ApiService;
import com.zalsatec.sdklibrary.network.HttpService;
import com.zalsatec.sdklibrary.network.RequestCallback;
import com.zalsatec.sdklibrary.network.RequestConfig;
import com.zalsatec.sdklibrary.network.RequestParams;
import com.zalsatec.sdklibrary.network.converter.JsonConverterFactory;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Dispatcher;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Builds the app's HttpService: Retrofit over OkHttp with the ApiService calls, replies parsed by
 * fastjson into JSONObject or JSONArray. Calls run on an I/O thread and their callbacks on the
 * main thread; a request's tag lets all calls made with it be cancelled together.
 */
public class HttpServiceFactory {
    /**
     * Applied separately to connecting, reading and writing, so one slow call can take longer than
     * 60 seconds in total.
     */
    private static final long TIMEOUT_SECONDS = 60;

    /**
     * Only a factory: instances are never made.
     */
    private HttpServiceFactory() {
    }

    /**
     * Each call builds a new service with its own client, Retrofit cache and tag map, so tags from
     * one service cannot cancel calls made on another.
     */
    public static HttpService create(RequestConfig config) {
        return new RetrofitHttpService(config);
    }

    /**
     * Package-visible so RequestDispatcher can reuse call without going through the callback path.
     */
    static final class RetrofitHttpService implements HttpService {
        private final RequestConfig config;
        private final OkHttpClient client;
        /**
         * Base address to ApiService. Read and filled only inside the synchronized service method.
         */
        private final Map<String, ApiService> services = new HashMap<>();
        /**
         * Request tag to the calls still running under it. Empty groups are removed, so the map
         * holds only tags with live calls.
         */
        private final Map<Object, CompositeDisposable> callsByTag = new HashMap<>();
        /**
         * Posts to the main looper. Used by observeOn, so both callbacks run on the main thread.
         */
        private final Executor mainThread = new Executor() {
            private final Handler handler = new Handler(Looper.getMainLooper());

            @Override
            public void execute(Runnable command) {
                handler.post(command);
            }
        };

        RetrofitHttpService(RequestConfig config) {
            this.config = config;
            Dispatcher dispatcher = new Dispatcher();
            // The Dispatcher limits how many requests are in flight at once, and a maxConnections
            // of zero or less becomes 1.
            dispatcher.setMaxRequests(Math.max(1, config.maxConnections));
            this.client = new OkHttpClient.Builder()
                    .dispatcher(dispatcher)
                    .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .build();
        }

        /**
         * One Retrofit per base address: "{url}" paths are resolved against it.
         */
        private synchronized ApiService service(String baseUrl) {
            // Built lazily and reused, so a given base address gets one Retrofit instance for the
            // whole life of the service.
            ApiService service = services.get(baseUrl);
            if (service == null) {
                service = new Retrofit.Builder()
                        .baseUrl(baseUrl)
                        .client(client)
                        .addConverterFactory(JsonConverterFactory.create())
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .build()
                        .create(ApiService.class);
                services.put(baseUrl, service);
            }
            return service;
        }

        /**
         * Replies are read as a JSON array when the callback is declared for JSONArray, else as a
         * JSON object.
         */
        private static boolean wantsArray(Object callback) {
            // Walks the callback's class and its superclasses, but looks only at the interfaces
            // each one declares directly. An anonymous RequestCallback<JSONArray> is found this
            // way; a callback whose type argument is a type variable yields false.
            for (Class<?> type = callback.getClass(); type != null; type = type.getSuperclass()) {
                for (Type candidate : type.getGenericInterfaces()) {
                    if (candidate instanceof ParameterizedType) {
                        Type[] arguments = ((ParameterizedType) candidate).getActualTypeArguments();
                        if (arguments.length == 1 && arguments[0] == JSONArray.class) {
                            return true;
                        }
                    }
                }
            }
            return false;
        }

        /**
         * The ApiService call for these parameters, not yet subscribed: GET as query, POST with
         * the request's own body as JSON, else as a form. Full URLs are split into their server
         * and path.
         */
        @SuppressWarnings("rawtypes")
        Observable call(RequestParams params, boolean array) {
            String baseUrl = params.getBaseURL();
            String path = params.getPath();
            if (params.useFullUrl()) {
                HttpUrl full = HttpUrl.parse(path);
                // a relative "full" path (the exchange task requests) is taken from the server
                if (full == null && path != null && HttpUrl.parse(baseUrl) != null) {
                    // A relative path such as a/b is resolved against baseUrl and then split like
                    // any full URL.
                    full = HttpUrl.parse(baseUrl).resolve(path);
                }
                if (full == null) {
                    return Observable.error(new IllegalArgumentException("not a URL: " + path));
                }
                baseUrl = full.scheme() + "://" + full.host() + ":" + full.port() + "/";
                path = full.toString();
                path = path.substring(path.indexOf('/', path.indexOf("://") + 3) + 1);
            }
            if (HttpUrl.parse(baseUrl) == null) {
                // no server address yet (a fresh install): the call fails like an unreachable one
                return Observable.error(new IllegalArgumentException("no server address: " + baseUrl));
            }
            // GET and form calls pass this absolute URL, while JSON posts pass only path, which
            // Retrofit resolves against baseUrl.
            String url = baseUrl + path;
            ApiService api = service(baseUrl);
            Map<String, Object> query = params.getUrlParam();
            Map<String, String> headers = params.getHeaders();
            if (params.getMethodType() == TYPE.GET) {
                return array ? api.getArray(url, query, headers) : api.getObject(url, query, headers);
            }
            // A request body takes precedence: with a body present, the URL parameters are not
            // sent as a form.
            if (params.getRequestBody() != null) {
                return array ? api.postJsonArray(path, params.getRequestBody(), headers)
                        : api.postJsonObject(path, params.getRequestBody(), headers);
            }
            return array ? api.postFormArray(url, query, headers) : api.postFormObject(url, query, headers);
        }

        @Override
        @SuppressWarnings({"unchecked", "rawtypes"})
        public <T> void request(RequestParams params, final RequestCallback<T> callback) {
            // A disabled config returns silently, and the callback never hears about the call, not
            // even through onRequestStart.
            if (!config.enabled) {
                return;
            }
            // The call is built before onRequestStart. A bad URL becomes an error Observable, so
            // it still ends in onFailure.
            Observable call = call(params, wantsArray(callback));
            callback.onRequestStart();
            final Object tag = params.getTag();
            // A one-slot array lets the doFinally action reach the Disposable, which only exists
            // once subscribe has returned.
            final Disposable[] handle = new Disposable[1];
            Action done = new Action() {
                @Override
                public void run() {
                    forget(tag, handle[0]);
                }
            };
            // retry(n) resubscribes up to n times after an error, so a retryCount of 2 allows 3
            // attempts and a negative count allows 1. Only the last error reaches onFailure.
            // doFinally runs on completion, error or disposal and removes the call from its tag
            // group.
            handle[0] = ((Observable<Response<T>>) call)
                    .retry(Math.max(0, config.retryCount))
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.from(mainThread))
                    .doFinally(done)
                    .subscribe(new Consumer<Response<T>>() {
                        @Override
                        public void accept(Response<T> response) {
                            callback.onSuccess(response);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable error) {
                            callback.onFailure(error);
                        }
                    });
            // Filed only after subscribe returns, because the Disposable does not exist until
            // then.
            remember(tag, handle[0]);
        }

        private synchronized void remember(Object tag, Disposable call) {
            // A call that has already ended may already have run forget, so it is not stored where
            // nothing would ever remove it.
            if (call.isDisposed()) {
                return;
            }
            // HashMap accepts a null tag, so all calls made without a tag share one group.
            CompositeDisposable calls = callsByTag.get(tag);
            if (calls == null) {
                calls = new CompositeDisposable();
                callsByTag.put(tag, calls);
            }
            calls.add(call);
        }

        private synchronized void forget(Object tag, Disposable call) {
            CompositeDisposable calls = callsByTag.get(tag);
            if (calls != null && call != null) {
                calls.delete(call);
                // Dropping empty groups keeps the map from growing with tags whose calls have all
                // finished.
                if (calls.size() == 0) {
                    callsByTag.remove(tag);
                }
            }
        }

        /**
         * Stops every call still running with this tag; their callbacks are not called.
         */
        @Override
        public synchronized void cancelRequest(Object tag) {
            // The group is removed before disposing. Disposal triggers each call's doFinally,
            // whose forget then finds no group and does nothing.
            CompositeDisposable calls = callsByTag.remove(tag);
            if (calls != null) {
                calls.dispose();
            }
        }
    }
}
