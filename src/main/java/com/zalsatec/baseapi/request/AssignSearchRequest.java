/*
 * Describes a GET to delivery/assign/inner/search, paged by a page size and filtered by a keyword.
 */
package com.zalsatec.baseapi.request;

import com.zalsatec.basehttp.BaseRequest;
import com.zalsatec.constants.ApiParams;
import com.zalsatec.sdklibrary.network.HttpService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class AssignSearchRequest extends BaseRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public HttpService.TYPE getMethodType() {
        return HttpService.TYPE.GET;
    }

    @Override
    public String getPath() {
        return "delivery/assign/inner/search";
    }

    /**
     * Adds both search parameters in one step. The keyword passes through unchanged and the page
     * size is sent as an int.
     */
    public void setParam(int pageSize, String keyword) {
        if (!PatchProxy.proxy(new Object[]{new Integer(pageSize), keyword}, this, changeQuickRedirect, false, 1110, new Class[]{int.class, String.class}, void.class).isSupported) {
            addParam(ApiParams.PAGE_SIZE, pageSize);
            addParam(ApiParams.KEYWORD, keyword);
        }
    }
}
