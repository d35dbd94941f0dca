/*
 * Builds a POST to the group lookup path on the V5 request base. setParams sends the given id
 * together with the account id it reads from the shared ContextBase state.
 */
package com.zalsatec.baseapi.request;

import com.zalsatec.basehttp.BaseRequestV5;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.sdklibrary.network.HttpService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class GroupInfoGetRequest extends BaseRequestV5 {
    /**
     * Stays null unless a Robust patch is installed; PatchProxy.proxy consults it to decide
     * whether a patched body replaces the method.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public HttpService.TYPE getMethodType() {
        return HttpService.TYPE.POST;
    }

    @Override
    public String getPath() {
        return "mscspace/group/get";
    }

    public void setParams(String id) {
        // When an installed patch handles this call, its body runs instead and the two addParam
        // calls below are skipped.
        if (PatchProxy.proxy(new Object[]{id}, this, changeQuickRedirect, false, 1153, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        this.addParam("id", id);
        this.addParam("accountId", ContextBase.accountId);
    }
}
