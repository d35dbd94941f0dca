package com.aspose.slides.internal.handlers;

import com.aspose.slides.internal.blob.BlobHandler;
import com.aspose.slides.internal.blob.BlobManager;
import com.aspose.slides.internal.blob.BlobOptions;
import com.aspose.slides.internal.blob.StreamUtils;
import com.aspose.slides.internal.blob.TempFileProvider;
import com.aspose.slides.internal.io.ByteSource;
import com.aspose.slides.internal.io.FileStream;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.io.PathUtil;

/**
 * Reads ("downloads") a stream once and holds its content: in memory while the content stays
 * within the memory blob limit and the manager's check allows each further chunk, otherwise in a
 * temp file. Until the download the content is pending; the first read downloads it. The source
 * stream is never disposed here.
 */
public class StreamHandler implements BlobHandler {
    private final BlobOptions options;
    private final BlobManager.DownloadCheck check;
    private ByteSource source;
    private byte[] data;
    private String tempFilePath;
    private long length;

    public StreamHandler(ByteSource source, BlobOptions options, BlobManager.DownloadCheck check) {
        this.source = source;
        this.options = options;
        this.check = check;
    }

    public final boolean isPending() {
        return source != null;
    }

    /**
     * Once memory may not take the next chunk, what was read so far moves to a temp file and the
     * rest follows it there.
     */
    public final void startDownload() {
        if (source == null) {
            return;
        }
        MemoryStream memory = new MemoryStream();
        ByteSource target = memory;
        byte[] buffer = new byte[(int) options.getBufferSize()];
        int n;
        while ((n = source.read(buffer, 0, buffer.length)) > 0) {
            if (target == memory && (length + n > options.getMemoryBlobLimit() || !check.canDownloadInMemory(this, n))) {
                TempFileProvider temp = options.getTempFileService();
                if (!temp.getInitialized()) {
                    temp.init();
                }
                tempFilePath = temp.getNextTempFilePath();
                target = new FileStream(tempFilePath, 2, 2);
                byte[] held = memory.toArray();
                target.write(held, 0, held.length);
            }
            target.write(buffer, 0, n);
            length += n;
        }
        if (target == memory) {
            data = memory.toArray();
        } else {
            target.dispose();
        }
        source = null;
    }

    @Override
    public byte[] toBytes() {
        startDownload();
        if (data != null) {
            return data;
        }
        ByteSource file = getStream();
        try {
            return StreamUtils.readAllBytes(file);
        } finally {
            file.dispose();
        }
    }

    /**
     * The bytes read so far; all of them once downloaded.
     */
    @Override
    public long getLength() {
        return length;
    }

    /**
     * A new stream at position 0 each time, read-only.
     */
    @Override
    public ByteSource getStream() {
        startDownload();
        return data != null ? new MemoryStream(data, false) : new FileStream(tempFilePath, 3, 1);
    }

    /**
     * Drops the content and deletes its temp file.
     */
    @Override
    public void dispose() {
        source = null;
        data = null;
        if (tempFilePath != null) {
            PathUtil.deleteFile(tempFilePath);
            tempFilePath = null;
        }
    }
}
