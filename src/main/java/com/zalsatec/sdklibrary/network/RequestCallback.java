/*
 * Receives a request's start, its Retrofit response on success, or the thrown error.
 */
package com.zalsatec.sdklibrary.network;

import retrofit2.Response;

public interface RequestCallback<T> {
    void onSuccess(Response<T> t);

    void onFailure(Throwable t);

    void onRequestStart();
}
