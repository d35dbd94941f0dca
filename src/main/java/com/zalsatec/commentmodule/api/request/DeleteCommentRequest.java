/*
 * Names the comment-deletion call for the BaseRequest layer: getPath answers comment/delete and
 * getMethodType answers POST. The empty public constructor adds no setup of its own.
 */
package com.zalsatec.commentmodule.api.request;

import com.zalsatec.basehttp.BaseRequest;
import com.zalsatec.sdklibrary.network.HttpService;
import com.meituan.robust.ChangeQuickRedirect;

public class DeleteCommentRequest extends BaseRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    public DeleteCommentRequest() {
    }

    @Override
    public String getPath() {
        return "comment/delete";
    }

    @Override
    public HttpService.TYPE getMethodType() {
        return HttpService.TYPE.POST;
    }
}
