package com.zalsatec.sdklibrary.network.retrofit;

import com.alibaba.fastjson.JSONObject;
import com.zalsatec.sdklibrary.network.RequestConfig;
import com.zalsatec.sdklibrary.network.RequestParams;

import io.reactivex.Observable;
import retrofit2.Response;

/**
 * A request as an Observable of its JSON object reply, for callers that chain requests with
 * RxJava and pick their own threads. Nothing is sent until it is subscribed.
 */
public class RequestDispatcher {
    private static final HttpServiceFactory.RetrofitHttpService SERVICE =
            new HttpServiceFactory.RetrofitHttpService(new RequestConfig.RequestConfigBuilder().build());

    private RequestDispatcher() {
    }

    @SuppressWarnings("unchecked")
    public static Observable<Response<JSONObject>> execute(RequestParams request) {
        return SERVICE.call(request, false);
    }
}
