/*
 * Builds a POST request to exchange/metadata/databox that asks for one page of entries under
 * neid/nsid, newest modification first. The parameters gathered in setParams are serialized into a
 * JSON body, so setParams must run before getRequestBody is called.
 */
package com.zalsatec.approvalmodule.api.request;

import com.alibaba.fastjson.JSON;
import com.zalsatec.basehttp.BaseRequest;
import com.zalsatec.sdklibrary.network.HttpService;

import okhttp3.RequestBody;
import okhttp3.MediaType;

public class ApprovalDetailExchangeFileListRequest extends BaseRequest {

    /**
     * Sent as "limit"; a caller paging forward should advance offset by this amount.
     */
    public static final int PAGE_SIZE              = 50;

    public void setParams(String neid, String nsid, long offset,
                          String pathType) {
        addParam("neid", neid);
        addParam("nsid",    nsid);
        addParam("offset",  offset);
        addParam("pathType", pathType);
        addParam("limit",   PAGE_SIZE);
        addParam("orderby", "mtime");
        addParam("sort",    "desc");
        // Entries marked deleted are asked to be left out of the page.
        addParam("includeDeleted", false);
    }

    @Override
    public HttpService.TYPE getMethodType() {
        return HttpService.TYPE.POST;
    }

    @Override
    public RequestBody getRequestBody() {
        // fastjson serializes the whole parameter map into an application/json body.
        return RequestBody.create(MediaType.parse("application/json"), JSON.toJSONString(getUrlParam()));
    }

    @Override
    public String getPath() {
        return "exchange/metadata/databox";
    }

}
