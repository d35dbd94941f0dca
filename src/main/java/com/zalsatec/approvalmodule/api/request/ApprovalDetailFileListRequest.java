/*
 * Builds a POST request to approval/detail/fileList with a JSON body made from the collected
 * parameters. One overload sends only the approval id, and the other also sends neid, nsid and
 * path of an entry inside that approval. Both fix the page size at 50.
 */
package com.zalsatec.approvalmodule.api.request;

import com.alibaba.fastjson.JSON;
import com.zalsatec.basehttp.BaseRequest;
import com.zalsatec.sdklibrary.network.HttpService;

import okhttp3.RequestBody;
import okhttp3.MediaType;

/**
 * 审批详情文件列表
 */
public class ApprovalDetailFileListRequest extends BaseRequest {

    /**
     * Pages are 50 items long, so the second page uses offset 50 and the third uses offset 100.
     */
    public void setParams(String approvalId, long offset) {
        addParam("approvalId", approvalId);
        addParam("offset", offset);
        addParam("limit", 50);
    }

    /**
     * Adds the same paging keys as the overload above, plus neid, nsid and path to pick an entry
     * within the approval.
     */
    public void setParams(String approvalId, String neid, String nsid, String path, long offset) {
        addParam("approvalId", approvalId);
        addParam("neid", neid);
        addParam("nsid", nsid);
        addParam("path", path);
        addParam("offset", offset);
        addParam("limit", 50);
    }

    @Override
    public HttpService.TYPE getMethodType() {
        return HttpService.TYPE.POST;
    }


    @Override
    public RequestBody getRequestBody() {
        // fastjson serializes the parameter map, so each key added in setParams becomes a field of
        // the JSON body.
        return RequestBody.create(MediaType.parse("application/json"), JSON.toJSONString(getUrlParam()));
    }

    @Override
    public String getPath() {
        return "approval/detail/fileList";
    }
}
