/*
 * GET of the custom navigation settings; the account id is added in the constructor, so it holds
 * ContextBase.accountId as of object creation, not as of sending.
 */
package com.zalsatec.baseapi.request;

import com.zalsatec.basehttp.BaseRequest;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.sdklibrary.network.HttpService;
import com.meituan.robust.ChangeQuickRedirect;

public class NavigationGetRequest extends BaseRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    public NavigationGetRequest() {
        addParam("account_id", ContextBase.accountId);
    }

    @Override
    public HttpService.TYPE getMethodType() {
        return HttpService.TYPE.GET;
    }

    @Override
    public String getPath() {
        return "navigation/custom/get";
    }
}
