/*
 * Replaces the file at originalPath while the current stream may still be reading it. open returns
 * a FileStream on originalPath itself, or on a new temp file when the current stream is a
 * FileStream on that path. dispose closes that stream, moves any temp file over the original,
 * reopens the original and passes the new stream to the callback.
 */
package com.aspose.slides.internal.blob;

import com.aspose.slides.internal.io.ByteSource;
import com.aspose.slides.internal.io.FileStream;
import com.aspose.slides.internal.io.PathNormalizer;
import com.aspose.slides.internal.io.PathUtil;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;

public class TempFileBlob implements IDisposable {
    private final BlobManager manager;

    private final StreamCallback callback;

    private final String originalPath;

    private ByteSource stream;
    private String tempFilePath;
    private FileStream tempFileStream;

    public TempFileBlob(BlobManager manager, ByteSource stream, String originalPath, StreamCallback callback) {
        this.manager = manager;
        this.stream = stream;
        this.callback = callback;
        this.originalPath = PathNormalizer.normalize(originalPath);
    }

    private FileStream openTempStream(String path) {
        return tempFileStream = new FileStream(path, 2, 2);
    }

    private boolean tempFileExists() {
        return !StringExtensions.isNullOrEmpty(tempFilePath) && PathUtil.fileExists(tempFilePath);
    }

    private void reassignStream(String path) {
        stream = new FileStream(path, 3, 1, 1);

        callback.onStreamReady(stream);
    }

    /**
     * True only when the current stream is a FileStream whose normalized path equals originalPath,
     * so differently written paths to that file still match.
     */
    private boolean isStreamFromTempFile() {
        if (!TypeHelper.isOfType(stream, FileStream.class)) {
            return false;
        }

        if (!StringExtensions.equals(PathNormalizer.normalize(((FileStream)stream).getPath()), originalPath)) {
            return false;
        }

        return true;
    }

    /**
     * init is called only when the service is not initialized, because a second init throws; each
     * call sets a new tempFilePath, and after a failed init getNextTempFilePath throws.
     */
    private void ensureTempFile() {
        if (!manager.getTempFileService().getInitialized()) {
            manager.getTempFileService().init();
        }
        tempFilePath = manager.getTempFileService().getNextTempFilePath();
    }

    @Override
    public final void dispose() {
        if (tempFileStream != null) {
            tempFileStream.dispose();
        }

        // Nothing is moved unless open took the temp-file branch and the temp file now exists.
        if (tempFileExists()) {
            // The current stream has originalPath open, so it is disposed before the move
            // overwrites that file.
            stream.dispose();
            PathUtil.moveFile(tempFilePath, originalPath, true);
            PathUtil.deleteFile(tempFilePath);
            // The callback receives the newly opened stream on originalPath.
            reassignStream(originalPath);
        }
    }

    public final FileStream open() {
        String path;

        if (!isStreamFromTempFile()) {
            path = originalPath;
        }
        else {
            // Pending zip entries are downloaded before a temp path is issued, while the original
            // file is still in place.
            manager.downloadPending();
            ensureTempFile();
            path = tempFilePath;
        }

        return openTempStream(path);
    }

    public static abstract class StreamCallback extends Delegate {
        public abstract void onStreamReady(ByteSource stream);
    }
}
