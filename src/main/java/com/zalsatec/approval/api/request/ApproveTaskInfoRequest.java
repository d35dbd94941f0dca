package com.zalsatec.approval.api.request;

import com.zalsatec.basehttp.BaseRequest;
import com.zalsatec.sdklibrary.network.HttpService;

/**
 * An approval upload task by its task_id: the reply carries snapshot_neid (the folder its files went
 * to) and p_id (the approval policy).
 */
public class ApproveTaskInfoRequest extends BaseRequest {

    @Override
    public HttpService.TYPE getMethodType() {
        return HttpService.TYPE.GET;
    }

    @Override
    public String getPath() {
        return "approval/getTaskInfo";
    }
}
