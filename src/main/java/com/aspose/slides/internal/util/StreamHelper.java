/*
 * Gives the bytes a memory stream holds as an array, through the stream's own toArray.
 */
package com.aspose.slides.internal.util;

import com.aspose.slides.internal.io.MemoryStream;

public final class StreamHelper {
    private StreamHelper() {
    }

    public static byte[] toByteArray(MemoryStream stream) {
        return stream.toArray();
    }
}
