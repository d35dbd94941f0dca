package com.aspose.slides.internal.io;

import com.aspose.slides.internal.binary.BigEndianReader;

/**
 * Big-endian reader over a stream that callers also seek directly.
 */
public class DataReader extends BigEndianReader {
    public DataReader(ByteSource stream) {
        super(stream);
    }

    public final ByteSource getStream() {
        return getBaseStream();
    }
}
