package com.aspose.slides.ms.System;

/**
 * Double-precision helpers under the name these callers use; DoubleUtil holds the common ones.
 */
public final class DoubleExtensions extends DoubleUtil
{
    private DoubleExtensions()
    {
    }

    public static String toString(double d, FormatProvider provider)
    {
        return toStringCulture(d, provider);
    }
}
