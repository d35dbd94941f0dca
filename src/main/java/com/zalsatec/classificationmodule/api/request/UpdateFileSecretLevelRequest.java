/*
 * Describes one POST call to security-level/update-file-secretLevel, carrying two string
 * identifiers and an integer secret level id.
 */
package com.zalsatec.classificationmodule.api.request;

import com.zalsatec.basehttp.BaseRequest;
import com.zalsatec.sdklibrary.network.HttpService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class UpdateFileSecretLevelRequest extends BaseRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    public HttpService.TYPE getMethodType() {
        return HttpService.TYPE.POST;
    }

    public void setParams(String neids, String nsid, int i) {
        if (PatchProxy.proxy(new Object[]{neids, nsid, new Integer(i)}, this, changeQuickRedirect, false, 3529, new Class[]{String.class, String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The two strings go under keys named like the parameters, and the integer i goes under
        // fileSecretId; no value is checked for null or range.
        addParam("neids", neids);
        addParam("nsid", nsid);
        addParam("fileSecretId", i);
    }

    public String getPath() {
        return "security-level/update-file-secretLevel";
    }
}
