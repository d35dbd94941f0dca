/*
 * Describes a GET request for a publish flow's details. setParams always adds the flow id and adds
 * an approval id only when one is given.
 */
package com.zalsatec.filepublishmodule.api.request;

import com.zalsatec.basehttp.BaseRequest;
import com.zalsatec.baselibrary.util.ParamKeys;
import com.zalsatec.sdklibrary.network.HttpService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class GetPublishFlowDetailRequest extends BaseRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public HttpService.TYPE getMethodType() {
        return HttpService.TYPE.GET;
    }

    @Override
    public String getPath() {
        return "approval_file/publish_flow";
    }

    public void setParams(long id, long approvalId) {
        if (PatchProxy.proxy(new Object[]{id, approvalId}, this, changeQuickRedirect, false, 5805, new Class[]{Long.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.addParam(ParamKeys.idKey, id);

        // Zero or negative means no approval id, so the parameter is left out and the request
        // carries only the flow id.
        if(approvalId > 0) {
            this.addParam(ParamKeys.approvalIdAltKey, approvalId);
        }
    }
}
