/*
 * Describes a paged GET call to orguser/list for the users of one organization, 50 per page.
 * Callers choose the page and the organization through setParams before the request is sent.
 */
package com.zalsatec.powermodule.newpower.api;

import com.zalsatec.basehttp.BaseRequest;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.sdklibrary.network.HttpService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class OrgUserListRequest extends BaseRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public HttpService.TYPE getMethodType() {
        return HttpService.TYPE.GET;
    }

    public void setParams(int pageNum, long orgId) {
        if (PatchProxy.proxy(new Object[]{new Integer(pageNum), new Long(orgId)}, this, changeQuickRedirect, false, 6931, new Class[]{Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        addParam("pageNum", pageNum);
        addParam("numEachPage", 50);
        addParam("user_display_setting", true);
        // orgId is added unconditionally here, so a value of -1 reaches the server as is, unlike
        // in OrgListRequest.
        addParam("orgId", orgId);

        addParam("account_id", ContextBase.accountId);
        addParam("uid", ContextBase.userId);
    }

    @Override
    public String getPath() {
        return "orguser/list";
    }
}
