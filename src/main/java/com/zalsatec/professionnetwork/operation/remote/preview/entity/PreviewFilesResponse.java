/*
 * Serializable holder for four string fields that describe a file preview, with a toString that
 * labels each one.
 */
package com.zalsatec.professionnetwork.operation.remote.preview.entity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;

public class PreviewFilesResponse implements Serializable {
    private static final long serialVersionUID = -848859439196387045L;
    public String previewType;
    public String fileType;
    public String showDetail;
    public String statUrl;
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public String toString() {
        // If a patch handles this call, its string is returned instead of the one built below.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5490, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Fields are joined in the order previewType, fileType, showDetail, statUrl, and a null
        // value prints as "null".
        return "previewType: " + previewType +
                "fileType: " + fileType + "showDetail: " + showDetail + "statUrl: " + statUrl;
    }
}
