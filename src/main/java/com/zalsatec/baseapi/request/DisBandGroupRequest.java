/*
 * Declares a POST to mscspace/group/dissolve that dissolves a group; unlike its neighbours it
 * extends BaseRequestV5, and it adds no parameters itself.
 */
package com.zalsatec.baseapi.request;

import com.zalsatec.basehttp.BaseRequestV5;
import com.zalsatec.sdklibrary.network.HttpService;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * 解散群组
 */

public class DisBandGroupRequest extends BaseRequestV5 {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public HttpService.TYPE getMethodType() {
        return HttpService.TYPE.POST;
    }

    @Override
    public String getPath() {
        return "mscspace/group/dissolve";
    }
}
