/*
 * Declares a GET to unlock/databox for unlocking a file; it sets no parameters, so callers add any
 * identifiers through the base class.
 */
package com.zalsatec.baseapi.request;

import com.zalsatec.basehttp.BaseRequest;
import com.zalsatec.sdklibrary.network.HttpService;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * 文件解锁
 */

public class FileUnlockRequest extends BaseRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public HttpService.TYPE getMethodType() {
        return HttpService.TYPE.GET;

    }

    @Override
    public String getPath() {
        return "unlock/databox";
    }
}
