package com.aspose.slides.internal.handlers;

import com.aspose.slides.internal.blob.BlobManager;
import com.aspose.slides.internal.blob.BlobOptions;
import com.aspose.slides.internal.zip.ZipEntry;

/**
 * A zip entry's uncompressed content, downloaded like a stream's. Its length is the entry's size
 * from the start, so the manager's memory checks count the entry before it is downloaded.
 */
public class ZipEntryHandler extends StreamHandler {
    private final ZipEntry entry;

    public ZipEntryHandler(ZipEntry entry, BlobOptions options, BlobManager.DownloadCheck check) {
        super(entry.openStream(), options, check);
        this.entry = entry;
    }

    public final void download() {
        startDownload();
    }

    @Override
    public long getLength() {
        return entry.getSize();
    }
}
