/*
 * Owns one temp directory per instance, guarded by a pid file that is held open as a lock. init
 * first sweeps the root for prefixed directories whose pid file can be opened and deletes them,
 * then creates its own directory and opens its pid file. getNextTempFilePath hands out unique
 * paths inside that directory, but only after a successful init. dispose closes the lock and
 * removes the directory, and every state change is made under one lock object.
 */
package com.aspose.slides.internal.blob;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.io.DirectoryUtil;
import com.aspose.slides.internal.io.FileStream;
import com.aspose.slides.internal.io.PathNormalizer;
import com.aspose.slides.internal.io.PathUtil;
import com.aspose.slides.ms.System.GeometryContainer;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;

public final class TempFileService implements TempFileProvider {
    private final Object lock = new Object();
    private boolean initialized = false;
    private String pidFilePath;
    /**
     * Held open from init until dispose; while this pid file is open, the stale-file sweep in
     * other instances skips this directory.
     */
    private FileStream lockStream;
    private final ErrorHandler errorHandler;
    private final TempFileInfo tempFileInfo;

    public TempFileService() {
        errorHandler = new BlobLogger();
        tempFileInfo = new DefaultTempFileInfo();
    }

    public TempFileService(ErrorHandler errorHandler, TempFileInfo tempFileInfo) {
        if (errorHandler == null) {
            throw new ArgumentNullException("errorHandler");
        }

        if (tempFileInfo == null) {
            throw new ArgumentNullException("tempFileInfo");
        }

        this.errorHandler = errorHandler;
        this.tempFileInfo = tempFileInfo;
    }

    public TempFileService(String tempFilePath) {
        errorHandler = new BlobLogger();
        tempFileInfo = new DefaultTempFileInfo(tempFilePath);
    }

    private void deleteStaleFiles() {
        // Matches each root entry whose name starts with the prefix, such as slides_*.
        for (String tmpFile : DirectoryUtil.getFiles(tempFileInfo.getRootPath(), StringExtensions.format("{0}*", tempFileInfo.getPrefix()))) {
            String pidPath = PathNormalizer.combine(tmpFile, ".pid");

            try {
                // If this open throws, the directory is skipped; if it succeeds, the stream is
                // closed at once and the directory is deleted recursively.
                IDisposable pidStream = new FileStream(pidPath, 3, 3, 0);

                if (pidStream != null) {
                    pidStream.dispose();
                }

                try {
                    DirectoryUtil.deleteDirectory(tmpFile, true);
                }
                catch (RuntimeException runtimeException) {
                    errorHandler.logError(runtimeException.toString());
                }
            }
            catch (RuntimeException e) {
                // pid file is still held by another process, leave its directory alone
            }
        }
    }

    @Override
    public final void dispose() {
        synchronized (lock) {
            // Without a successful init there is no lock to release, so only a leftover directory
            // at the full path is removed.
            if (!initialized) {
                if (DirectoryUtil.directoryExists(tempFileInfo.getFullPath())) {
                    DirectoryUtil.deleteDirectory(tempFileInfo.getFullPath());
                }
                return;
            }

            // The pid file is closed before it is deleted.
            if (lockStream != null) {
                lockStream.close();
                PathUtil.deleteFile(pidFilePath);
            }

            DirectoryUtil.deleteDirectory(tempFileInfo.getFullPath());
        }
    }

    public final TempFileInfo getTempFileInfo() {
        return tempFileInfo;
    }

    @Override
    public final boolean getInitialized() {
        synchronized (lock) {
            return initialized;
        }
    }

    @Override
    public final String getNextTempFilePath() {
        // The GUID is made outside the lock, since only the initialized check and the path join
        // need it; the result is the full path joined with 32 hex digits.
        String tempName = GeometryContainer.newGuid().toString("N");

        synchronized (lock) {
            if (!initialized) {
                throw new InvalidOperationException("Blob temp file service is not initialized successfully");
            }

            return PathNormalizer.combine(tempFileInfo.getFullPath(), tempName);
        }
    }

    @Override
    public final void init() {
        synchronized (lock) {
            if (initialized) {
                throw new InvalidOperationException("Already initialized");
            }

            // The sweep runs before this instance creates its directory or opens its own pid file.
            deleteStaleFiles();

            pidFilePath = PathNormalizer.combine(tempFileInfo.getFullPath(), ".pid");

            try {
                DirectoryUtil.createDirectory(tempFileInfo.getFullPath());
                lockStream = new FileStream(pidFilePath, 1);
            }
            catch (RuntimeException runtimeException) {
                // On failure the error is logged and initialized stays false, so later
                // getNextTempFilePath calls throw instead of returning paths.
                errorHandler.logError(runtimeException.toString());

                return;
            }

            initialized = true;
        }
    }
}
