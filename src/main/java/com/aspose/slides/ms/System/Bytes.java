package com.aspose.slides.ms.System;

import com.aspose.slides.internal.formatting.NumberFormatter;

/**
 * Unsigned byte formatting.
 */
public final class Bytes
{
    private Bytes()
    {
    }

    /**
     * The low 8 bits of value, read without sign, under a numeric format ("X2" gives "0A").
     */
    public static String format(int value, String format)
    {
        return NumberFormatter.formatNumber(Integer.valueOf(value & 0xFF), format);
    }
}
