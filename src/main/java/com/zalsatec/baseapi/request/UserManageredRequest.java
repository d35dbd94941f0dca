/*
 * Builds a GET to odc/user/managed whose single neid parameter is a bracketed, comma-separated
 * list of ids.
 */
package com.zalsatec.baseapi.request;

import com.zalsatec.basehttp.BaseRequest;
import com.zalsatec.sdklibrary.network.HttpService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class UserManageredRequest extends BaseRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public HttpService.TYPE getMethodType() {
        return HttpService.TYPE.GET;
    }

    /**
     * jArr must be non-null. The ids are joined without spaces, so {5, 7} becomes "[5,7]" and an
     * empty array becomes "[]".
     */
    public void setParams(long[] jArr) {
        if (PatchProxy.proxy(new Object[]{jArr}, this, changeQuickRedirect, false, 1171, new Class[]{long[].class}, Void.TYPE).isSupported) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        for (int i = 0; i < jArr.length; i++) {
            sb.append(jArr[i]);
            // The comma is skipped after the last element, so no trailing separator is written.
            if (i != jArr.length - 1) {
                sb.append(",");
            }
        }
        sb.append("]");
        addParam("neid", sb.toString());
    }

    @Override
    public String getPath() {
        return "odc/user/managed";
    }
}
