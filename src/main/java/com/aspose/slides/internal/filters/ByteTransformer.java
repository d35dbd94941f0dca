package com.aspose.slides.internal.filters;

/**
 * Gives the bytes a cache key hashes: the image data as it is (a copy, so later changes to the
 * source do not reach the key).
 */
public class ByteTransformer {
    public final byte[] transform(byte[] data) {
        return data.clone();
    }

    public void dispose() {
    }
}
