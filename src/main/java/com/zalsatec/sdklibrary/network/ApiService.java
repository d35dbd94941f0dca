/*
 * Declares the Retrofit endpoints, each returning an RxJava Observable of a Response, so callers
 * see the status code and headers as well as a fastjson JSONObject or JSONArray body. The
 * endpoints differ in three ways: form POST, JSON POST or GET; object or array result; and whether
 * the target is a full @Url or a path filled into "{url}" against the Retrofit base URL. Every
 * call also takes a header map that is added to that request only.
 */
package com.zalsatec.sdklibrary.network;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface ApiService {

    @FormUrlEncoded
    @POST
    Observable<Response<JSONObject>> postFormObject(@Url String url, @FieldMap(encoded = true) Map<String, Object> map, @HeaderMap Map<String, String> header);

    /**
     * Content-Type and Accept are fixed here and the caller supplies a ready RequestBody; the
     * encoded path keeps its slashes, so "user/info" stays two segments.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("{url}")
    Observable<Response<JSONObject>> postJsonObject(@Path(value = "url", encoded = true) String url, @Body okhttp3.RequestBody body, @HeaderMap Map<String, String> header);

    @FormUrlEncoded
    @POST
    Observable<Response<JSONArray>> postFormArray(@Url String url, @FieldMap(encoded = true) Map<String, Object> map, @HeaderMap Map<String, String> header);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("{url}")
    Observable<Response<JSONArray>> postJsonArray(@Path(value = "url", encoded = true) String url, @Body okhttp3.RequestBody body, @HeaderMap Map<String, String> header);

    @GET
    Observable<Response<JSONObject>> getObject(@Url String url, @QueryMap(encoded = true) Map<String, Object> requestParams, @HeaderMap Map<String, String> header);

    @GET
    Observable<Response<JSONArray>> getArray(@Url String url, @QueryMap(encoded = true) Map<String, Object> requestParams, @HeaderMap Map<String, String> header);

    @GET("{url}")
    Observable<Response<JSONObject>> getObjectByUrl(@Path(value = "url", encoded = true) String url, @QueryMap(encoded = true) Map<String, Object> requestParams, @HeaderMap Map<String, String> header);

    /**
     * Unlike postFormArray, this field map is not marked encoded, so Retrofit percent-encodes the
     * names and values itself.
     */
    @FormUrlEncoded
    @POST("{url}")
    Observable<Response<JSONArray>> postFormArrayByUrl(@Path(value = "url", encoded = true) String url, @FieldMap Map<String, Object> map, @HeaderMap Map<String, String> header);

    @FormUrlEncoded
    @POST("{url}")
    Observable<Response<JSONObject>> postFormObjectByUrl(@Path(value = "url", encoded = true) String url, @FieldMap Map<String, Object> map, @HeaderMap Map<String, String> header);

    @GET("{url}")
    Observable<Response<JSONArray>> getArrayByUrl(@Path(value = "url", encoded = true) String url, @QueryMap(encoded = true) Map<String, Object> requestParams, @HeaderMap Map<String, String> headers);



}
