/*
 * Builds a POST to intelligentrec/file/report that reports a click on a recommended file, with
 * neid, nsid and transactionId taken from setParams.
 */
package com.zalsatec.searchmodule.api.request;

import com.zalsatec.basehttp.BaseRequestV5;
import com.zalsatec.sdklibrary.network.HttpService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 文档关联档点击上报服务 API.
 */
public class IntelligentFileReportRequest extends BaseRequestV5 {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public HttpService.TYPE getMethodType() {
        return HttpService.TYPE.POST;
    }

    @Override
    public String getPath() {
        return "intelligentrec/file/report";
    }


    /**
     * 文档关联档点击上报服务.
     *
     * @param neid          需要进行推荐的文件及 neid
     * @param nsid          需要进行推荐的文件及 nsid
     * @param transactionId 当前文档推荐策略标识
     */
    public void setParams(long neid, String nsid, String transactionId) {
        // When a patch reports isSupported it has handled the call, and none of the keys below are
        // added.
        if (PatchProxy.proxy(new Object[]{new Long(neid), nsid, transactionId}, this, changeQuickRedirect, false, 7091, new Class[]{Long.TYPE, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // All three keys are added as given, with no check for null or empty values.
        addParam("neid", neid);
        addParam("nsid", nsid);
        addParam("transactionId", transactionId);
    }
}
