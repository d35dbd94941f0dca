/*
 * Checked exception carrying a network error code and a message, with constants for common
 * failures, most of them paired as a code and a message. One constructor wraps another exception
 * and keeps its message, setting no codes. The other takes a code and an info text, and puts
 * defaults in place of nulls for the message and for getCode.
 */
package com.zalsatec.sdklibrary.remote.api;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class BoxServerException extends Exception {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final String ERROR_NET_MSG = "Net work error";
    public static final String ERROR_NET_CODE = "ERROR_1001";

    public static final String ERROR_TIMEOUT_MSG = "Socket Timeout";
    public static final String ERROR_TIMEOUT_CODE = "ERROR_1002";

    public static final String ERROR_PHONE_NET_MSG = "Phone net work error";
    public static final String ERROR_PHONE_NET_CODE = "ERROR_1003";

    public static final String ERROR_HOST_MSG = "Host error";
    public static final String ERROR_HOST_CODE = "ERROR_1004";

    public static final String ERROR_SAME_MSG = "Same data";
    public static final String ERROR_SAME_CODE = "ERROR_1005";

    public static final String ERROR_NULL_MSG = "Host null data";
    public static final String ERROR_NULL_CODE = "ERROR_1006";

    public static final String ERROR_TIMEMISMATCH_CODE = "ERROR_1007";

    public static final String ERROR_IO_CODE = "ERROR_1008";

    public static final String ERROR_UNKNOWN_CODE = "ERROR_1000";

    public static final String LOCAL_ERROR_UNKNOWN_CODE = "LOCAL_ERROR_0100";
    public static final String ERROR_MSG_HTTP_URL_NULL = "Http url null";

    private static final long serialVersionUID = -7749061324398644585L;
    private static final String UNKNOWN_EXCEPTION_INFO = "unknown exception";

    /**
     * mExceptionCode holds the code with its default applied, while mErrorCode and mErrorInfo keep
     * the raw arguments, which may be null.
     */
    private String mExceptionCode = null;
    private String mErrorCode = null;
    private String mErrorInfo = null;

    /**
     * Leaves all three code fields null, so getCode returns ERROR_1000 and getErrorCode returns
     * null.
     */
    public BoxServerException(Exception e) {
        super(e.getMessage(), e);
    }

    /**
     * Example: (null, null) gives the message unknown exception, getCode ERROR_1000 and
     * getErrorCode null.
     */
    public BoxServerException(String code, String info) {
        super(null == info ? UNKNOWN_EXCEPTION_INFO : info);
        mExceptionCode = null == code ? ERROR_UNKNOWN_CODE : code;
        mErrorCode = code;
        mErrorInfo = info;
    }

    public String getCode() {
        return null == mExceptionCode ? ERROR_UNKNOWN_CODE : mExceptionCode;
    }

    public String getErrorCode() {
        return mErrorCode;
    }

    public String getErrorInfo() {
        return mErrorInfo;
    }
    @Override
    public String getMessage() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 7048, new Class[]{}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return super.getMessage();
    }
}
