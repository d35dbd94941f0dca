/*
 * Builds a POST to trackstatistics/track/create that sends a batch of track records tagged with a
 * fixed app name and the current account and user.
 */
package com.zalsatec.baseapi.request;

import com.zalsatec.basehttp.BaseRequestV5;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.basemodel.TrackCreateModel;
import com.zalsatec.sdklibrary.network.HttpService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class TrackCreateRequest extends BaseRequestV5 {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public HttpService.TYPE getMethodType() {
        return HttpService.TYPE.POST;
    }

    /**
     * The whole list is added as one value under trackData. accountId and uid come from static
     * ContextBase fields read at call time, so those fields must be set before this runs.
     */
    public void setParam(List<TrackCreateModel> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 1168, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        addParam("trackData", list);
        addParam("app", "EXAMPLE_APP");
        addParam("accountId", ContextBase.accountId);
        addParam("uid", ContextBase.userId);
    }

    @Override
    public String getPath() {
        return "trackstatistics/track/create";
    }
}
