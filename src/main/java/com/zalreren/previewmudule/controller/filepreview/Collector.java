package com.zalreren.previewmudule.controller.filepreview;

/**
 * A preview screen that can be collected into the floating window: collect() closes it once the
 * collapse animation is over, destroy() frees what it still holds (its web view).
 */
public interface Collector {
    void collect();

    void destroy();
}
