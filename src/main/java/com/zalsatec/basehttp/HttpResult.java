/*
 * Holds one HTTP reply as a status code string, a parsed payload and the raw body text; the
 * callbacks read isSuccess to choose between the payload and the body.
 */
package com.zalsatec.basehttp;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class HttpResult<T> {

    public static ChangeQuickRedirect changeQuickRedirect;
    public String statusCode;

    public T data;

    public String body;

    public boolean isSuccess() {
        // While changeQuickRedirect is null, PatchProxy.isSupport is false and the local
        // comparison below runs.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1637, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1637, new Class[0], Boolean.TYPE)).booleanValue();
        }
        // TextUtils.equals handles null, so a null statusCode gives false here instead of
        // throwing.
        return TextUtils.equals("200", statusCode);
    }

    public boolean isUnauthorized() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1638, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1638, new Class[0], Boolean.TYPE)).booleanValue();
        }
        return TextUtils.equals("401", statusCode);
    }
}
