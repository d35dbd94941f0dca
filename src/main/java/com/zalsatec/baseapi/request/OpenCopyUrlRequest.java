/*
 * GET that opens a file reference by code: the constructor stores the code, getPath appends it to
 * file_refer/access/, and setParams adds the nsid parameter under the shared ParamKeys name.
 */
package com.zalsatec.baseapi.request;

import com.zalsatec.basehttp.BaseRequest;
import com.zalsatec.baselibrary.util.ParamKeys;
import com.zalsatec.sdklibrary.network.HttpService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class OpenCopyUrlRequest extends BaseRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String code;

    @Override
    public HttpService.TYPE getMethodType() {
        return HttpService.TYPE.GET;
    }

    public OpenCopyUrlRequest(String code) {
        this.code = code;
    }

    @Override
    public String getPath() {
        // A patch may supply the whole path; otherwise the code is appended as is, without
        // encoding, so code abc gives file_refer/access/abc and a null code gives
        // file_refer/access/null.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1156, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else {
            return "file_refer/access/" + this.code;
        }
    }

    public void setParams(String nsid) {
        if (PatchProxy.proxy(new Object[]{nsid}, this, changeQuickRedirect, false, 1157, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        addParam(ParamKeys.nsidKey, nsid);
    }
}
