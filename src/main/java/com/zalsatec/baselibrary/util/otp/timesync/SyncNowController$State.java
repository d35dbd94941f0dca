/*
 * Defines the three progress states of a sync-now run: not started, in progress, and done.
 */
package com.zalsatec.baselibrary.util.otp.timesync;

import com.meituan.robust.ChangeQuickRedirect;

public enum SyncNowController$State {
    NOT_STARTED,
    IN_PROGRESS,
    DONE;

    public static ChangeQuickRedirect changeQuickRedirect;
}
