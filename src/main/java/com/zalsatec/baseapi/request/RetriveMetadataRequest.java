/*
 * GET of a file or folder's metadata. setParams stores the entity's path and adds its path_type,
 * and getPath encodes that path with StringUtils.encodePath behind metadata/databox/. The path
 * lives in mUrlPath, which setUrlPath can also set directly.
 */
package com.zalsatec.baseapi.request;

import com.zalsatec.basehttp.BaseRequest;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.util.common.StringUtils;
import com.zalsatec.sdklibrary.network.HttpService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 用于获取文件或文件夹元信息
 */

public class RetriveMetadataRequest extends BaseRequest {

    public static ChangeQuickRedirect changeQuickRedirect;

    private String mUrlPath;

    @Override
    public HttpService.TYPE getMethodType() {
        return HttpService.TYPE.GET;
    }

    @Override
    public String getPath() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1161, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else {
            // Unless a patch returns its own path, the encoded stored path is appended; if neither
            // setParams nor setUrlPath ran, a null mUrlPath is what reaches encodePath.
            return "metadata/databox/" + StringUtils.encodePath(this.getUrlPath());
        }
    }

    public String getUrlPath() {
        return this.mUrlPath;
    }

    public void setParams(FileEntity file) {
        if (PatchProxy.proxy(new Object[]{file}, this, changeQuickRedirect, false, 1162, new Class[]{FileEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        // The path travels in the URL, not as a parameter, while path_type is sent as a parameter;
        // a null file throws NullPointerException here.
        this.setUrlPath(file.path);
        this.addParam("path_type", file.pathType);

    }

    public void setUrlPath(String path) {
        this.mUrlPath = path;
    }
}
