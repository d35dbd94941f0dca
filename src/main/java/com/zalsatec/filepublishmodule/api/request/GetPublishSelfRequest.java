/*
 * Describes a GET request for publish flows that apply to the current user; it has no parameters.
 */
package com.zalsatec.filepublishmodule.api.request;

import com.zalsatec.basehttp.BaseRequest;
import com.zalsatec.sdklibrary.network.HttpService;
import com.meituan.robust.ChangeQuickRedirect;

public class GetPublishSelfRequest extends BaseRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public HttpService.TYPE getMethodType() {
        return HttpService.TYPE.GET;
    }

    @Override
    public String getPath() {
        return "approval_file/publish_flow/applicableSelf";
    }

    /**
     * There is nothing to add, so the request goes out with only what the base request supplies.
     */
    public void setParams() {
    }
}
