package com.zalsatec.sdklibrary.network;

/**
 * Only GET and POST exist as method types.
 */
public interface HttpService {
    enum TYPE{GET,POST}

    /**
     * @param params   请求参数
     * @param callback 请求回调
     * @param <T>      泛型
     */
    <T> void request(RequestParams params, RequestCallback<T> callback);

    void cancelRequest(Object tag);
}
