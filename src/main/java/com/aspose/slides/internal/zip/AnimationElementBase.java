package com.aspose.slides.internal.zip;

/**
 * Error raised by the zlib and gzip streams: bad header, bad checksum, or a read/write in the
 * wrong direction.
 */
public class AnimationElementBase extends ZipException {
    public AnimationElementBase(String message) {
        super(message);
    }
}
