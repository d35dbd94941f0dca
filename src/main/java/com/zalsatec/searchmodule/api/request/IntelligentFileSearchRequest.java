/*
 * Declares only the HTTP method, POST, and the path intelligentrec/file/search. It adds no
 * parameters of its own.
 */
package com.zalsatec.searchmodule.api.request;

import com.zalsatec.basehttp.BaseRequestV5;
import com.zalsatec.sdklibrary.network.HttpService;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * 关联档查询接口.
 */
public class IntelligentFileSearchRequest extends BaseRequestV5 {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public HttpService.TYPE getMethodType() {
        return HttpService.TYPE.POST;
    }

    @Override
    public String getPath() {
        return "intelligentrec/file/search";
    }
}
