/*
 * Prepares a GET to dl_router/databox for downloading a file. setParams copies the file's
 * identity, revision and path fields, and for CAD files also adds a preview operation with a
 * time-based signature; the entity is kept in a field.
 */
package com.zalsatec.baseapi.request;

import com.zalsatec.basehttp.BaseRequest;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.util.FileHashUtils;
import com.zalsatec.baselibrary.util.FileTypeUtils;
import com.zalsatec.sdklibrary.network.HttpService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 文件下载
 */

public class DownLoadRouterRequest extends BaseRequest {
    public static ChangeQuickRedirect changeQuickRedirect;


    @Override
    public HttpService.TYPE getMethodType() {
        return HttpService.TYPE.GET;
    }

    /**
     * Set by setParams to the entity it was given.
     */
    private FileEntity fileInfo;

    public void setParams(FileEntity fileInfo, String confirm) {
        if (PatchProxy.proxy(new Object[]{fileInfo, confirm}, this, changeQuickRedirect, false, 1132,
                new Class[]{FileEntity.class, String.class}, void.class).isSupported) {
            return;
        }

        this.fileInfo = fileInfo;
        String nsid = fileInfo.nsid;
        long neid = fileInfo.neid;
        String path = fileInfo.path;
        String path_type = fileInfo.pathType;
        String rev = fileInfo.rev;
        String from = fileInfo.from;
        String prefix_neid = fileInfo.prefix_neid;

        // CAD 文件预览需要带时间戳签名
        if (FileTypeUtils.isCadExtension(path)) {
            long timestamp = System.currentTimeMillis();
            // The signature input is timestamp_neid_userId_exampledrive hashed with MD5: at
            // timestamp 1000, neid 42 and user 7 it hashes "1000_42_7_exampledrive".
            String ciphertext = neid + "_" + ContextBase.userId + "_exampledrive";
            String plaintext = timestamp + "_" + ciphertext;
            String checksign = FileHashUtils.md5(plaintext);
            // The timestamp sent is the same millisecond value that was hashed, since both come
            // from one clock read.
            addParam("timestamp", timestamp)
                    .addParam("checksign", checksign)
                    .addParam("op", "preview");
        }
        // probe is fixed at 1 and confirm is passed through unchanged from the caller.
        addParam("path_type", path_type)
                .addParam("rev", rev)
                .addParam("from", from)
                .addParam("neid", neid)
                .addParam("nsid", nsid)
                .addParam("prefix_neid", prefix_neid)
                .addParam("confirm", confirm)
                .addParam("probe", 1);
    }

    @Override
    public String getPath() {

        return "dl_router/databox";
    }
}
