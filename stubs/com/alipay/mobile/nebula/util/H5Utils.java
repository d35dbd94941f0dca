/* Stand-in for the mPaaS Nebula container's utilities (com.alipay.mobile.nebula.util.H5Utils), not served by any registry. */
package com.alipay.mobile.nebula.util;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class H5Utils {
    private static final Map<String, ExecutorService> EXECUTORS = new ConcurrentHashMap<>();

    /**
     * The container's background executor of the given kind ("NORMAL", ...): one cached thread
     * pool per kind, made on first use.
     */
    public static Executor getExecutor(String type) {
        return EXECUTORS.computeIfAbsent(type, t -> Executors.newCachedThreadPool());
    }
}
