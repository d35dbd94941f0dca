/*
 * Converts integers and floating-point values to and from bytes in either byte order, and formats
 * bytes as hex. All readers go through read, which gathers the bytes into a long, and all writers
 * go through write. The typed methods only narrow that long or reinterpret its bits.
 */
package com.aspose.slides.internal.binary;

/**
 * Numbers to and from bytes. Positions are given in bits (a byte offset times 8) and must fall
 * on a byte; littleEndian puts the least significant byte first.
 */
public final class BinaryCodec
{
    /**
     * How hex digits are grouped: DEFAULT writes each byte as two digits.
     */
    public enum Style
    {
        DEFAULT
    }

    /**
     * What goes between the bytes: HYPHEN ("0A-1B").
     */
    public enum Separator
    {
        HYPHEN
    }

    /**
     * DEFAULT: the bytes in the order given.
     */
    public enum Mode
    {
        DEFAULT
    }

    private BinaryCodec()
    {
    }

    /**
     * Takes the most significant byte first (the run's last byte when littleEndian) and shifts
     * each one into v: the bytes 01 02, read little-endian, give 2 and then 0x0201 = 513.
     */
    private static long read(byte[] data, int bitOffset, int size, boolean littleEndian)
    {
        // A bit position that is not a multiple of 8, such as 12, fails before any byte is read.
        if ((bitOffset & 7) != 0)
            throw new com.aspose.slides.exceptions.ArgumentException("The position must fall on a byte.");
        int index = bitOffset >> 3;
        // Negative indexes and runs past the end fail: with 4 bytes and size 4, only index 0
        // passes.
        if (index < 0 || index > data.length - size)
            throw new com.aspose.slides.exceptions.ArgumentOutOfRangeException("offset");
        long v = 0;
        for (int i = 0; i < size; i++)
        {
            int b = data[index + (littleEndian ? size - 1 - i : i)] & 0xFF;
            v = (v << 8) | b;
        }
        return v;
    }

    private static byte[] write(long value, int size, boolean littleEndian)
    {
        byte[] b = new byte[size];
        // Byte i, counted from the least significant end, is value >>> 8*i; it is stored at i when
        // littleEndian and at size-1-i otherwise.
        for (int i = 0; i < size; i++)
            b[littleEndian ? i : size - 1 - i] = (byte) (value >>> (8 * i));
        return b;
    }

    public static short readInt16(byte[] data, int bitOffset, boolean littleEndian)
    {
        // The cast makes the unsigned 0..65535 value signed, so big-endian FF FE gives -2.
        return (short) read(data, bitOffset, 2, littleEndian);
    }

    public static int readInt32(byte[] data, int bitOffset, boolean littleEndian)
    {
        return (int) read(data, bitOffset, 4, littleEndian);
    }

    public static long readInt64(byte[] data, int bitOffset, boolean littleEndian)
    {
        return read(data, bitOffset, 8, littleEndian);
    }

    public static float readFloat(byte[] data, int bitOffset, boolean littleEndian)
    {
        return Float.intBitsToFloat(readInt32(data, bitOffset, littleEndian));
    }

    public static double readDouble(byte[] data, int bitOffset, boolean littleEndian)
    {
        return Double.longBitsToDouble(readInt64(data, bitOffset, littleEndian));
    }

    public static byte[] int16ToBytes(short value, boolean littleEndian)
    {
        return write(value, 2, littleEndian);
    }

    public static byte[] int32ToBytes(int value, boolean littleEndian)
    {
        return write(value, 4, littleEndian);
    }

    public static byte[] int64ToBytes(long value, boolean littleEndian)
    {
        return write(value, 8, littleEndian);
    }

    public static byte[] floatToBytes(float value, boolean littleEndian)
    {
        return write(Float.floatToIntBits(value), 4, littleEndian);
    }

    public static byte[] doubleToBytes(double value, boolean littleEndian)
    {
        return write(Double.doubleToLongBits(value), 8, littleEndian);
    }

    /**
     * Each byte as two hex digits (upper case unless lowerCase), separated as asked.
     */
    public static String toHexString(byte[] bytes, Style style, Separator separator, boolean lowerCase, Mode mode)
    {
        String digits = lowerCase ? "0123456789abcdef" : "0123456789ABCDEF";
        StringBuilder sb = new StringBuilder(bytes.length * 3);
        for (int i = 0; i < bytes.length; i++)
        {
            // Hyphens go only between bytes, giving "0A-1B"; with a null separator the digits run
            // together.
            if (i > 0 && separator == Separator.HYPHEN)
                sb.append('-');
            // Masking with 0xF drops the sign extension of the shift, so byte -86 (0xAA) gives
            // "AA".
            sb.append(digits.charAt((bytes[i] >> 4) & 0xF)).append(digits.charAt(bytes[i] & 0xF));
        }
        return sb.toString();
    }
}
