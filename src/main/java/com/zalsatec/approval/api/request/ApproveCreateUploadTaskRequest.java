package com.zalsatec.approval.api.request;

import com.zalsatec.basehttp.BaseRequest;
import com.zalsatec.sdklibrary.network.HttpService;

/**
 * Starts an upload that needs approval into a folder (its neid, nsid, path_type, path): the server opens
 * a task and a snapshot folder the files go to first; the reply carries task_id and snapshot_neid.
 */
public class ApproveCreateUploadTaskRequest extends BaseRequest {

    @Override
    public HttpService.TYPE getMethodType() {
        return HttpService.TYPE.POST;
    }

    @Override
    public String getPath() {
        return "approval/createUploadTask";
    }
}
