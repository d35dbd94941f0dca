/*
 * Creates a new file inside a folder by POST to an absolute URL built from the server config.
 * setParams must run first, copying the parent folder's identity plus the file name and type;
 * useFullUrl returns true to match getPath's absolute address.
 */
package com.zalsatec.baseapi.request;

import com.zalsatec.basehttp.BaseRequest;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.util.common.ServerConfig;
import com.zalsatec.sdklibrary.network.HttpService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 新建文件
 */

public class CreateOfficeFileRequest extends BaseRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public HttpService.TYPE getMethodType() {
        return HttpService.TYPE.POST;
    }

    /**
     * The query carries the account and user ids read from ContextBase at call time, plus the
     * millisecond clock under "_", so each call yields a different URL.
     */
    @Override
    public String getPath() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1121, new Class[0],
                String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return ServerConfig
                .getInstance()
                .getMasterURIForVersion()
                .concat("/fileops/create_file/databox") + "?account_id="
                + ContextBase.accountId + "&uid="
                + ContextBase.userId + "&_=" + System.currentTimeMillis();
    }

    public void setParams(FileEntity parent, String fileName, String fileType) {
        if (PatchProxy.proxy(new Object[]{parent, fileName, fileType}, this, changeQuickRedirect, false, 1122,
                new Class[]{FileEntity.class, String.class, String.class}, void.class).isSupported) {
            return;
        }

        addParam("path_type", parent.pathType);
        addParam("disable_rename", false);
        addParam("dc_id", "");
        addParam("file_type", fileType);
        addParam("from", parent.from);
        addParam("prefix_neid", parent.prefix_neid);
        // The path joins name and extension under a leading slash: fileName "report" with fileType
        // "docx" gives "/report.docx".
        addParam("filePath", "/" + fileName + "." + fileType);
        addParam("nsid", parent.nsid);
        addParam("pid", parent.neid);
    }

    @Override
    public boolean useFullUrl() {
        return true;
    }

}
