/*
 * Sends one click-log record to the server and logs the action when the reply status is 200. The
 * static helper builds a SaveClickLogRouterRequest from its four arguments and hands it to
 * RequestManager.requestObject with an anonymous callback. It returns without waiting, and the
 * callback reads only the captured action string.
 */
package com.zalsatec.searchmodule.sort;

import com.alibaba.fastjson.JSONObject;
import com.zalsatec.basehttp.JsonObjectCallback;
import com.zalsatec.basehttp.RequestManager;
import com.zalsatec.baselibrary.util.Logger;
import com.zalsatec.searchmodule.api.request.SaveClickLogRouterRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ClickLogHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void saveClickLog(long timestamp, final String userId, final String action, final String objectId) {
        // When the installed redirect reports the call as supported, the redirect has handled it
        // and no request is built or sent.
        if (PatchProxy.proxy(new Object[]{new Long(timestamp), userId, action, objectId}, null, changeQuickRedirect, true, 7228,
                new Class[]{Long.TYPE, String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        SaveClickLogRouterRequest request = new SaveClickLogRouterRequest();
        request.setParams(timestamp, userId, action, objectId);
        RequestManager.requestObject(request, new JsonObjectCallback<JSONObject>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResult(int status, org.json.JSONObject headers) {
                if (PatchProxy.proxy(new Object[]{new Integer(status), headers}, this, changeQuickRedirect, false, 7229,
                        new Class[]{Integer.TYPE, org.json.JSONObject.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Only status 200 produces a log line under the tag searchAction. Any other status
                // is dropped with no retry.
                if (status == 200) {
                    Logger.error("searchAction", "action:" + action);
                }
            }
        });
    }
}
