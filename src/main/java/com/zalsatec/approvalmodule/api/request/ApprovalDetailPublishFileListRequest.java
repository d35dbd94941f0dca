/*
 * Builds a GET request to approval_file/file/list with a single approval_id parameter.
 */
package com.zalsatec.approvalmodule.api.request;

import com.zalsatec.basehttp.BaseRequest;
import com.zalsatec.sdklibrary.network.HttpService;

public class ApprovalDetailPublishFileListRequest extends BaseRequest {

    public void setParams(String approvalId) {
        // The key here is snake_case, unlike the camelCase approvalId used by the detail file list
        // request.
        addParam("approval_id",approvalId);
    }

    @Override
    public HttpService.TYPE getMethodType() {
        return HttpService.TYPE.GET;
    }

    @Override
    public String getPath() {
        return "approval_file/file/list";
    }

}
