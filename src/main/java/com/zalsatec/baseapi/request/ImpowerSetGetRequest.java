package com.zalsatec.baseapi.request;

import com.zalsatec.basehttp.BaseRequest;
import com.zalsatec.sdklibrary.network.HttpService;

/**
 * GET request for the enterprise's grant picker settings: which member lists the picker hides
 * (hideAllUser, hideTeamStructure, hideUser, hideOrgStructure) and the list it opens with
 * (defaultDisplayData), answered under "data".
 */
public class ImpowerSetGetRequest extends BaseRequest {

    @Override
    public HttpService.TYPE getMethodType() {
        return HttpService.TYPE.GET;
    }

    @Override
    public String getPath() {
        return "impower/set/get";
    }
}
