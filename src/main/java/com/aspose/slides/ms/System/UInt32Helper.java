/*
 * Converts unsigned 32-bit values between text and numbers. The formatting, comparison and
 * equality methods mask their long argument to the low 32 bits first, so a long or an int with the
 * same low bits behaves alike. Parsing goes through the shared number parser and parseRange, which
 * throws OverflowException outside 0 to 4294967295. tryParse wraps parse and turns any runtime
 * failure into false.
 */
package com.aspose.slides.ms.System;

/**
 * Unsigned 32-bit (0 to 4294967295) text conversions; values are held in a long, and an
 * int holding the bits is read without sign.
 */
public final class UInt32Helper
{
    private UInt32Helper()
    {
    }

    public static String toString(long value)
    {
        // For example, -1 masked becomes 4294967295, and that is the text produced.
        return Long.toString(value & 0xFFFFFFFFL);
    }

    public static String toStringValue(long value) { return toString(value); }
    public static String toDecimalString(long value) { return toString(value); }
    public static String toUnsignedString(long value) { return toString(value); }
    public static String convertToString(long value) { return toString(value); }

    /**
     * The value under a numeric format string ("X8", "D"...).
     */
    public static String format(long value, String format)
    {
        return com.aspose.slides.internal.formatting.NumberFormatter.formatNumber(Long.valueOf(value & 0xFFFFFFFFL), format);
    }

    public static long parse(String s, int style, FormatProvider provider)
    {
        return parseRange(s, style, provider, 0, 0xFFFFFFFFL, "a UInt32");
    }

    public static long parse(String s)
    {
        return parse(s, 7, null);
    }

    /**
     * result needs at least one slot; it receives the parsed value, or 0 when parsing fails.
     */
    public static boolean tryParse(String s, long[] result)
    {
        try
        {
            result[0] = parse(s);
            return true;
        }
        catch (RuntimeException e)
        {
            result[0] = 0;
            return false;
        }
    }

    public static int compare(long a, long b)
    {
        // Comparing the masked values orders -1 (read as 4294967295) above 1, unlike a signed
        // compare.
        return Long.compare(a & 0xFFFFFFFFL, b & 0xFFFFFFFFL);
    }

    public static boolean areEqual(long a, long b)
    {
        return (a & 0xFFFFFFFFL) == (b & 0xFFFFFFFFL);
    }

    public static int getHashCode(long value)
    {
        // The cast keeps the low 32 bits, so values that areEqual treats as equal get equal
        // hashes.
        return (int) value;
    }

    public static int hash(long value) { return getHashCode(value); }

    private static long parseRange(String s, int style, FormatProvider provider, long min, long max, String type)
    {
        long v = com.aspose.slides.internal.buffers.NumberParser.parseLongWithProvider(s, style, provider);
        if (v < min || v > max)
            throw new com.aspose.slides.exceptions.OverflowException("Value was either too large or too small for " + type + ".");
        return v;
    }
}
