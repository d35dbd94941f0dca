/*
 * Builds a POST to intelligentrec/file/get that asks for files recommended from a source file.
 * setParams always adds neid, nsid, flag and a fixed currentDir of false. It adds transactionId,
 * startNeid and prefixNeid only when their conditions hold, unless a supported patch takes over
 * the call.
 */
package com.zalsatec.searchmodule.api.request;

import android.text.TextUtils;

import com.zalsatec.basehttp.BaseRequestV5;
import com.zalsatec.sdklibrary.network.HttpService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 获取用户的关联档推荐文件列表请求.
 */
public class IntelligentFileGetRequest extends BaseRequestV5 {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public HttpService.TYPE getMethodType() {
        return HttpService.TYPE.POST;
    }

    @Override
    public String getPath() {
        return "intelligentrec/file/get";
    }


    /**
     * 获取用户的关联档推荐文件请求参数.
     *
     * @param transactionId 推荐策略标识
     * @param neid          推荐来源文件 neid
     * @param nsid          推荐来源文件 nsid
     * @param startNeid     返回范围的起始 neid/文件以外覆盖
     * @param flag          文件或者 folder
     * @param prefixNeid    来源的输出或者分享的网盘neid
     * @param from          来自分享到我的还是我分享的
     */
    public void setParams(String transactionId, long neid, String nsid, String startNeid, int flag, String prefixNeid, String from) {
        if (PatchProxy.proxy(new Object[]{transactionId, new Long(neid), nsid, startNeid, new Integer(flag), prefixNeid, from}, this, changeQuickRedirect, false, 7090, new Class[]{String.class, Long.TYPE, String.class, String.class, Integer.TYPE, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null or empty transactionId is left out rather than sent blank.
        if (!TextUtils.isEmpty(transactionId)) {
            addParam("transactionId", transactionId);
        }
        addParam("neid", neid);
        addParam("nsid", nsid);
        // startNeid is sent only when it is non-empty and flag is exactly 1. With flag 0, for
        // example, a given startNeid is dropped.
        if (!TextUtils.isEmpty(startNeid) && flag == 1) {
            addParam("startNeid", startNeid);
        }
        addParam("flag", flag);
        addParam("currentDir", false);
        // TextUtils.equals returns false for a null from, so prefixNeid is added only when from is
        // exactly "share_out".
        if (TextUtils.equals(from, "share_out")) {
            addParam("prefixNeid", prefixNeid);
        }
    }
}
