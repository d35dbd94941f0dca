package com.aspose.slides.internal.conversion;

/**
 * Reads numbers from bytes in either byte order.
 */
public final class BitConverter
{
    private BitConverter()
    {
    }

    /**
     * Four bytes from startIndex as an int; bigEndian says the first byte is the most
     * significant, otherwise the least.
     */
    public static int toInt32(byte[] value, int startIndex, boolean bigEndian)
    {
        if (value == null)
            throw new com.aspose.slides.exceptions.ArgumentNullException("value");
        if (startIndex < 0 || startIndex > value.length - 4)
            throw new com.aspose.slides.exceptions.ArgumentOutOfRangeException("startIndex");
        int b0 = value[startIndex] & 0xFF;
        int b1 = value[startIndex + 1] & 0xFF;
        int b2 = value[startIndex + 2] & 0xFF;
        int b3 = value[startIndex + 3] & 0xFF;
        return bigEndian ? (b0 << 24 | b1 << 16 | b2 << 8 | b3) : (b3 << 24 | b2 << 16 | b1 << 8 | b0);
    }
}
