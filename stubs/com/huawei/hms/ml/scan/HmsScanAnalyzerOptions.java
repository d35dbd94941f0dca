/*
 * Stand-in for com.huawei.hms.ml.scan.HmsScanAnalyzerOptions (HMS Scan Kit, not served by any
 * registry): the scan options the app builds; it builds them with no setting changed, so all
 * code formats are read.
 */
package com.huawei.hms.ml.scan;

public class HmsScanAnalyzerOptions {
    private HmsScanAnalyzerOptions() {
    }

    public static class Creator {
        public HmsScanAnalyzerOptions create() {
            return new HmsScanAnalyzerOptions();
        }
    }
}
