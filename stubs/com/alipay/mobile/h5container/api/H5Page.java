/* Stand-in for the mPaaS Nebula container's page (com.alipay.mobile.h5container.api.H5Page), not served by any registry. */
package com.alipay.mobile.h5container.api;

import android.os.Bundle;

/**
 * A page of the container, opened with its start parameters (appId, parentAppId ...).
 */
public class H5Page {
    private final Bundle params;

    public H5Page(Bundle params) {
        this.params = params;
    }

    public Bundle getParams() {
        return params;
    }
}
