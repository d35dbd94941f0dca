/*
 * Sends blob errors and warnings to the debug warning log, each message prefixed with a tag naming
 * its severity.
 */
package com.aspose.slides.internal.blob;

import com.aspose.slides.internal.diagnostics.Debug;
import com.aspose.slides.ms.System.StringExtensions;

public final class BlobLogger implements ErrorHandler {
    @Override
    public final void logError(String msg) {
        // Errors go to the same warning channel as warnings; only the tag in the text tells them
        // apart.
        Debug.logWarning(StringExtensions.format("[ERROR: BlobManager] : {0}", msg));
    }

    @Override
    public final void logWarning(String msg) {
        Debug.logWarning(StringExtensions.format("[WARNING: BlobManager] : {0}", msg));
    }
}
