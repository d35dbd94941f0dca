/*
 * POST that removes entries from the recent list, sending the account and user ids from
 * ContextBase together with the ids to drop.
 */
package com.zalsatec.baseapi.request;

import com.zalsatec.basehttp.BaseRequest;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.sdklibrary.network.HttpService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 从最近文件中删除文件
 */
public class RecentListDeleteRequest extends BaseRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public HttpService.TYPE getMethodType() {
        return HttpService.TYPE.POST;
    }

    public void setParam(String ids) {
        if (PatchProxy.proxy(new Object[]{ids}, this, changeQuickRedirect, false, 1159, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        addParam("account_id", ContextBase.accountId);
        addParam("uid", ContextBase.userId);
        // All ids go in one string under the bracketed ids[] key; the method neither splits nor
        // checks them, so the caller produces the final format.
        addParam("ids[]", ids);
    }

    @Override
    public String getPath() {
        return "recent/delete";
    }
}
