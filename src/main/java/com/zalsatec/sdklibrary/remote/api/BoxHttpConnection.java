/*
 * Opens HttpURLConnection requests for JSON GETs, file downloads and uploads, and wraps each
 * result in a BoxHttpResponse carrying the status code, body stream and headers. A download uses
 * two connections: resolveDownloadUrl sends a GET that does not follow redirects, using the
 * session cookie, to learn the real location or the error, and openDownloadConnection then opens
 * that location with the caller's headers. Each open method stores its connection and stream in
 * the instance fields, so a later call on the same instance replaces the earlier references. Query
 * strings are built from maps whose values may be strings, lists, string arrays or any other
 * object.
 */
package com.zalsatec.sdklibrary.remote.api;

import android.text.TextUtils;

import com.zalsatec.baselibrary.model.trans.internal.RequestException;
import com.zalsatec.baselibrary.util.AppUtil;
import com.zalsatec.baselibrary.util.Logger;

import com.zalsatec.baselibrary.util.common.HttpParamUtils;
import com.zalsatec.baselibrary.util.common.StringUtils;
import com.zalsatec.sdklibrary.network.SessionHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Map;


import org.json.JSONException;
import org.json.JSONObject;

public class BoxHttpConnection {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Hold the latest request's stream and connection. Nothing in this class closes or disconnects
     * them, so whoever receives the returned response owns the stream.
     */
    private InputStream inputStream;
    private HttpURLConnection connection;

    public BoxHttpConnection() {
        this.inputStream = null;
        this.connection = null;
    }

