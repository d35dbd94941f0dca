/*
 * Names a GET call to comment/get for the BaseRequest layer and exposes a page size of 50 that,
 * being final, cannot be reassigned.
 */
package com.zalsatec.commentmodule.api.request;

import com.zalsatec.basehttp.BaseRequest;
import com.zalsatec.sdklibrary.network.HttpService;
import com.meituan.robust.ChangeQuickRedirect;

public class GetFileCommentsRequest extends BaseRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final int PAGE_SIZE = 50;

    @Override
    public String getPath() {
        return "comment/get";
    }

    @Override
    public HttpService.TYPE getMethodType() {
        return HttpService.TYPE.GET;
    }
}
