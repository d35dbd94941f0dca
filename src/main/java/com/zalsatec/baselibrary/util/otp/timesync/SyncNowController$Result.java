/*
 * Defines the four outcomes a sync-now run can end with: time corrected, already correct,
 * cancelled by the user, or a connectivity error.
 */
package com.zalsatec.baselibrary.util.otp.timesync;

import com.meituan.robust.ChangeQuickRedirect;

public enum SyncNowController$Result {
    TIME_CORRECTED,
    TIME_ALREADY_CORRECT,
    CANCELLED_BY_USER,
    ERROR_CONNECTIVITY_ISSUE;

    public static ChangeQuickRedirect changeQuickRedirect;
}
