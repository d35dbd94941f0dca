/* Stand-in for the mPaaS Nebula container's event (com.alipay.mobile.h5container.api.H5Event), not served by any registry. */
package com.alipay.mobile.h5container.api;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;

/**
 * One JavaScript bridge call: its action, its parameters, the page it came from and the page's
 * activity.
 */
public class H5Event {
    private final String action;
    private final H5Page page;
    private final Activity activity;
    private final JSONObject param;

    public H5Event(String action, H5Page page, Activity activity) {
        this(action, new JSONObject(), page, activity);
    }

    public H5Event(String action, JSONObject param, H5Page page, Activity activity) {
        this.action = action;
        this.param = param;
        this.page = page;
        this.activity = activity;
    }

    public String getAction() {
        return action;
    }

    public H5Page getH5page() {
        return page;
    }

    public Activity getActivity() {
        return activity;
    }

    public JSONObject getParam() {
        return param;
    }
}
