/*
 * Names the reply-listing call for the BaseRequest layer: getPath answers comment/getReply and
 * getMethodType answers GET. The empty constructor adds no setup.
 */
package com.zalsatec.commentmodule.api.request;

import com.zalsatec.basehttp.BaseRequest;
import com.zalsatec.sdklibrary.network.HttpService;
import com.meituan.robust.ChangeQuickRedirect;

public class GetReplyCommentsRequest extends BaseRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    public GetReplyCommentsRequest() {
    }

    @Override
    public String getPath() {
        return "comment/getReply";
    }

    @Override
    public HttpService.TYPE getMethodType() {
        return HttpService.TYPE.GET;
    }
}
