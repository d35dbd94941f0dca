/*
 * Builds a POST request to approval/respond that records a decision and a comment on one approval.
 * The caller calls either agreeApproval or refuseApproval to pick the decision; both write the
 * same three keys.
 */
package com.zalsatec.approvalmodule.api.request;

import com.zalsatec.basehttp.BaseRequest;
import com.zalsatec.constants.ApiParams;
import com.zalsatec.sdklibrary.network.HttpService;

public class ApprovalResponseRequest extends BaseRequest {

    /**
     * These two codes are the only values this class sends as "response".
     */
    public static final String APPROVAL_RESPONSE_AGREE = "4";
    public static final String APPROVAL_RESPONSE_REFUSE = "2";

    public void agreeApproval(String approvalId, String res) {
        addParam(ApiParams.APPROVAL_ID, approvalId);
        addParam("response", APPROVAL_RESPONSE_AGREE);
        // The comment text is sent as given, including null or empty.
        addParam("comment", res);
    }

    @Override
    public HttpService.TYPE getMethodType() {
        return HttpService.TYPE.POST;
    }

    public void refuseApproval(String approvalId, String res) {
        addParam(ApiParams.APPROVAL_ID, approvalId);
        addParam("response", APPROVAL_RESPONSE_REFUSE);
        addParam("comment", res);
    }

    @Override
    public String getPath() {
        return "approval/respond";
    }
}
