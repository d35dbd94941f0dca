/*
 * Describes a POST request that creates a publish record for a flow; the base request supplies the
 * transport, and setParams adds the flow id as its only parameter.
 */
package com.zalsatec.filepublishmodule.api.request;

import com.zalsatec.basehttp.BaseRequest;
import com.zalsatec.baselibrary.util.ParamKeys;
import com.zalsatec.sdklibrary.network.HttpService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CreatePublishFlowRequest extends BaseRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public HttpService.TYPE getMethodType() {
        return HttpService.TYPE.POST;
    }

    @Override
    public String getPath() {
        return "approval_file/publish/create";
    }

    public void setParams(long flowId) {
        // If a hot patch handles this call, the flow id is not added.
        if (PatchProxy.proxy(new Object[]{flowId}, this, changeQuickRedirect, false, 5801, new Class[]{Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.addParam(ParamKeys.flowIdKey, flowId);
    }
}
