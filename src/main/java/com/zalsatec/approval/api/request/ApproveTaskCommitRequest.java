package com.zalsatec.approval.api.request;

import com.zalsatec.basehttp.BaseRequest;
import com.zalsatec.sdklibrary.network.HttpService;

/**
 * Hands an approval upload task (task_id) with the applicant's comment to its approvers once its
 * files are up; the reply says success.
 */
public class ApproveTaskCommitRequest extends BaseRequest {

    @Override
    public HttpService.TYPE getMethodType() {
        return HttpService.TYPE.POST;
    }

    @Override
    public String getPath() {
        return "approval/updateTaskCommit";
    }
}
