/*
 * Describes a GET request for an approval's details, keyed by approval id together with the
 * caller's role, both added as query parameters by setParams.
 */
package com.zalsatec.filepublishmodule.api.request;

import com.zalsatec.basehttp.BaseRequest;
import com.zalsatec.baselibrary.util.ParamKeys;
import com.zalsatec.sdklibrary.network.HttpService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class GetApprovalDetailRequest extends BaseRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public HttpService.TYPE getMethodType() {
        return HttpService.TYPE.GET;
    }

    @Override
    public String getPath() {
        return "approval/detail";
    }

    public void setParams(long id, int role) {
        if (PatchProxy.proxy(new Object[]{id, role}, this, changeQuickRedirect, false, 5803, new Class[]{Long.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.addParam(ParamKeys.idKey, id);
        // The role is passed through unchecked; any int value is sent as is.
        this.addParam(ParamKeys.userRoleKey, role);
    }
}
