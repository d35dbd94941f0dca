/* Stand-in for the mPaaS Nebula container's plugin base (com.alipay.mobile.h5container.api.H5SimplePlugin), not served by any registry. */
package com.alipay.mobile.h5container.api;

/**
 * A bridge plugin: onPrepare registers the actions it takes, handleEvent answers one call and
 * says whether it took it. The plugin keeps the filter its actions were registered in.
 */
public abstract class H5SimplePlugin {
    protected H5EventFilter filter;

    public abstract boolean handleEvent(H5Event event, H5BridgeContext context);

    public void onPrepare(H5EventFilter filter) {
        this.filter = filter;
    }
}
