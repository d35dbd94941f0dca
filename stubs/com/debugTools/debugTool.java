// Stand-in for the CAD viewer SDK's debug logger (com.debugTools.debugTool), which no registry
// serves: the one call the SDK wrappers make, an info line to the Android log.
package com.debugTools;

import android.util.Log;

public class debugTool {

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
