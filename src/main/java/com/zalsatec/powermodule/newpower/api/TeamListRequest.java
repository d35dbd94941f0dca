/*
 * Describes a GET call to team/list_by_id that fetches teams with their members. The team id is
 * fixed at construction and goes into the path, while setParams supplies the query. Both getPath
 * and setParams check the Robust redirect first.
 */
package com.zalsatec.powermodule.newpower.api;

import com.zalsatec.basehttp.BaseRequest;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.sdklibrary.network.HttpService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 团队列表Request
 */
public class TeamListRequest extends BaseRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    private long id; // 请求团队id,-1时路径不带id

    public TeamListRequest(long id) {
        this.id = id;
    }

    @Override
    public HttpService.TYPE getMethodType() {
        return HttpService.TYPE.GET;
    }

    @Override
    public String getPath() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6932, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Example: id 42 gives team/list_by_id/42, while -1 gives team/list_by_id/ with the
        // trailing slash and nothing after it.
        return id == -1 ? "team/list_by_id/" : "team/list_by_id/" + id;
    }

    public void setParams(String type) {
        if (PatchProxy.proxy(new Object[]{type}, this, changeQuickRedirect, false, 6933, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        addParam("with_member", true);
        // page_num is fixed at 0, and need_dc_info is fixed at false, so callers can change only
        // path_type.
        addParam("page_num", 0);
        addParam("need_dc_info", false);
        addParam("path_type", type);
        addParam("user_display_setting", true);

        addParam("account_id", ContextBase.accountId);
        addParam("uid", ContextBase.userId);
    }
}
