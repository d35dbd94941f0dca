/*
 * Parses unsigned 64-bit text, and compares and hashes the results. The result is the raw bit
 * pattern in a long, so values above Long.MAX_VALUE come back negative.
 */
package com.aspose.slides.ms.System;

/**
 * Unsigned 64-bit text conversions; values are held in a long's bits.
 */
public final class UInt64Helper
{
    private UInt64Helper()
    {
    }

    public static long parse(String s, int style, FormatProvider provider)
    {
        if (s == null)
            throw new com.aspose.slides.exceptions.ArgumentNullException("s");
        String t = s.trim();
        if (t.startsWith("+"))
            t = t.substring(1);
        // After trimming and dropping one leading plus, only a run of ASCII digits passes, so a
        // minus sign, inner spaces or hex letters give FormatException.
        if (!t.matches("[0-9]+"))
            throw new com.aspose.slides.exceptions.FormatException("Input string was not in a correct format.");
        try
        {
            // Digits that pass the pattern check but exceed 18446744073709551615 make
            // parseUnsignedLong fail, and that failure is reported as OverflowException.
            return Long.parseUnsignedLong(t);
        }
        catch (NumberFormatException e)
        {
            throw new com.aspose.slides.exceptions.OverflowException("Value was either too large or too small for a UInt64.");
        }
    }

    public static long parse(String s)
    {
        return parse(s, 7, null);
    }

    public static boolean areEqual(long a, long b)
    {
        return a == b;
    }

    public static int hash(long value)
    {
        // Folds the high half into the low half, as Long.hashCode does.
        return (int) (value ^ (value >>> 32));
    }
}