    /**
     * Sets GET with a JSON Accept header, 60 s for zero timeouts, the user agent and any extra
     * headers. It returns the input stream on 200 and the error stream on any other code,
     * including other 2xx codes.
     */
    public BoxHttpResponse openGetConnection(Map<String,Object> params, BoxRequestParams requestParams, Map<String,String> extraHeaders, String clientInfo) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{params,requestParams,extraHeaders,clientInfo}, this, changeQuickRedirect, false, 7052, new Class[]{Map.class,BoxRequestParams.class,Map.class,String.class}, BoxHttpResponse.class);
        if (proxy.isSupported) {
            return (BoxHttpResponse) proxy.result;
        }
        String urlStr = requestParams.getUrl();
        String connectUrl = urlStr;
        if (params != null && !params.isEmpty()) {
            // Example: a/b?x=1 with params {k: v} gives a/b?x=1&k=v. The logged URL stays in that
            // form, while the URL actually opened also gets the HttpParamUtils ampersand suffix.
            urlStr = urlStr + (urlStr.contains("?") ? "&" : "?") + buildQueryString(params);
            connectUrl = urlStr+ HttpParamUtils.getSParamAmp();
        } else {
            // With no params, the HttpParamUtils suffix is chosen by whether the URL already has a
            // query: the ampersand form after a '?', the query form otherwise.
            if(urlStr.contains("?")) {
                connectUrl = urlStr+HttpParamUtils.getSParamAmp();
            } else {
                connectUrl = urlStr+HttpParamUtils.getSParamQuery();
            }
        }

        URL url = new URL(connectUrl);
        connection = (HttpURLConnection)url.openConnection();
        connection.setRequestMethod("GET");
        connection.setInstanceFollowRedirects(true);

        int connectTimeout = requestParams.getConnectTimeout();
        if (connectTimeout == 0) {
            connectTimeout = 60000;
        }

        int readTimeout = requestParams.getReadTimeout();
        if (readTimeout == 0) {
            readTimeout = 60000;
        }

        connection.setConnectTimeout(connectTimeout);
        connection.setReadTimeout(readTimeout);
        connection.setRequestProperty("Accept", "application/json");
        if (clientInfo != null) {
            connection.setRequestProperty("User-Agent", clientInfo);
        }
        connection.setRequestProperty("Charset", "UTF-8");

        if (extraHeaders != null) {
            applyHeaders(extraHeaders, connection);
        }

        // Logged with urlStr, which lacks the HttpParamUtils suffix. buildRequestLog yields an
        // empty string for login URLs.
        String requestLog = buildRequestLog("GET", urlStr, null);
        Logger.debug("ZalsaTec:NetConnect",requestLog);

        // getResponseCode sends the request and blocks until the status arrives or a timeout
        // fires. A timeout surfaces as SocketTimeoutException, which is an IOException.
        int responseCode = connection.getResponseCode();
        if (responseCode != 200) {
            Logger.error("ZalsaTec:NetConnect", "responseCode:" + responseCode);
            // getErrorStream may return null when the server sent no body, so readers of the
            // response must check the stream.
            inputStream = connection.getErrorStream();
        } else {
            Logger.debug("ZalsaTec:NetConnect", "HTTP doGet Method: [responseCode = " + responseCode + "]" + (urlStr.contains("/user/login") ? "" : "  URL= " + urlStr));
            inputStream = connection.getInputStream();
        }

        return new BoxHttpResponse(responseCode, inputStream, connection.getHeaderFields());
    }

    /**
     * Resolves the URL first; that request carries only the session cookie and the client string.
     * The resolved URL is then opened with the caller's headers, including any Range. Only 200 and
     * 206 read the body stream and Content-Length; any other code returns the error stream with
     * contentLength left at -1.
     */
    public BoxHttpResponse openDownloadConnection(BoxRequestParams requestParams, Map<String,String> extraHeaders, String clientInfo)
            throws IOException, FileNotFoundException, KeyManagementException, NoSuchAlgorithmException, RequestException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{requestParams,extraHeaders,clientInfo}, this, changeQuickRedirect, false, 7054, new Class[]{BoxRequestParams.class,Map.class,String.class}, BoxHttpResponse.class);
        if (proxy.isSupported) {
            return (BoxHttpResponse) proxy.result;
        }

        String urlStr = resolveDownloadUrl(requestParams);

        // resolveDownloadUrl signals a 404 with the string "404". Matching it here turns it into
        // FileNotFoundException before any URL is built.
        if(TextUtils.equals(urlStr, Integer.toString(404))){
            throw new FileNotFoundException();
        }

        URL url = new URL(urlStr);

        connection = (HttpURLConnection)url.openConnection();
        // Set per connection because resolveDownloadUrl switched off the process-wide redirect
        // default.
        connection.setInstanceFollowRedirects(true);
        connection.setConnectTimeout(requestParams.getConnectTimeout() == 0 ? 60000 : requestParams.getConnectTimeout());
        connection.setReadTimeout(requestParams.getReadTimeout() == 0 ? 60000 : requestParams.getReadTimeout());

        if (clientInfo != null){
            connection.setRequestProperty("User-Agent", clientInfo);
        }

        if (extraHeaders != null) {
            applyHeaders(extraHeaders, connection);
        }

        int responseCode = connection.getResponseCode();
        // -1 marks an unknown length and remains only on error codes. parseContentLength returns
        // 0, not -1, when the header is absent.
        long length = -1l;
        if ((responseCode == 200)||(responseCode == 206)) {
            Logger.debug("ZalsaTec:Download","responseCode:"+responseCode+"on download url:"+url);
            inputStream = connection.getInputStream();
            // For a 206 this is the length of the requested slice, e.g. 100 for bytes=100-199, not
            // the size of the whole file.
            length = parseContentLength(connection);
        } else {
            Logger.error("ZalsaTec:Download", "responseCode:" + responseCode + "on download url:" + url);
            inputStream = connection.getErrorStream();
        }

        BoxHttpResponse response = new BoxHttpResponse(responseCode, this.inputStream, connection.getHeaderFields());
        response.setContentLength(length);
        return response;
    }

    /**
     * POSTs length bytes read from body to the request's URL (the upload of one file), with the
     * session cookie and the extra headers. Returns the answer with its stream: the input stream on
     * 200, else the error stream.
     */
    public BoxHttpResponse openUploadConnection(BoxRequestParams requestParams, InputStream body, long length, Map<String,String> extraHeaders, String clientInfo)
            throws IOException {
        connection = (HttpURLConnection) new URL(requestParams.getUrl()).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setUseCaches(false);
        // Fixed-length streaming sends the body without buffering it in memory, so exactly length
        // bytes must be written. A body of another size makes the write, or the later status read,
        // throw IOException.
        connection.setFixedLengthStreamingMode(length);
        connection.setConnectTimeout(requestParams.getConnectTimeout() == 0 ? 60000 : requestParams.getConnectTimeout());
        connection.setReadTimeout(requestParams.getReadTimeout() == 0 ? 60000 : requestParams.getReadTimeout());
        connection.setRequestProperty("Content-Type", "application/octet-stream");
        connection.setRequestProperty("Accept", "application/json");
        if (clientInfo != null) {
            connection.setRequestProperty("User-Agent", clientInfo);
        }
        // The session cookie goes on every upload; extra headers applied after it go through
        // setRequestProperty and can replace it.
        connection.addRequestProperty("Cookie", SessionHelper.getCookies());
        if (extraHeaders != null) {
            applyHeaders(extraHeaders, connection);
        }
        byte[] buffer = new byte[8192];
        // Closing the output stream through try-with-resources completes the body before the
        // status is read. The body stream passed in is left open for the caller.
        try (java.io.OutputStream out = connection.getOutputStream()) {
            int n;
            while ((n = body.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
        int responseCode = connection.getResponseCode();
        // Only 200 counts as success here; a 201 or any other 2xx code yields the error stream.
        inputStream = responseCode == 200 ? connection.getInputStream() : connection.getErrorStream();
        Logger.debug("ZalsaTec:Upload", "responseCode:" + responseCode + " on upload url:" + requestParams.getUrl());
        return new BoxHttpResponse(responseCode, inputStream, connection.getHeaderFields());
    }

    /**
     * Scans header keys by index from 1 (index 0 is the status line, whose key is null) until
     * getHeaderFieldKey returns null. Returns 0 when no Content-Length is found. A non-numeric
     * value makes parseLong throw NumberFormatException.
     */
    private long parseContentLength(HttpURLConnection connection) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{connection}, this, changeQuickRedirect, false, 7055, new Class[]{HttpURLConnection.class}, long.class);
        if (proxy.isSupported) {
            return (long) proxy.result;
        }
        long length = 0l;
        String contentLengthKey = "Content-Length";
        // Example: the status line at index 0, Date at 1 and Content-Length: 1048576 at 2 give
        // 1048576 on the second pass.
        for (int i=1;; i++) {
            String headKeyString = connection.getHeaderFieldKey(i);
            if (headKeyString == null) {
                break;
            }
            if (headKeyString.equalsIgnoreCase(contentLengthKey)) {
                length = Long.parseLong(connection.getHeaderField(i));
                break;
            }
        }
        return length;
    }

    // Returns the redirect target, the original URL, "404" for a missing file, or null when the error body is not JSON.
    private String resolveDownloadUrl(BoxRequestParams requestParams)
            throws IOException ,NoSuchAlgorithmException, KeyManagementException, RequestException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{requestParams}, this, changeQuickRedirect, false, 7056, new Class[]{BoxRequestParams.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        String urlStr = requestParams.getUrl();
        URL url = new URL(urlStr);

        // Changes the default for every HttpURLConnection created afterwards in the process, which
        // is why the GET and download connections turn redirects back on for themselves.
        HttpURLConnection.setFollowRedirects(false);
        HttpURLConnection connection = (HttpURLConnection)url.openConnection();
        connection.setRequestMethod("GET");
        connection.setDoInput(true);
        connection.setDoOutput(false);
        connection.setUseCaches(false);
        connection.setDefaultUseCaches(false);
        // Redirects are not followed, so a 302 stays readable and its Location header can be
        // returned instead of followed.
        connection.setInstanceFollowRedirects(false);

        // Fixed 10 s timeouts apply, regardless of the timeouts set in requestParams.
        connection.setReadTimeout(10000);
        connection.setConnectTimeout(10000);
        connection.setRequestProperty("User-agent", BoxDownloadParser.getClientInfo());
        connection.addRequestProperty("Cookie", SessionHelper.getCookies());

        int responseCode = connection.getResponseCode();
        if (responseCode == 302) {
            // Only 302 is read as a redirect; a 301, 303 or 307 goes to the error branch.
            String location = connection.getHeaderField("Location");
            Logger.debug("ZalsaTec:NetConnect","redirect download url to: "+location);
            return location;
        } else if (responseCode == 200) {
            return urlStr;
        } else if (responseCode == 404) {
            return Integer.toString(404);
        } else {
            // Any other code is expected to carry a JSON body, and its code field picks the
            // message. Codes containing Virus or Dlp, or the download-policy code, give
            // code/message; otherwise the message is used, or error_unknown when it is empty.
            String responseBody = AppUtil.readStreamToString(connection.getErrorStream());

            try {
                JSONObject jsonObject = new JSONObject(responseBody);
                String message = jsonObject.optString("message");
                String code = jsonObject.optString("code");
                // contains, not equals, so any code with Virus or Dlp as a substring matches.
                if (code.contains("Virus") || code.contains("Dlp")) {
                    throw new RequestException(code + "/" + message);
                }else if(TextUtils.equals(code, "you_cannot_download_files_due_to_the_download_policy")) {
                    throw new RequestException(code + "/" + message);
                }
                else if (!StringUtils.isEmpty(message)) {
                    throw new RequestException(message);
                } else {
                    throw new RequestException("error_unknown");
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    /**
     * Returns null for null or empty params. Otherwise it joins key=value pairs with '&',
     * URL-encoding values as UTF-8 and appending keys as they are, and skips entries with a null
     * key or value. Example: {a: "x y", n: 5} gives a=x+y&n=5, in the map's iteration order.
     */
    private String buildQueryString(Map<String,Object> params) throws UnsupportedEncodingException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 7059, new Class[]{Map.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        if (params == null || params.size() < 1) {
            return null;
        }

        StringBuilder stringBuilder = new StringBuilder();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            String keyStr = entry.getKey();
            Object value = entry.getValue();
            if((keyStr == null) || (value == null)){
                continue;
            }

            if ((value instanceof java.lang.String)){
                stringBuilder.append(keyStr).append("=").append(URLEncoder.encode((String) value,"UTF-8")).append("&");
            } else if ((value instanceof java.util.List)){
                // The list and array helpers end their output with '&', like single values do, so
                // the one final trim below covers them too.
                String listParams = buildListParams(keyStr, (List)value);
                if (listParams != null){
                    stringBuilder.append(listParams);
                }
            } else if ((value instanceof java.lang.String[])){
                String arrayParams = buildArrayParams(keyStr, (String[])value);
                if (arrayParams != null){
                    stringBuilder.append(arrayParams);
                }
            } else {
                stringBuilder.append(keyStr).append("=").append(URLEncoder.encode(String.valueOf(value),"UTF-8")).append("&");
            }
        }
        // Drop the trailing '&'.
        if (stringBuilder.length() > 0) {
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        }
        return stringBuilder.toString();
    }

    /**
     * Copies each header with setRequestProperty, which replaces any value set earlier under the
     * same name, so extra headers override defaults such as User-Agent. A null key is skipped and
     * a null value is sent as an empty string.
     */
    public static void applyHeaders(Map<String,String> extraHeaders, HttpURLConnection connection) {
        if (PatchProxy.proxy(new Object[]{extraHeaders, connection}, null, changeQuickRedirect, true, 7060, new Class[]{Map.class, HttpURLConnection.class}, Void.TYPE).isSupported) {
            return;
        }
        if (extraHeaders != null) {
            for (Map.Entry<String,String> entry : extraHeaders.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                if(key != null){
                    if (value == null){
                        value = "";
                    }
                    connection.setRequestProperty(key, value);
                }
            }
        } else {
            Logger.warn("ZalsaTec:NetConnect","extra headers is null.");
        }
    }

    /**
     * Repeats the key for each String element, e.g. ids [a, b] gives ids=a&ids=b&, and drops
     * elements that are not Strings. Returns null for a null or empty list, and an empty string
     * when no element is a String.
     */
    private String buildListParams(String key, List<?> paramList) throws UnsupportedEncodingException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{key, paramList}, this, changeQuickRedirect, false, 7061, new Class[]{String.class, List.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        StringBuilder stringBuilder = new StringBuilder();

        if (paramList != null && paramList.size() > 0) {
            for (Object value : paramList) {
                if (value instanceof String){
                    stringBuilder.append(key).append("=").append(URLEncoder.encode((String) value,"UTF-8")).append("&");
                }
            }
            return stringBuilder.toString();
        } else {
            return null;
        }
    }

    /**
     * Same repeated-key form for a String array. A null element makes URLEncoder.encode throw
     * NullPointerException.
     */
    private String buildArrayParams(String key, String[] paramArray) throws UnsupportedEncodingException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{key, paramArray}, this, changeQuickRedirect, false, 7062, new Class[]{String.class, String[].class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        StringBuilder stringBuilder = new StringBuilder();

        if (paramArray != null && paramArray.length > 0) {
            for (String value : paramArray) {
                stringBuilder.append(key).append("=")
                        .append(URLEncoder.encode(value, "UTF-8")).append("&");
            }
            return stringBuilder.toString();
        } else {
            return null;
        }
    }

    /**
     * Returns an empty string for URLs containing /user/login, which keeps login requests out of
     * the log. Otherwise the result reads HTTP <method> URL:<url>---PARAM:<params>, and null
     * params print as null.
     */
    private String buildRequestLog(String pathname, String url, String params) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{pathname, url, params}, this, changeQuickRedirect, false, 7063, new Class[]{String.class, String.class, String.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        StringBuilder stringBuilder = new StringBuilder();
        if (!url.contains("/user/login")) {
            stringBuilder.append("HTTP ").append(pathname).append(" URL:").append(url).append("---PARAM:").append(params);
        }
        return stringBuilder.toString();
    }
}
