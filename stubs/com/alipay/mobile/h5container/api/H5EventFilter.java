/* Stand-in for the mPaaS Nebula container's event filter (com.alipay.mobile.h5container.api.H5EventFilter), not served by any registry. */
package com.alipay.mobile.h5container.api;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The actions a plugin asks for in onPrepare; only these reach its handleEvent.
 */
public class H5EventFilter {
    private final Set<String> actions = new LinkedHashSet<>();

    public void addAction(String action) {
        actions.add(action);
    }
}
