package com.aspose.slides.internal.filters;

/**
 * Gives the bytes a cache key hashes: a copy of the image data, so later changes to the source do
 * not reach the key; dispose lets go of the copy.
 */
public class ByteTransformer {
    private byte[] result;

    public final byte[] transform(byte[] data) {
        result = data.clone();
        return result;
    }

    public void dispose() {
        result = null;
    }
}
