/*
 * Adds float overloads for text output, formatting, parsing and equality. Each forwards to
 * toStringWithProvider, toStringWithFormat, parseSingleWithProvider or equalsSingle, which it
 * inherits from SingleUtil.
 */
package com.aspose.slides.ms.System;

/**
 * Single-precision helpers under the name these callers use; SingleUtil holds the common ones.
 */
public final class SingleExtensions extends SingleUtil
{
    private SingleExtensions()
    {
    }

    public static String toString(float f, FormatProvider provider)
    {
        return toStringWithProvider(f, provider);
    }

    public static String format(float f, String format, FormatProvider provider)
    {
        return toStringWithFormat(f, format, provider);
    }

    public static float parse(String s, FormatProvider provider)
    {
        return parseSingleWithProvider(s, provider);
    }

    public static boolean equals(float a, float b)
    {
        return equalsSingle(a, b);
    }
}
