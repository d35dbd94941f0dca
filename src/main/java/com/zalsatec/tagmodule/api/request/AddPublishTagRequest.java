/*
 * Builds a POST to approval_file/tag from three values set in setParams: a comma-joined list of
 * ids, an approval id and a tags string.
 */
package com.zalsatec.tagmodule.api.request;

import com.zalsatec.basehttp.BaseRequest;
import com.zalsatec.baselibrary.util.ParamKeys;
import com.zalsatec.sdklibrary.network.HttpService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class AddPublishTagRequest extends BaseRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public HttpService.TYPE getMethodType() {
        return HttpService.TYPE.POST;
    }

    public void setParams(List<Long> taskNeids, long approvalId, String tags) {
        if (!PatchProxy.proxy(new Object[]{taskNeids, new Long(approvalId), tags}, this, changeQuickRedirect, false, 7843, new Class[]{List.class, Long.TYPE, String.class}, Void.TYPE).isSupported) {
            StringBuilder builder = new StringBuilder();
            // Joins the ids with commas and no trailing comma. For example, [3, 7, 9] gives
            // "3,7,9", a single id gives just that id, and an empty list gives an empty string.
            for (int i = 0; i < taskNeids.size(); i++) {
                builder.append(taskNeids.get(i));
                if (i != taskNeids.size() - 1) {
                    builder.append(",");
                }
            }
            addParam(ParamKeys.nepidsKey, builder.toString());
            addParam("approvel_id", approvalId);
            addParam(ParamKeys.tagsKey, tags);
        }
    }

    @Override
    public String getPath() {
        return "approval_file/tag";
    }
}
