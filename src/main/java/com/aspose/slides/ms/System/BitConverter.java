/*
 * Turns 32-bit ints, unsigned 32-bit values, floats and 16-bit values into little-endian byte
 * arrays and reads them back. The unsigned and float conversions are built on getBytesInt32 and
 * toInt32, which do the shifting and the bounds checks.
 */
package com.aspose.slides.ms.System;

/**
 * Values to and from their bytes, least significant byte first.
 */
public final class BitConverter
{
    private BitConverter()
    {
    }

    public static byte[] getBytesInt32(int value)
    {
        // Unsigned shifts pick out each byte: 0x12345678 gives 78 56 34 12.
        return new byte[] { (byte) value, (byte) (value >>> 8), (byte) (value >>> 16), (byte) (value >>> 24) };
    }

    /**
     * The low 32 bits of value, as an unsigned 32-bit number's bytes.
     */
    public static byte[] getBytesUInt32(long value)
    {
        // The cast keeps the low 32 bits, so 0xFFFFFFFFL becomes -1 and writes FF FF FF FF.
        return getBytesInt32((int) value);
    }

    public static byte[] getBytesSingle(float value)
    {
        return getBytesInt32(Float.floatToRawIntBits(value));
    }

    public static byte[] ushortToBytes(int value)
    {
        // Only the low 16 bits are written; higher bits of value are dropped.
        return new byte[] { (byte) value, (byte) (value >>> 8) };
    }

    public static int toInt32(byte[] value, int startIndex)
    {
        if (value == null)
            throw new com.aspose.slides.exceptions.ArgumentNullException("value");
        // All four bytes from startIndex must lie inside the array, so a length-4 array allows
        // only startIndex 0.
        if (startIndex < 0 || startIndex > value.length - 4)
            throw new com.aspose.slides.exceptions.ArgumentOutOfRangeException("startIndex");
        // & 0xFF stops each byte's sign from spreading before it is shifted into place.
        return (value[startIndex] & 0xFF) | (value[startIndex + 1] & 0xFF) << 8
            | (value[startIndex + 2] & 0xFF) << 16 | (value[startIndex + 3] & 0xFF) << 24;
    }

    /**
     * Four bytes as an unsigned 32-bit number (0 to 2^32-1).
     */
    public static long toUInt32(byte[] value, int startIndex)
    {
        // The mask undoes the sign: FF FF FF FF reads as -1 from toInt32 and becomes 4294967295.
        return toInt32(value, startIndex) & 0xFFFFFFFFL;
    }

    public static float toSingle(byte[] value, int startIndex)
    {
        return Float.intBitsToFloat(toInt32(value, startIndex));
    }
}
