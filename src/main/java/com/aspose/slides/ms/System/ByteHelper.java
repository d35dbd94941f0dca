/*
 * Formats and parses bytes as unsigned values from 0 to 255. The toString variants write the plain
 * decimal value and ignore any provider, and format hands the unsigned value to NumberFormatter.
 * Each parse overload goes through parseRange, which reads a long with the given style and
 * provider and throws OverflowException outside 0 to 255.
 */
package com.aspose.slides.ms.System;

/**
 * Unsigned byte (0 to 255) text conversions.
 */
public final class ByteHelper
{
    private ByteHelper()
    {
    }

    public static String toString(byte value)
    {
        // Masking reads the sign bit as 128, so (byte) -1 writes "255".
        return Integer.toString(value & 0xFF);
    }

    public static String toString(byte value, FormatProvider provider)
    {
        return toString(value);
    }

    public static String toStringValue(byte value) { return toString(value); }
    public static String convertToString(byte value) { return toString(value); }

    /**
     * The byte under a numeric format string ("X2", "D3"...).
     */
    public static String format(byte value, String format)
    {
        return com.aspose.slides.internal.formatting.NumberFormatter.formatNumber(Integer.valueOf(value & 0xFF), format);
    }

    public static String toStringWithFormat(byte value, String format) { return format(value, format); }
    public static String formatHex(byte value, String format) { return format(value, format); }

    public static byte parse(String s, FormatProvider provider)
    {
        // Values from 128 to 255 wrap in the cast: 200 is stored as the byte -56, and toUnsigned
        // turns it back into 200.
        return (byte) parseRange(s, 7, provider, 0, 255, "an unsigned byte");
    }

    /** Under number styles (515: hex digits with surrounding white space). */
    public static byte parse(String s, int style, FormatProvider provider)
    {
        return (byte) parseRange(s, style, provider, 0, 255, "an unsigned byte");
    }

    public static byte parse(String s)
    {
        // The null provider is passed on to NumberParser unchanged.
        return parse(s, null);
    }

    public static int toUnsigned(byte value)
    {
        return value & 0xFF;
    }

    public static int getHashCode(byte value)
    {
        return value & 0xFF;
    }

    private static long parseRange(String s, int style, FormatProvider provider, long min, long max, String type)
    {
        long v = com.aspose.slides.internal.buffers.NumberParser.parseLongWithProvider(s, style, provider);
        // The range is checked on the long before narrowing, so "256" throws instead of wrapping
        // to 0 and "-1" throws instead of becoming 255.
        if (v < min || v > max)
            throw new com.aspose.slides.exceptions.OverflowException("Value was either too large or too small for " + type + ".");
        return v;
    }
}
