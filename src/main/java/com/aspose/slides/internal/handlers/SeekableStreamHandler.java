package com.aspose.slides.internal.handlers;

import com.aspose.slides.internal.blob.BlobHandler;
import com.aspose.slides.internal.blob.StreamUtils;
import com.aspose.slides.internal.io.ByteSource;

/**
 * A seekable stream used in place: nothing is copied, and each read starts at position 0. The
 * stream is not disposed here.
 */
public class SeekableStreamHandler implements BlobHandler {
    private ByteSource stream;

    public SeekableStreamHandler(ByteSource stream) {
        this.stream = stream;
    }

    @Override
    public byte[] toBytes() {
        return StreamUtils.readAllBytes(getStream());
    }

    @Override
    public long getLength() {
        return stream.getLength();
    }

    @Override
    public ByteSource getStream() {
        stream.setPosition(0);
        return stream;
    }

    @Override
    public void dispose() {
        stream = null;
    }
}
