/*
 * Builds the POST request that adds files to an approval in one batch. setParams puts three form
 * parameters on the base request: the approval id, the source neids joined with commas, and a JSON
 * array of neid/nsid pairs built by hand.
 */
package com.zalsatec.filepublishmodule.api.request;

import com.zalsatec.basehttp.BaseRequest;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.util.ParamKeys;
import com.zalsatec.sdklibrary.network.HttpService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * 企业文件分享，批量添加发布文件
 */
public class AddBoxFileRequest extends BaseRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public HttpService.TYPE getMethodType() {
        return HttpService.TYPE.POST;
    }

    @Override
    public String getPath() {
        return "approval_file/file/add";
    }

    public void setParams(long approvalId, List<Long> neids, List<FileEntity> files) {
        // When the hot-patch proxy reports the call as supported, the patched code has run instead
        // and no parameters are added here.
        if (PatchProxy.proxy(new Object[]{approvalId, neids, files}, this, changeQuickRedirect, false, 5800, new Class[]{Long.TYPE, List.class, List.class}, Void.TYPE).isSupported) {
            return;
        }
        this.addParam(ParamKeys.approvalIdKey, approvalId);
        StringBuilder sb = new StringBuilder();
        // Joins without a trailing comma, e.g. neids [3, 7, 9] become "3,7,9"; an empty list gives
        // an empty string.
        for (int i = 0; i < neids.size(); i++) {
            sb.append(neids.get(i));
            if (i != neids.size() - 1) {
                sb.append(",");
            }
        }
        this.addParam(ParamKeys.sourceNeidsKey, sb.toString());
        StringBuilder neidJson = new StringBuilder("[");
        for (FileEntity entity : files) {
            // neid is written as a quoted string and nsid as a bare value, with no escaping of
            // either.
            neidJson.append("{\"neid\":\"").append(entity.neid).append("\",")
                    .append("\"nsid\":").append(entity.nsid).append("},");
        }
        // Removes the comma after the last object; with no files only "[" is present, so the
        // result is "[]".
        if (neidJson.length() > 1) {
            neidJson.setLength(neidJson.length() - 1);
        }
        neidJson.append("]");
        this.addParam("neidJson", neidJson.toString());
    }
}
