/*
 * Holds request options copied from a RequestConfigBuilder, whose public fields carry the defaults
 * and may be changed before build().
 */
package com.zalsatec.sdklibrary.network;

public class RequestConfig {
    public boolean enabled;
    public int retryCount;
    public int retryInterval;
    public int maxConnections;

    public RequestConfig(RequestConfigBuilder builder) {
        enabled = builder.enabled;
        retryCount = builder.retryCount;
        retryInterval = builder.retryInterval;
        maxConnections = builder.maxConnections;
    }

    public static final class RequestConfigBuilder {
        public boolean enabled = true;
        public int retryCount = 0;
        public int retryInterval = 0;
        public int maxConnections = 25;
        /**
         * threadCount and both timeouts stay on the builder, because the constructor copies only
         * enabled, the retry fields and maxConnections.
         */
        public int threadCount = 2;
        public long connectTimeout = 2;
        public long readTimeout = 2;


        public RequestConfigBuilder() {
            // Empty Constructor
        }

        public RequestConfig build() {
            return new RequestConfig(this);
        }
    }
}
