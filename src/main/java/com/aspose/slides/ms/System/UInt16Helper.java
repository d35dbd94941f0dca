/*
 * Parses text into an unsigned 16-bit value. The shared number parser reads a long, parseRange
 * rejects anything outside 0 to 65535 with an OverflowException, and the result is narrowed to an
 * int.
 */
package com.aspose.slides.ms.System;

/**
 * Unsigned 16-bit (0 to 65535) text conversions; values are held in an int.
 */
public final class UInt16Helper
{
    private UInt16Helper()
    {
    }

    public static int parse(String s, int style, FormatProvider provider)
    {
        // The cast cannot lose bits because parseRange has already bounded the value to 0..65535.
        return (int) parseRange(s, style, provider, 0, 0xFFFF, "a UInt16");
    }

    public static int parse(String s)
    {
        return parse(s, 7, null);
    }

    public static int parseWithStyles(String s, int style) { return parse(s, style, null); }

    public static int compare(int a, int b)
    {
        // Masking keeps the low 16 bits of each argument, so an int holding -1 compares as 65535,
        // above 1.
        return Integer.compare(a & 0xFFFF, b & 0xFFFF);
    }

    private static long parseRange(String s, int style, FormatProvider provider, long min, long max, String type)
    {
        long v = com.aspose.slides.internal.buffers.NumberParser.parseLongWithProvider(s, style, provider);
        if (v < min || v > max)
            throw new com.aspose.slides.exceptions.OverflowException("Value was either too large or too small for " + type + ".");
        return v;
    }
}
