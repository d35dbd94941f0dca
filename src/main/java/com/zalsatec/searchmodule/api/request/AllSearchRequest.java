/*
 * Describes a POST request to the fts_search path and fills in its parameters for two kinds of
 * search. setGroupFileSearchParams sends only the location fields of the FileEntity that are set,
 * plus the query, the full-text flag, the analysis flag, the offset and the transaction id.
 * setParams sends every location field, set or not. Both setters write into the parameter set
 * inherited from BaseRequest through addParam, and each first lets a supported patch replace its
 * body.
 */
package com.zalsatec.searchmodule.api.request;

import android.text.TextUtils;

import com.zalsatec.basehttp.BaseRequest;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.sdklibrary.network.HttpService;
import com.zalsatec.searchmodule.params.SearchParams;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 搜索(主要为群组内搜索,全局搜索等).
 */
public class AllSearchRequest extends BaseRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public HttpService.TYPE getMethodType() {
        return HttpService.TYPE.POST;
    }

    @Override
    public String getPath() {
        return "fts_search";
    }


    /**
     * Builds the parameters for a search inside a group or folder. fileEntity must not be null
     * because its fields are read directly. searchContent is sent under the with_fts key and
     * adfsRequest under analyze_mscspace_neid. query, offset and transactionId are always added,
     * even when they are null.
     */
    public void setGroupFileSearchParams(FileEntity fileEntity, String query, long offset, boolean searchContent, boolean adfsRequest, String transactionId) {

        if (PatchProxy.proxy(new Object[]{fileEntity, query, new Long(offset), new Byte(searchContent
                ? (byte) 1 : 0), new Byte(adfsRequest ? (byte) 1 : 0), transactionId}, this, changeQuickRedirect, false, 7089, new Class[]{FileEntity.class, String.class, Long.TYPE, Boolean.TYPE, Boolean.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }

        // A neid of -1 counts as "no node" and is left out. TextUtils.isEmpty treats both null and
        // "" as empty, so for example neid -1 with nsid "" adds neither key.
        if (fileEntity.neid != -1) {
            addParam(SearchParams.NEID, fileEntity.neid);
        }
        if (!TextUtils.isEmpty(fileEntity.nsid)) {
            addParam(SearchParams.NSID, fileEntity.nsid);
        }
        if (!TextUtils.isEmpty(fileEntity.pathType)) {
            addParam(SearchParams.PATH_TYPE, fileEntity.pathType);
        }
        if (!TextUtils.isEmpty(fileEntity.prefix_neid)) {
            addParam(SearchParams.PREFIX_NEID, fileEntity.prefix_neid);
        }
        if (!TextUtils.isEmpty(fileEntity.from)) {
            addParam(SearchParams.FROM, fileEntity.from);
        }
        addParam(SearchParams.QUERY, query);
        addParam(SearchParams.WITH_FTS, searchContent);
        addParam(SearchParams.ANALYZE_MSCSPACE_NEID, adfsRequest);
        addParam(SearchParams.OFFSET, offset);
        addParam(SearchParams.TRANSACTION_ID, transactionId);
    }

    /**
     * 设置全局搜索请求参数.
     *
     * @param fileEntity    fileEntity
     * @param query         搜索关键词
     * @param offset        偏移量
     * @param searchContent 是否全文搜索
     * @param analyze_query 推荐策略标识
     */
    public void setParams(FileEntity fileEntity, String query, long offset, boolean searchContent, String analyze_query) {
        if (PatchProxy.proxy(new Object[]{fileEntity, query, new Long(offset), new Byte(searchContent
                ? (byte) 1 : 0), analyze_query}, this, changeQuickRedirect,
                false, 7088, new Class[]{FileEntity.class, String.class, Long.TYPE,
                        Boolean.TYPE, String.class}, Void.TYPE)
                .isSupported) {
            return;
        }
        // Unlike setGroupFileSearchParams, this sends every FileEntity field, including path, a
        // neid of -1, and null or empty strings. analyze_query is sent under the transactionId
        // key, and no analyze_mscspace_neid flag is added. Each addParam returns an object on
        // which the next call is chained.
        addParam(SearchParams.PATH, fileEntity.path).addParam(SearchParams.NEID, fileEntity.neid).addParam(SearchParams.NSID, fileEntity.nsid).addParam(SearchParams.PATH_TYPE, fileEntity.pathType).addParam(SearchParams.PREFIX_NEID, fileEntity.prefix_neid).addParam(SearchParams.FROM, fileEntity.from).addParam(SearchParams.WITH_FTS, searchContent).addParam(SearchParams.QUERY, query).addParam(SearchParams.OFFSET, offset).addParam(SearchParams.TRANSACTION_ID, analyze_query);
    }
}
