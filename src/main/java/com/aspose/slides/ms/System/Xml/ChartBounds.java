package com.aspose.slides.ms.System.Xml;

import com.aspose.slides.internal.encoding.Decoder;

/**
 * Base of the UCS-4 decoders (callers name it ChartBounds): bytes are read in groups of four, the
 * subclass's decode turns whole groups into UTF-16, and the 1 to 3 bytes a call ends with are kept
 * and put in front of the next call's bytes.
 */
public abstract class ChartBounds extends Decoder {
    private final byte[] lastBytes = new byte[4];
    private int lastBytesCount;

    /** Decodes the whole 4-byte groups of the range; returns the chars written. */
    public abstract int decode(byte[] bytes, int startIndex, int length, char[] chars, int charStartIndex);

    @Override
    public int getCharCount(byte[] bytes, int index, int count) {
        byte[] joined = join(bytes, index, count);
        return decode(joined, 0, joined.length, new char[(joined.length / 4) * 2], 0);
    }

    @Override
    public int getChars(byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex) {
        byte[] joined = join(bytes, byteIndex, byteCount);
        int whole = joined.length - joined.length % 4;
        int written = decode(joined, 0, whole, chars, charIndex);
        lastBytesCount = joined.length - whole;
        System.arraycopy(joined, whole, lastBytes, 0, lastBytesCount);
        return written;
    }

    @Override
    public void reset() {
        lastBytesCount = 0;
    }

    /** The kept bytes followed by the new ones. */
    private byte[] join(byte[] bytes, int index, int count) {
        byte[] joined = new byte[lastBytesCount + count];
        System.arraycopy(lastBytes, 0, joined, 0, lastBytesCount);
        System.arraycopy(bytes, index, joined, lastBytesCount, count);
        return joined;
    }

    /** Writes a code point above 0xFFFF as its surrogate pair at chars[index] and chars[index + 1]. */
    public static void ucs4ToUtf16(long code, char[] chars, int index) {
        long c = code - 0x10000L;
        chars[index] = (char) (0xD800 + (c >> 10));
        chars[index + 1] = (char) (0xDC00 + (c & 0x3FF));
    }
}
