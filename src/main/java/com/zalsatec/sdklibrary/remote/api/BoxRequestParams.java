/*
 * Holder of a request URL and its connect and read timeouts, which BoxHttpConnection reads when it
 * configures a connection.
 */
package com.zalsatec.sdklibrary.remote.api;

import com.meituan.robust.ChangeQuickRedirect;

public class BoxRequestParams {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Passed as is to new URL, so a malformed value fails with MalformedURLException when the
     * connection is opened.
     */
    private String url;
    private int connectTimeout;
    private int readTimeout;

    /**
     * Timeouts are in milliseconds. 0 means the 60000 ms default in openGetConnection and
     * openDownloadConnection.
     */
    public BoxRequestParams(String url, int connectTimeout, int readTimeout){
        this.url = url;
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    public String getUrl() {
        return url;
    }
}
