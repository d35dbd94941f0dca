/*
 * Builds a GET request to approval/list/get for one page of approvals seen under a user role. The
 * caller chooses the page through offset and limit, and can add a status value as an extra filter.
 */
package com.zalsatec.approvalmodule.api.request;

import com.zalsatec.basehttp.BaseRequest;
import com.zalsatec.sdklibrary.network.HttpService;

public class ApprovalListGetRequest extends BaseRequest {

    public void setParams(String userRole, int offset, int limit, String status) {
        addParam("limit",limit);
        addParam("offset",offset);
        addParam("userRole",userRole);
        addParam("status",status);
    }
    /**
     * Adds the same paging and role keys as the overload above but no status key.
     */
    public void setParams(String userRole, int offset, int limit) {
        addParam("limit",limit);
        addParam("offset",offset
        );
        addParam("userRole",userRole);
    }

    @Override
    public HttpService.TYPE getMethodType() {
        return HttpService.TYPE.GET;
    }

    @Override
    public String getPath() {
        return "approval/list/get";
    }

}
