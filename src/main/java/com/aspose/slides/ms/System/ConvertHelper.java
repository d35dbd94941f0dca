package com.aspose.slides.ms.System;

/**
 * Conversions under the name these callers use; Convert holds the common ones.
 */
public final class ConvertHelper extends Convert
{
    private ConvertHelper()
    {
    }

    /**
     * A whole number written with invariant symbols.
     */
    public static String toInvariantString(long value, IFormatProvider provider)
    {
        return Long.toString(value);
    }
}
