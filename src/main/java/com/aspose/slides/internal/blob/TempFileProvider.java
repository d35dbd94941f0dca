package com.aspose.slides.internal.blob;

import com.aspose.slides.ms.System.IDisposable;

/**
 * Hands out paths for temp files in a directory it owns once init has succeeded; dispose
 * removes the directory.
 */
public interface TempFileProvider extends IDisposable {
    void init();

    boolean getInitialized();

    String getNextTempFilePath();
}
