/*
 * Builds a POST that creates a package task for a list of entries. setParams must run first. It
 * stores the entries, destination, mode and password, and adds the destination and password as
 * body params at once. getPath later builds a full URL from UserSession values and the mode, plus
 * one encoded paths query pair per entry.
 */
package com.zalreren.previewmudule.api.request;

import android.text.TextUtils;

import com.zalsatec.basehttp.BaseRequest;
import com.zalsatec.baselibrary.model.RemoteFile;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.model.UserSession;
import com.zalsatec.sdklibrary.network.HttpService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

public class PkgTaskCreateRequest extends BaseRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FileEntity mDestFile;
    private List<RemoteFile> mExtractFileInfos;
    private boolean mIsExtractDownload;
    private String mPassword;

    /**
     * The destination's neid, nsid, path_type and prefix_neid are added only when a destination is
     * given. The password is added only when non-empty, so a null or empty password sends no
     * password param.
     */
    private void buildPkgTaskCreateParams() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9627, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (mDestFile != null) {
            addParam("neid", mDestFile.neid);
            addParam("nsid", mDestFile.nsid);
            addParam("path_type", mDestFile.pathType);
            addParam("prefix_neid", mDestFile.prefix_neid);
        }
        if (!TextUtils.isEmpty(mPassword)) {
            addParam("password", mPassword);
        }
    }

    @Override
    public HttpService.TYPE getMethodType() {
        return HttpService.TYPE.POST;
    }

    @Override
    public String getPath() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9625, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        String downloadPath;
        if (mIsExtractDownload) {
            downloadPath = "dl";
        } else {
            downloadPath = "extract";
        }
        // PackageExtractActivity.setExtractUrlInfo keeps the package router's host in the session's
        // token, its pkg_t in the nickname and its language in the server URL.
        UserSession config = UserSession.getInstance();
        String baseUrl = config.getToken();
        // With host h, mode true and pkg_t t, the URL starts
        // h/v2/pkg/task/create/dl?pkg_t=t&language= followed by the session's server URL.
        StringBuilder pathBuilder = new StringBuilder()
                .append(baseUrl)
                .append("/v2/pkg/task/create/")
                .append(downloadPath);

        // The query opens with ? here, so every pair added later is joined with &.
        pathBuilder.append("?pkg_t=" + config.getNickname());
        pathBuilder.append("&language=" + config.getServerUrl());

        StringBuilder builder = new StringBuilder();
        // mExtractFileInfos must already be set by setParams, and an empty list adds no paths.
        // Each path is URL-encoded as UTF-8, so /a b.txt becomes paths=%2Fa+b.txt, and two entries
        // give &paths=...&paths=....
        for (int i = 0; i < mExtractFileInfos.size(); i++) {
            try {
                builder.append("&");
                builder.append("paths");
                builder.append("=");
                String shareExtPkgPath = mExtractFileInfos.get(i).path;
                String destFileUrl = URLEncoder.encode(shareExtPkgPath, "UTF-8");
                builder.append(destFileUrl);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return pathBuilder.toString() + builder.toString();
    }

    /**
     * Call this before sending. It stores the list that getPath reads later and adds the body
     * params immediately.
     */
    public void setParams(List<RemoteFile> list, FileEntity destFile, boolean isExtractDownload, String passWord) {
        if (PatchProxy.proxy(new Object[]{list, destFile, isExtractDownload ? (byte) 1 : (byte) 0, passWord}, this, changeQuickRedirect, false, 9626, new Class[]{List.class, FileEntity.class, Boolean.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        this.mExtractFileInfos = list;
        this.mDestFile = destFile;
        this.mIsExtractDownload = isExtractDownload;
        this.mPassword = passWord;
        buildPkgTaskCreateParams();
    }

    @Override
    public boolean useFullUrl() {
        // Returns true because getPath returns a complete URL built from the session host rather
        // than a relative path.
        return true;
    }
}
