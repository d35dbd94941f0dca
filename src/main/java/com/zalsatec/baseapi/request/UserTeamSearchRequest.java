/*
 * Builds a GET to user_team/search/ that searches by keyword and type, with the display setting
 * and page size fixed.
 */
package com.zalsatec.baseapi.request;

import com.zalsatec.basehttp.BaseRequest;
import com.zalsatec.constants.ApiParams;
import com.zalsatec.sdklibrary.network.HttpService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class UserTeamSearchRequest extends BaseRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public HttpService.TYPE getMethodType() {
        return HttpService.TYPE.GET;
    }

    /**
     * str is the KEYWORD and str2 the TYPE. user_display_setting is always true and num_each_page
     * is always 50, so callers cannot change the page size.
     */
    public void setParams(String str, String str2) {
        if (PatchProxy.proxy(new Object[]{str, str2}, this, changeQuickRedirect, false, 1172, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        addParam(ApiParams.KEYWORD, str);
        addParam(ApiParams.TYPE, str2);
        addParam("user_display_setting", true);
        addParam("num_each_page", 50);
    }

    @Override
    public String getPath() {
        return "user_team/search/";
    }
}
