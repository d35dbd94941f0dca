/*
 * Builds a GET request to approval/detail for one approval, scoped by the caller's user role.
 */
package com.zalsatec.approvalmodule.api.request;

import com.zalsatec.basehttp.BaseRequest;
import com.zalsatec.sdklibrary.network.HttpService;

public class ApprovalDetailRequest extends BaseRequest {

    public void setParams(String userRole, String approvalId) {
        // The approval id is sent under the plain key "id".
        addParam("id", approvalId);
        addParam("userRole",userRole);
    }

    @Override
    public HttpService.TYPE getMethodType() {
        return HttpService.TYPE.GET;
    }

    @Override
    public String getPath() {
        return "approval/detail";
    }

}
