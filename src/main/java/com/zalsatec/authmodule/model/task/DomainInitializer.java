/*
 * Fetches the content server's protocol and domain with RegionGetRequest and stores them in
 * ServerConfig. If no usable reply arrives, it schedules itself again every 3 seconds through its
 * Handler until one does.
 */
package com.zalsatec.authmodule.model.task;

import android.os.Handler;

import com.alibaba.fastjson.JSONObject;
import com.zalsatec.authmodule.api.request.RegionGetRequest;
import com.zalsatec.baselibrary.util.common.ServerConfig;
import com.zalsatec.basehttp.JsonObjectCallback;
import com.zalsatec.basehttp.RequestManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DomainInitializer implements Runnable {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Only the response callback sets this, and once true it stops further retries.
     */
    private boolean domainReady = false;
    /**
     * Handler() binds to the Looper of the thread that builds this object, so that thread needs a
     * Looper, and retried runs execute on it.
     */
    Handler handler = new Handler();

    @Override public void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1056,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }

        RequestManager.requestObject(new RegionGetRequest(), new JsonObjectCallback<JSONObject>() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override public void onResult(int id, org.json.JSONObject response) {
                if (PatchProxy.proxy(new Object[] { new Integer(id), response }, this,
                        changeQuickRedirect,
                        false, 1057, new Class[] { int.class, org.json.JSONObject.class },
                        Void.TYPE).isSupported) {
                    return;
                }

                // optString returns an empty string for a missing key, so a non-null reply without
                // those keys still sets the flag and stops retries.
                if (response != null) {
                    String domain = response.optString("domain");
                    String protocol = response.optString("protocol");
                    ServerConfig.getInstance().setContentURI(protocol, domain);
                    domainReady = true;
                    // Drops any retry that is already queued, so no further request goes out once
                    // the domain is known.
                    handler.removeCallbacks(DomainInitializer.this);
                }
                // retry until the domain has been received
                if (!domainReady) {
                    // Posts this same Runnable again 3000 ms later, which sends a new request.
                    handler.postDelayed(DomainInitializer.this, 3 * 1000);
                }
            }
        });
    }
}
