package com.zalsatec.api.request;

import com.zalsatec.basehttp.BaseRequest;
import com.zalsatec.sdklibrary.network.HttpService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DownLoadPrivilegeRequest extends BaseRequest {

    public static final String DOWNLOAD_PRIVILEGE_ERROR = "403";

    public static final int TYPE_CHECK = 1;
    public static final int TYPE_MODIFY = 2;
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * When type is 1 (TYPE_CHECK), this adds equipment and pathType, and adds login only when
     * withLogin is true. Any other type, including TYPE_MODIFY, ignores withLogin and sends popup
     * and login as false.
     */
    public void setParams(int type, boolean withLogin) {
        Object boxedType = Integer.valueOf(type);
        Byte boxedFlag = Byte.valueOf(withLogin ? (byte) 1 : (byte) 0);
        if (PatchProxy.proxy(new Object[]{boxedType, boxedFlag}, this, changeQuickRedirect, false, 106, new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (TYPE_CHECK == type) {
            if (withLogin) {
                addParam("login", true);
            }
            addParam("equipment", "android");
            addParam("pathType", "ent");
            return;
        }
        addParam("popup", Boolean.FALSE);
        addParam("login", Boolean.FALSE);
    }

    @Override
    public String getPath() {
        return "console/policy/download/privilege";
    }

    @Override
    public HttpService.TYPE getMethodType() {
        return HttpService.TYPE.GET;
    }
}
