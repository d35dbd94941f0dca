package com.aspose.slides.ms.System;

import com.aspose.slides.internal.formatting.NumberFormatter;

/**
 * A byte written as a number: unsigned (0 to 255), with the provider's number symbols.
 */
public final class ByteExtensions
{
    private ByteExtensions()
    {
    }

    public static String toString(byte value, FormatProvider provider)
    {
        return NumberFormatter.formatNumber(null, Integer.valueOf(value & 0xFF), provider);
    }

    /**
     * An empty or null format is the general one.
     */
    public static String format(byte value, String format, FormatProvider provider)
    {
        return NumberFormatter.formatNumber(format == null || format.length() == 0 ? null : format, Integer.valueOf(value & 0xFF), provider);
    }
}
