/*
 * Describes a paged GET call to user/list_for_pages that lists users with the member role, 50 per
 * page, narrowed by keyword and path type. setParams must be called before the request is sent.
 */
package com.zalsatec.powermodule.newpower.api;

import com.zalsatec.basehttp.BaseRequest;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.sdklibrary.network.HttpService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class UserListRequest extends BaseRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public HttpService.TYPE getMethodType() {
        return HttpService.TYPE.GET;
    }

    public void setParams(int pageNum, String path_type, String keyword) {
        if (PatchProxy.proxy(new Object[]{new Integer(pageNum), path_type, keyword}, this, changeQuickRedirect, false, 6934, new Class[]{Integer.TYPE, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The role is hard-coded, so this class cannot request any role other than member.
        addParam("role", "member");
        addParam("page_num", pageNum);
        // keyword is added exactly as given, with no check for null or empty here.
        addParam("keyword", keyword);
        addParam("num_each_page", 50);
        addParam("path_type", path_type);
        addParam("user_display_setting", true);

        addParam("account_id", ContextBase.accountId);
        addParam("uid", ContextBase.userId);
    }

    @Override
    public String getPath() {
        return "user/list_for_pages";
    }
}
