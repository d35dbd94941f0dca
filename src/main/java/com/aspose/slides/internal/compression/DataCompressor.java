package com.aspose.slides.internal.compression;

import com.aspose.slides.internal.errors.DecompressionException;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

/**
 * Deflate compression of stored data. Format 1 is the zlib form (2-byte header and Adler-32
 * check), format 0 the raw deflate stream.
 */
public final class DataCompressor {
    private DataCompressor() {
    }

    public static byte[] compress(byte[] data, int format) {
        Deflater deflater = new Deflater(Deflater.DEFAULT_COMPRESSION, format == 0);
        try {
            deflater.setInput(data);
            deflater.finish();
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] chunk = new byte[8192];
            while (!deflater.finished()) {
                int count = deflater.deflate(chunk);
                out.write(chunk, 0, count);
            }
            return out.toByteArray();
        } finally {
            deflater.end();
        }
    }

    /**
     * Inflates data to exactly length bytes; data that is not in the format, or ends before
     * length bytes come out, raises DecompressionException.
     */
    public static byte[] decompress(byte[] data, int length, int format) {
        Inflater inflater = new Inflater(format == 0);
        try {
            inflater.setInput(data);
            byte[] result = new byte[length];
            int done = 0;
            while (done < length) {
                int count = inflater.inflate(result, done, length - done);
                if (count == 0 && (inflater.finished() || inflater.needsInput() || inflater.needsDictionary()))
                    throw new DecompressionException("Compressed data ends before " + length + " bytes.");
                done += count;
            }
            return result;
        } catch (DataFormatException e) {
            throw new DecompressionException("Compressed data is not in the expected form: " + e.getMessage());
        } finally {
            inflater.end();
        }
    }
}
