/*
 * Describes a GET request whose path is built from a directory path the caller sets: setUrlPath
 * must run before getPath, which encodes the stored value with StringUtils.encodePath and appends
 * it to metadata/databox/. A patch registered through PatchProxy can supply the path instead.
 */
package com.zalsatec.fileselectormodule.api.request;

import com.zalsatec.basehttp.BaseRequest;
import com.zalsatec.baselibrary.util.common.StringUtils;
import com.zalsatec.sdklibrary.network.HttpService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 获取目录文件信息
 */

public class GetFileListRequest extends BaseRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Stays null until setUrlPath is called, and getPath reads it without checking.
     */
    private String mUrlPath;

    public String getUrlPath() {
        return mUrlPath;
    }

    public void setUrlPath(String url) {
        mUrlPath = url;
    }

    @Override
    public HttpService.TYPE getMethodType() {
        return HttpService.TYPE.GET;
    }

    @Override
    public String getPath() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5950, new Class[0], String.class);
        // Reads the value through getUrlPath rather than the field, so a subclass overriding
        // getUrlPath changes the path; only the part after the fixed prefix is encoded.
        return proxy.isSupported ? (String) proxy.result : "metadata/databox/" + StringUtils.encodePath(getUrlPath());
    }
}
