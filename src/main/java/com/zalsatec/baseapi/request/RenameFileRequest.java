/*
 * POST to fileops/manage, the same path MoveFilesRequest uses with op=move; this class adds no op
 * or other parameters.
 */
package com.zalsatec.baseapi.request;

import com.zalsatec.basehttp.BaseRequest;
import com.zalsatec.sdklibrary.network.HttpService;
import com.meituan.robust.ChangeQuickRedirect;

public class RenameFileRequest extends BaseRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public HttpService.TYPE getMethodType() {
        return HttpService.TYPE.POST;
    }

    @Override
    public String getPath() {
        return "fileops/manage";
    }
}
