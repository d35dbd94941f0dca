/*
 * Static helpers for long values: text output through Long.toString or through the library's
 * NumberFormatter with a format provider, parsing through NumberParser with a range check, and the
 * hash, equality and narrowing rules callers expect of a 64-bit integer. The parse overloads all
 * end in parseRange, which throws OverflowException for a parsed value outside the bounds it is
 * given.
 */
package com.aspose.slides.ms.System;

/**
 * 64-bit integer text conversions.
 */
public final class Int64Helper
{
    private Int64Helper()
    {
    }

    public static String toString(long value)
    {
        return Long.toString(value);
    }

    public static String toString(long value, FormatProvider provider)
    {
        // A null is passed as the format string, and the value goes in boxed as a Long; the
        // provider supplies the symbols.
        return com.aspose.slides.internal.formatting.NumberFormatter.formatNumber(null, Long.valueOf(value), provider);
    }

    public static String toStringWithCulture(long value, FormatProvider provider) { return toString(value, provider); }

    public static long parse(String s, int style, FormatProvider provider)
    {
        return parseRange(s, style, provider, Long.MIN_VALUE, Long.MAX_VALUE, "an Int64");
    }

    public static long parse(String s)
    {
        // Forwards with style 7 and no provider; what that style and a null provider select is
        // decided by NumberParser.
        return parse(s, 7, null);
    }

    public static int hashCode(long value)
    {
        // Folds the high 32 bits onto the low ones, as Long.hashCode does; for example 0x100000001
        // has high part 1, the XOR gives 0x100000000, and the int cast keeps the low 32 bits, so
        // the hash is 0.
        return (int) (value ^ (value >>> 32));
    }

    public static int hashCodeOf(long value) { return hashCode(value); }

    public static boolean valueEquals(long a, long b)
    {
        return a == b;
    }

    /**
     * True when obj is a long of the same value.
     */
    public static boolean valueEquals(long a, Object obj)
    {
        // obj must be a boxed Long; a null obj or another box type gives false, so valueEquals(5L,
        // Integer.valueOf(5)) is false.
        return obj instanceof Long && (Long) obj == a;
    }

    /**
     * The low 32 bits.
     */
    public static int toInt32(long value)
    {
        return (int) value;
    }

    private static long parseRange(String s, int style, FormatProvider provider, long min, long max, String type)
    {
        long v = com.aspose.slides.internal.buffers.NumberParser.parseLongWithProvider(s, style, provider);
        // Both bounds are inclusive; type only names the target in the overflow message.
        if (v < min || v > max)
            throw new com.aspose.slides.exceptions.OverflowException("Value was either too large or too small for " + type + ".");
        return v;
    }
}
