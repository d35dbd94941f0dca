/*
 * Names the comment-creation call for the BaseRequest layer: getPath yields the relative path
 * comment/create, and getMethodType selects POST as its HTTP method.
 */
package com.zalsatec.commentmodule.api.request;

import com.zalsatec.basehttp.BaseRequest;
import com.zalsatec.sdklibrary.network.HttpService;
import com.meituan.robust.ChangeQuickRedirect;

public class CreateCommentRequest extends BaseRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public String getPath() {

        return "comment/create";
    }

    @Override
    public HttpService.TYPE getMethodType() {
        return HttpService.TYPE.POST;
    }


}
