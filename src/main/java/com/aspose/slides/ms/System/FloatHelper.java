package com.aspose.slides.ms.System;

/**
 * Single-precision helpers under the name these callers use; SingleUtil holds the common ones.
 */
public final class FloatHelper extends SingleUtil
{
    private FloatHelper()
    {
    }

    /**
     * Equal values, NaN equal to NaN.
     */
    public static boolean areEqual(float a, float b)
    {
        return Float.compare(a, b) == 0 || a == b;
    }
}
