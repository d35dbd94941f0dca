/*
 * Copies or reads streams in fixed-size chunks, looping until a read returns zero. readChunks
 * drives every reading helper through a callback, and the memory-stream helpers collect all chunks
 * into a MemoryStream.
 */
package com.aspose.slides.internal.blob;

import com.aspose.slides.internal.io.ByteSource;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.Delegate;

public class StreamUtils {
    public static final long DEFAULT_BUFFER_SIZE = TypeHelper.toUInt64(4096, 9);

    public static void copyStream(ByteSource src, ByteSource dest) {
        copyStreamWithBuffer(src, dest, DEFAULT_BUFFER_SIZE);
    }

    public static void copyStreamWithBuffer(ByteSource src, ByteSource dest, long bufferSize) {
        // bufferSize is cast to int to size the single buffer reused for every read.
        byte[] buffer = new byte[(int)bufferSize];

        int readCount = 0;
        while ((readCount = src.read(buffer, 0, buffer.length)) != 0) {
            dest.write(buffer, 0, readCount);
        }
    }

    /**
     * Passes each read to cb, including the final zero-count read that ends the loop, and returns
     * false as soon as cb does. Example: for a 5000-byte stream with maxLength 4096 and full
     * reads, cb gets 4096, 904, then 0.
     */
    public static boolean readChunks(ByteSource src, ReadCallback cb, long maxLength) {
        byte[] buffer = new byte[(int)maxLength];

        while (true) {
            int readCount = src.read(buffer, 0, buffer.length);
            if (!cb.onChunk(buffer, readCount)) {
                return false;
            }
            else if (readCount != 0) {
                continue;
            }

            break;
        }

        return true;
    }

    public static byte[] readAllBytes(ByteSource stream) {
        return readAllBytesWithLimit(stream, DEFAULT_BUFFER_SIZE);
    }

    public static byte[] readAllBytesWithLimit(ByteSource stream, long maxLength) {
        return readMemoryStreamWithLimit(stream, maxLength).toArray();
    }

    public static MemoryStream readMemoryStream(ByteSource stream) {
        return readMemoryStreamWithLimit(stream, DEFAULT_BUFFER_SIZE);
    }

    /**
     * maxLength only sets the chunk size; the whole stream is read, so the result can be longer.
     */
    public static MemoryStream readMemoryStreamWithLimit(ByteSource stream, long maxLength) {
        // The one-element array lets the anonymous callback write into the stream this method
        // returns.
        final MemoryStream[] ms = new MemoryStream[] { new MemoryStream(0) };

        readChunks(stream, new ReadCallback() {
            @Override
            public boolean onChunk(byte[] chunk, int count) {
                ms[0].write(chunk, 0, count);

                return true;
            }
        }, maxLength);

        return ms[0];
    }

    public static abstract class ReadCallback extends Delegate {
        public abstract boolean onChunk(byte[] chunk, int count);
    }
}
