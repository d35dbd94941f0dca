/*
 * Describes a GET call to org/list whose query parameters setParams fills in before BaseRequest
 * sends it. It asks for up to 1000 entries in one call, with user display settings included.
 */
package com.zalsatec.powermodule.newpower.api;

import com.zalsatec.basehttp.BaseRequest;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.sdklibrary.network.HttpService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class OrgListRequest extends BaseRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public HttpService.TYPE getMethodType() {
        return HttpService.TYPE.GET;
    }

    public void setParams(String path_type, long orgId) {
        // When a Robust patch reports that it handles this call, the patched code runs instead and
        // none of the parameters below are added.
        if (PatchProxy.proxy(new Object[]{path_type, new Long(orgId)}, this, changeQuickRedirect, false, 6929, new Class[]{String.class, Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        addParam("limit", 1000);
        addParam("user_display_setting", true);
        addParam("path_type", path_type);

        // An orgId of -1 means no organization filter, so the parameter is left out rather than
        // sent as -1.
        if (orgId != -1) {
            addParam("orgId", orgId);
        }

        addParam("account_id", ContextBase.accountId);
        addParam("uid", ContextBase.userId);
    }

    @Override
    public String getPath() {
        return "org/list";
    }
}
