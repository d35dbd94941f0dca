/*
 * Builds the client identification string and issues ranged or whole-file download requests
 * through BoxHttpConnection. getDownloadData checks the byte range, puts the session cookie and a
 * Range header into a header map, and hands the request to openDownloadConnection, which resolves
 * the real location first and then opens the transfer. Each method first asks the patch proxy, and
 * when the proxy reports support its result is returned in place of the method body.
 */
package com.zalsatec.sdklibrary.remote.api;

import android.os.Build;

import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.model.trans.internal.RequestException;
import com.zalsatec.baselibrary.util.AppUtil;
import com.zalsatec.baselibrary.util.Logger;
import com.zalsatec.sdklibrary.network.SessionHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

public class BoxDownloadParser {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static String separator = "_";
    public static String runtimePrefix = "RUNTIME_";
    public static final ThreadLocal<Boolean> threadFlag = new ThreadLocal<>();
    public static String responseCodeKey = "ResponseCode";

    /**
     * Joins four parts with the separator, e.g. app version 3.2.1 on model X1 at API level 30
     * gives LDClientAndroid_3.2.1_X1_SDK30. The string is sent as the User-Agent of both download
     * requests.
     */
    public static String getClientInfo() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, 7064, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return "LDClientAndroid" + separator + AppUtil.getAppVersionName(ContextBase.getInstance()) + separator + Build.MODEL + separator + "SDK" + Build.VERSION.SDK_INT;
    }

    /**
     * Returns null without any request for a negative or reversed range. Otherwise it returns the
     * download response, whose stream the caller reads. A 404 while resolving the URL surfaces as
     * FileNotFoundException, and a JSON error body from the server surfaces as RequestException.
     */
    public static BoxHttpResponse getDownloadData(String url, long start, long end)
            throws IOException, FileNotFoundException, KeyManagementException, NoSuchAlgorithmException, RequestException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{url, start, end}, null, changeQuickRedirect, true, 7069, new Class[]{String.class, Long.TYPE, Long.TYPE}, BoxHttpResponse.class);
        if (proxy.isSupported) {
            return (BoxHttpResponse) proxy.result;
        }
        String tag = "RequestParser";
        Logger.debug(tag, "getDownloadData_url: " + url);
        // start equal to end is allowed: 5, 5 asks for one byte, and 0, 0 means the whole file.
        if (start < 0 || end < 0 || start > end) {
            Logger.error(tag, "getDownloadData: start < 0 || end < 0 || start > end");
            Logger.error(tag, "getDownloadData: start:" + start + "end:" + end);
            return null;
        }
        BoxHttpConnection boxHttpConnection = new BoxHttpConnection();
        // The header map is only created when a session cookie exists, and it then holds the
        // cookie and any Range header.
        String cookies = SessionHelper.getCookies();
        Map<String, String> headers = null;
        if (cookies != null) {
            headers = new HashMap<>();
            headers.put("Cookie", cookies);
        }
        // A Range header is sent unless both ends are zero, in which case the whole file is
        // fetched. Example: start 100, end 199 gives "bytes=100-199", inclusive,
        // 100 bytes.
        if (!(start == 0 && end == 0)) {
            headers.put("Range", String.format("bytes=%1$d-%2$d", new Object[]{Long.valueOf(start), Long.valueOf(end)}));
        }
        // Timeouts of 0, 0 are passed, which openDownloadConnection turns into its 60 s defaults.
        BoxHttpResponse response = boxHttpConnection.openDownloadConnection(new BoxRequestParams(url, 0, 0), headers, getClientInfo());
        if (response != null) {
            return response;
        }
        Logger.error(tag, "getDownloadData: null response!");
        return response;
    }
}
