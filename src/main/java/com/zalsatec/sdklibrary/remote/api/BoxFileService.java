/*
 * Contract for the two remote file calls, a byte-range download and a length probe. Each returns
 * the raw HTTP response with its status, body stream and headers.
 */
package com.zalsatec.sdklibrary.remote.api;

import com.zalsatec.baselibrary.model.trans.internal.RequestException;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

public interface BoxFileService {
    BoxHttpResponse downloadFile(String url, long start, long end)
            throws IOException, KeyManagementException, NoSuchAlgorithmException, RequestException;

    BoxHttpResponse getFileLength(String url)
            throws IOException, KeyManagementException, NoSuchAlgorithmException, RequestException;
}
