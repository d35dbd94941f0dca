/*
 * Holds one HTTP answer: the status code, the open body stream and a copy of the header map, plus
 * a content length that the download path sets after construction. The constructor copies each
 * header list into a new map. The status line, whose key is null in HttpURLConnection's map, is
 * stored under StatusLine.
 */
package com.zalsatec.sdklibrary.remote.api;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BoxHttpResponse {
    public static ChangeQuickRedirect changeQuickRedirect;

    private Map<String,List<String>> headers;
    /**
     * Stays -1 until setContentLength is called; among the shown callers only
     * openDownloadConnection calls it.
     */
    private long contentLength = -1l;
    private int responseCode;
    private InputStream inputStream;

    public BoxHttpResponse(int responseCode, InputStream inputStream, Map<String, List<String>> map){
        this.responseCode = responseCode;
        this.inputStream = inputStream;

        this.headers = new HashMap();

        for (Map.Entry<String, List<String>> entry : map.entrySet()) {
            ArrayList values = new ArrayList<>(entry.getValue());
            String headerName = entry.getKey();
            if (headerName == null){
                headerName = "StatusLine";
            }
            this.headers.put(headerName, values);
        }

        List<String> eTags = map.get("httpETag");
        if (eTags != null && eTags.size() > 0) {
            String localETag = eTags.get(0);
        }
    }

    public long getContentLength() {
        return contentLength;
    }

    public InputStream getInputStream() {
        return inputStream;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public Map<String,List<String>> getHeaders() {
        return headers;
    }

    public void setContentLength(long contentLength) {
        this.contentLength = contentLength;
    }
}
