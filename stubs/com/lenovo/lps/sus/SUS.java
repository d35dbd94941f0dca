// Stand-in for the Lenovo update SDK (com.lenovo.lps.sus, "SUS"), which no registry serves.
// The app calls only SUS.finish() (MainActivity.onDestroy): it ends the SDK's update session.
// The app starts no session of its own (AppConstants.autoCheckUpdate is off), so finish() only
// marks the session ended.
package com.lenovo.lps.sus;

public class SUS {
    private static volatile boolean finished;

    /** Ends the update session: a later update check would have to start a new one. */
    public static void finish() {
        finished = true;
    }
}
