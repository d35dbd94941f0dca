/*
 * Describes one request for HttpService: its method, headers, base URL with a path or a full URL,
 * a tag, URL parameters and a body.
 */
package com.zalsatec.sdklibrary.network;

import java.util.Map;

import okhttp3.RequestBody;

public interface RequestParams {
    HttpService.TYPE getMethodType();

    Map<String, String> getHeaders();

    boolean useFullUrl();

    String getPath();

    String getBaseURL();

    Object getTag();

    Map<String, Object> getUrlParam();

    RequestBody getRequestBody();
}
