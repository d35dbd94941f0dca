/*
 * Builds a POST to intelligentrec/file/show that fetches one page of recommended-file content for
 * a source file. A supported patch can replace setParams.
 */
package com.zalsatec.searchmodule.api.request;

import com.zalsatec.basehttp.BaseRequestV5;
import com.zalsatec.sdklibrary.network.HttpService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 文档推荐关联档内容信息表.
 */
public class IntelligentFileShowRequest extends BaseRequestV5 {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public HttpService.TYPE getMethodType() {
        return HttpService.TYPE.POST;
    }

    @Override
    public String getPath() {
        return "intelligentrec/file/show";
    }

    /**
     * 文档推荐关联档内容信息表请求参数.
     *
     * @param neid          neid
     * @param nsid          nsid
     * @param transactionId 推荐策略标识
     * @param offset        从第几条数据开始获取
     * @param limit         数量
     */
    public void setParams(long neid, String nsid, String transactionId, int offset, int limit) {
        if (PatchProxy.proxy(new Object[]{new Long(neid), nsid, transactionId, new Integer(offset), new Integer(limit)}, this, changeQuickRedirect, false, 7092, new Class[]{Long.TYPE, String.class, String.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // All six keys are always added. offset and limit select the page: offset 20 with limit 10
        // asks for up to ten entries starting at position 20. currentDir is fixed to false, as in
        // the get request.
        addParam("neid", neid);
        addParam("nsid", nsid);
        addParam("transactionId", transactionId);
        addParam("offset", offset);
        addParam("limit", limit);
        addParam("currentDir", false);
    }
}
