package com.zalsatec.baselibrary.util.common;

/**
 * The "S" parameter some server URLs carry (the value kept as http_param_s), ready to append to
 * a URL that has a query ("&S=...") or none yet ("?S=...").
 */
public class HttpParamUtils {

    private HttpParamUtils() {
    }

    public static String getSParamAmp() {
        return "&S=" + PreferenceStore.getInstance().getHttpParamS();
    }

    public static String getSParamQuery() {
        return "?S=" + PreferenceStore.getInstance().getHttpParamS();
    }
}
