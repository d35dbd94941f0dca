/*
 * Holds the settings a BlobManager shares with its handlers: error handler, temp file service,
 * memory limits, buffer size and the eager-download flag. Both services are required and fixed at
 * construction, while the limits and the flag can be changed afterwards.
 */
package com.aspose.slides.internal.blob;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.runtime.TypeHelper;

public class BlobOptions {
    public static final BlobOptions DEFAULT = new BlobOptions(new TempFileService());

    private final ErrorHandler errorHandler;
    private final TempFileProvider tempFileService;

    /**
     * This value, 1073741824 (2^30), is the ceiling that fitsInMemory compares the summed handler
     * lengths plus a new size against.
     */
    private long totalMemoryLimit = TypeHelper.toUInt64(1073741824, 9);
    private long memoryBlobLimit = TypeHelper.toUInt64(52428800, 9);
    private long defaultBufferSize = StreamUtils.DEFAULT_BUFFER_SIZE;
    /**
     * False for new instances; only DEFAULT turns it on, in the static block.
     */
    private boolean downloadInMemory;

    static {
        DEFAULT.setDownloadInMemory(true);
    }

    public BlobOptions(ErrorHandler errorHandler, TempFileProvider tempFileService) {
        if (errorHandler == null) {
            throw new ArgumentNullException("errorHandler");
        }

        if (tempFileService == null) {
            throw new ArgumentNullException("tempFileService");
        }

        this.errorHandler = errorHandler;
        this.tempFileService = tempFileService;
    }

    /**
     * Uses a new BlobLogger as its error handler.
     */
    public BlobOptions(TempFileProvider tempFileService) {
        if (tempFileService == null) {
            throw new ArgumentNullException("tempFileService");
        }

        this.errorHandler = new BlobLogger();
        this.tempFileService = tempFileService;
    }

    public final TempFileProvider getTempFileService() {
        return tempFileService;
    }

    public final long getMemoryBlobLimit() {
        return memoryBlobLimit;
    }

    public final void setMemoryBlobLimit(long value) {
        memoryBlobLimit = value;
    }

    public final ErrorHandler getErrorHandler() {
        return errorHandler;
    }

    public final long getBufferSize() {
        return defaultBufferSize;
    }

    public final boolean isDownloadInMemory() {
        return downloadInMemory;
    }

    public final void setDownloadInMemory(boolean value) {
        downloadInMemory = value;
    }

    public final long getTotalMemoryLimit() {
        return totalMemoryLimit;
    }

    public final void setTotalMemoryLimit(long value) {
        totalMemoryLimit = value;
    }
}
