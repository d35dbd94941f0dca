package com.zalsatec.baseapi.request;

import com.zalsatec.basehttp.BaseRequest;
import com.zalsatec.sdklibrary.network.HttpService;

/**
 * GET request to msg/notice/list: one page of the announcements (limit from offset), newest first;
 * with onlyForce only the ones the server forces on the user.
 */
public class NoticeListRequest extends BaseRequest {

    @Override
    public HttpService.TYPE getMethodType() {
        return HttpService.TYPE.GET;
    }

    @Override
    public String getPath() {
        return "msg/notice/list";
    }

    public void setParams(int limit, int offset, boolean onlyForce) {
        addParam("limit", String.valueOf(limit));
        addParam("offset", String.valueOf(offset));
        addParam("is_force", String.valueOf(onlyForce));
    }
}
