/*
 * Sends a GET to a caller-built URL. setParams appends optional query pieces to the given path and
 * stores the result in mUrl. That result is what getPath hands back, so setParams must run first
 * or the path is null.
 */
package com.zalsatec.baseapi.request;

import com.zalsatec.basehttp.BaseRequest;
import com.zalsatec.baselibrary.util.common.StringUtils;
import com.zalsatec.sdklibrary.network.HttpService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class GetUrlInfoRequest extends BaseRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    String mUrl;

    @Override
    public String getPath() {
        return mUrl;
    }

    @Override
    public HttpService.TYPE getMethodType() {
        return HttpService.TYPE.GET;
    }

    /**
     * getPath returns the whole URL built in setParams, not a relative path.
     */
    @Override
    public boolean useFullUrl() {
        return true;
    }

    public void setParams(String path, int offset, boolean withChild, String keyword) {
        if (PatchProxy.proxy(new Object[]{path, new Integer(offset), new Byte(withChild ? (byte) 1 : (byte) 0), keyword}, this, changeQuickRedirect, false, 1150, new Class[]{String.class, Integer.TYPE, Boolean.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Each piece starts with &, so path must already hold a query string. For example, "x?a=1"
        // with offset 20 and withChild false gives "x?a=1&offset=20&with_child=false". An offset
        // of -1 means none is added.
        if (offset != -1) {
            path = path.concat("&offset=" + offset);
        }

        if (!withChild) {
            path = path.concat("&with_child=false");
        }

        if (!StringUtils.isEmpty(keyword)) {
            path = path.concat("&password=" + keyword);
        }

        mUrl = path;
    }

}
