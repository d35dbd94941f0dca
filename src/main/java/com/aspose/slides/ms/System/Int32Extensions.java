package com.aspose.slides.ms.System;

/**
 * 32-bit integer helpers under the name these callers use; Int32Helper holds the common ones.
 */
public final class Int32Extensions extends Int32Helper
{
    private Int32Extensions()
    {
    }

    public static int parseWithStyles(String s, int style)
    {
        return parseWithStyle(s, style);
    }

    public static int parse(String s, FormatProvider provider)
    {
        return parse(s, 7, provider);
    }

    public static long toInt64(int value)
    {
        return value;
    }

    public static int intHash(int value)
    {
        return value;
    }
}
