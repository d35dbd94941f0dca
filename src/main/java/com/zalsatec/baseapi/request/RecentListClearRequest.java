/*
 * POST to recent/clear; setParam fills a fixed delete payload holding the account and user ids
 * read from ContextBase at call time.
 */
package com.zalsatec.baseapi.request;

import com.zalsatec.basehttp.BaseRequest;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.sdklibrary.network.HttpService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RecentListClearRequest extends BaseRequest {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public HttpService.TYPE getMethodType() {
        return HttpService.TYPE.POST;
    }

    public void setParam() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1158, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        addParam("account_id", ContextBase.accountId);
        addParam("uid", ContextBase.userId);
        addParam("op", "delete");
        // The flags are boxed Boolean.FALSE, and op is delete even though the path already names
        // the clear action.
        addParam("ignore_share", Boolean.FALSE);
        addParam("auto_rename", Boolean.FALSE);
        // info is sent as a literal JSON string with an empty op_info array, unlike
        // MoveFilesRequest, which passes a JSONObject.
        addParam("info", "{\"op_info\":[]}");
    }

    @Override
    public String getPath() {
        return "recent/clear";
    }
}
