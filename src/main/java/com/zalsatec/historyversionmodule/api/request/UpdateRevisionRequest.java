/*
 * Builds a POST to revisions/update that sets or clears the milestone mark on one revision of a
 * file, identified by neid, rev and nsid.
 */
package com.zalsatec.historyversionmodule.api.request;

import com.zalsatec.basehttp.BaseRequest;
import com.zalsatec.baselibrary.util.ParamKeys;
import com.zalsatec.baselibrary.util.common.StringUtils;
import com.zalsatec.sdklibrary.network.HttpService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class UpdateRevisionRequest extends BaseRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public HttpService.TYPE getMethodType() {
        return HttpService.TYPE.POST;
    }

    /**
     * A non-empty markName sends milestone=1, while null or empty sends 0 to clear the mark; for
     * example "Release draft" gives milestone=1 with that text as milestone_desc, and "" gives
     * milestone=0. milestone_desc is sent in both cases.
     */
    public void setParams(long neid, String rev, String markName, String nsid) {
        if (PatchProxy.proxy(new Object[]{new Long(neid), rev, markName, nsid}, this, changeQuickRedirect, false, 6070, new Class[]{Long.TYPE, String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        addParam("neid", neid);
        addParam("rev", rev);
        addParam("op", "op_milestone");
        if (StringUtils.isEmpty(markName)) {
            addParam("milestone", 0);
        } else {
            addParam("milestone", 1);
        }
        addParam("milestone_desc", markName);
        addParam(ParamKeys.nsidKey, nsid);
    }

    @Override
    public String getPath() {
        return "revisions/update";
    }
}
