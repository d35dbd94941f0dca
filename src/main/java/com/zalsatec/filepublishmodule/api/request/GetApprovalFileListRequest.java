/*
 * Describes a GET request that lists the files attached to an approval; setParams adds the
 * approval id as the only parameter.
 */
package com.zalsatec.filepublishmodule.api.request;

import com.zalsatec.basehttp.BaseRequest;
import com.zalsatec.baselibrary.util.ParamKeys;
import com.zalsatec.sdklibrary.network.HttpService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class GetApprovalFileListRequest extends BaseRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public HttpService.TYPE getMethodType() {
        return HttpService.TYPE.GET;
    }

    @Override
    public String getPath() {
        return "approval_file/file/list";
    }

    public void setParams(long id) {
        if (PatchProxy.proxy(new Object[]{id}, this, changeQuickRedirect, false, 5804, new Class[]{Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The id goes under the approval-id key, not the generic id key used by the other detail
        // requests.
        this.addParam(ParamKeys.approvalIdKey, id);
    }
}
