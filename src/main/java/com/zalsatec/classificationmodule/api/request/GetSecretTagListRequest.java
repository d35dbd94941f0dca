/*
 * Describes one POST call to security-level/list-secret-tag that asks for a page of secret tags.
 */
package com.zalsatec.classificationmodule.api.request;

import com.zalsatec.basehttp.BaseRequest;
import com.zalsatec.sdklibrary.network.HttpService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class GetSecretTagListRequest extends BaseRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    public HttpService.TYPE getMethodType() {
        return HttpService.TYPE.POST;
    }

    public void setParams(int pageIndex, int pageSize) {
        if (PatchProxy.proxy(new Object[]{new Integer(pageIndex), new Integer(pageSize)}, this, changeQuickRedirect, false, 3528, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Adds the page index and page size under these exact keys; no range check is made, so
        // zero or negative values are sent as given.
        addParam("pageIndex", pageIndex);
        addParam("pageSize", pageSize);
    }

    public String getPath() {
        return "security-level/list-secret-tag";
    }
}
