package com.aspose.slides.internal.blob;

import com.aspose.slides.internal.io.ByteSource;
import com.aspose.slides.internal.io.MemoryStream;

/**
 * Makes blob handlers for content held in memory.
 */
public final class BlobFactory {
    private BlobFactory() {
    }

    /**
     * A handler over the bytes as given (not copied), or null when there are none.
     */
    public static BlobHandler fromBytes(byte[] data) {
        return data == null ? null : new MemoryBlob(data);
    }

    private static final class MemoryBlob implements BlobHandler {
        private byte[] data;

        MemoryBlob(byte[] data) {
            this.data = data;
        }

        @Override
        public byte[] toBytes() {
            return data;
        }

        @Override
        public long getLength() {
            return data.length;
        }

        /**
         * A new read-only stream at position 0 each time.
         */
        @Override
        public ByteSource getStream() {
            return new MemoryStream(data, false);
        }

        @Override
        public void dispose() {
            data = new byte[0];
        }
    }
}
