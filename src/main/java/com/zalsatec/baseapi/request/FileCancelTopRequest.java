/*
 * Declares a POST to top/list/topcancel that clears a pinned mark; callers supply the parameters.
 */
package com.zalsatec.baseapi.request;

import com.zalsatec.basehttp.BaseRequest;
import com.zalsatec.sdklibrary.network.HttpService;
import com.meituan.robust.ChangeQuickRedirect;

import org.json.JSONObject;

/**
 * 取消置顶标记
 */

public class FileCancelTopRequest extends BaseRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Callback carrying an int code and an org.json JSONObject, not the fastjson type used
     * elsewhere.
     */
    public interface CancelTopCallback {
        void onResult(int code, JSONObject response);
    }

    @Override
    public HttpService.TYPE getMethodType() {
        return HttpService.TYPE.POST;
    }

    @Override
    public String getPath() {
        return "top/list/topcancel";
    }
}
