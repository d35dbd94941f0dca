/*
 * Describes a GET call to orguser/search that looks up entries by keyword within a path type.
 * setParams must run before sending so that BaseRequest has the query to attach.
 */
package com.zalsatec.powermodule.newpower.api;

import com.zalsatec.basehttp.BaseRequest;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.sdklibrary.network.HttpService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class OrgSearchRequest extends BaseRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public HttpService.TYPE getMethodType() {
        return HttpService.TYPE.GET;
    }

    public void setParams(String keyword, String path_type) {
        if (PatchProxy.proxy(new Object[]{keyword, path_type}, this, changeQuickRedirect, false, 6930, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        addParam("keyword", keyword);
        // Scope is fixed to all, and only the first page of at most 50 results is requested. No
        // argument lets a caller ask for a later page.
        addParam("type", "all");
        addParam("pageNum", 1);
        addParam("numEachPage", 50);
        addParam("path_type", path_type);
        addParam("user_display_setting", true);

        addParam("account_id", ContextBase.accountId);
        addParam("uid", ContextBase.userId);
    }

    @Override
    public String getPath() {
        return "orguser/search";
    }

}
