/*
 * Requests a group's member list by POST through the V5 request base. setParams puts the group id
 * under the ApiParams key and adds the account id from ContextBase.
 */
package com.zalsatec.baseapi.request;

import com.zalsatec.basehttp.BaseRequestV5;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.constants.ApiParams;
import com.zalsatec.sdklibrary.network.HttpService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class GroupMemberGetRequest extends BaseRequestV5 {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public HttpService.TYPE getMethodType() {
        return HttpService.TYPE.POST;
    }

    @Override
    public String getPath() {
        return "mscspace/member/list";
    }

    public void setParams(String id) {
        if (PatchProxy.proxy(new Object[]{id}, this, changeQuickRedirect, false, 1154, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        this.addParam(ApiParams.GROUP_ID, id);
        // ContextBase.accountId is read at the moment setParams runs, so whatever value it holds
        // then is the one sent.
        this.addParam("accountId", ContextBase.accountId);
    }
}
