/*
 * Builds a POST to folder/region/set that carries an identifier pair, a data-centre id and a fixed
 * type value.
 */
package com.zalsatec.baseapi.request;

import com.zalsatec.basehttp.BaseRequest;
import com.zalsatec.constants.ApiParams;
import com.zalsatec.sdklibrary.network.HttpService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SetDataCenterRequest extends BaseRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public HttpService.TYPE getMethodType() {
        return HttpService.TYPE.POST;
    }

    /**
     * Call this before sending. neid takes the long, nsid takes the string and the int becomes the
     * DC_ID value, while TYPE is always set to 1 whatever the arguments are.
     */
    public void setParam(long j, String str, int i) {
        if (PatchProxy.proxy(new Object[]{new Long(j), str, new Integer(i)}, this, changeQuickRedirect, false, 1165, new Class[]{Long.TYPE, String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        addParam("neid", j);
        addParam("nsid", str);
        addParam(ApiParams.DC_ID, i);
        addParam(ApiParams.TYPE, 1);
    }

    @Override
    public String getPath() {
        return "folder/region/set";
    }
}
