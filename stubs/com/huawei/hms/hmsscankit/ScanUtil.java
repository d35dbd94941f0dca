/*
 * Stand-in for com.huawei.hms.hmsscankit.ScanUtil (HMS Scan Kit, not served by any registry):
 * opens the scan screen for a result; the screen answers RESULT_OK with the decoded HmsScan under
 * "SCAN_RESULT", or RESULT_CANCELED.
 */
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.content.Intent;

import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;

public class ScanUtil {
    private ScanUtil() {
    }

    public static int startScan(Activity activity, int requestCode, HmsScanAnalyzerOptions options) {
        activity.startActivityForResult(new Intent(activity, ScanKitActivity.class), requestCode);
        return 0;
    }
}
