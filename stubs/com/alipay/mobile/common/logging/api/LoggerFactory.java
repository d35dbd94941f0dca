/* Stand-in for the mPaaS logging SDK's entry point (com.alipay.mobile.common.logging.api.LoggerFactory), not served by any registry. */
package com.alipay.mobile.common.logging.api;

/**
 * Gives the trace log (written to the Android log) and the log context.
 */
public class LoggerFactory {
    private static final TraceLogger TRACE_LOGGER = new TraceLogger();
    private static final LogContext LOG_CONTEXT = new LogContext();

    public static TraceLogger getTraceLogger() {
        return TRACE_LOGGER;
    }

    public static LogContext getLogContext() {
        return LOG_CONTEXT;
    }
}
