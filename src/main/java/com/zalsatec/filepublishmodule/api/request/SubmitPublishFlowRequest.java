/*
 * Builds the POST request that submits an approval for review. setParams always sends the approval
 * id and adds the reviewer comment only when there is text.
 */
package com.zalsatec.filepublishmodule.api.request;

import android.text.TextUtils;

import com.zalsatec.basehttp.BaseRequest;
import com.zalsatec.baselibrary.util.ParamKeys;
import com.zalsatec.sdklibrary.network.HttpService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 企业文件分享，提交审核请求
 */
public class SubmitPublishFlowRequest extends BaseRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public HttpService.TYPE getMethodType() {
        return HttpService.TYPE.POST;
    }

    @Override
    public String getPath() {
        return "approval_file/publish/submit";
    }

    public void setParams(long approvalId, String comment) {
        if (PatchProxy.proxy(new Object[]{approvalId, comment}, this, changeQuickRedirect, false, 5806, new Class[]{Long.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        this.addParam(ParamKeys.approvalIdKey, approvalId);
        // TextUtils.isEmpty is true for null and "", so either one leaves the comment parameter
        // out.
        if (!TextUtils.isEmpty(comment)) {
            this.addParam(ParamKeys.approvalCommentKey, comment);
        }
    }
}
