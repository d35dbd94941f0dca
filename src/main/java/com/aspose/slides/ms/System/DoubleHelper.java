package com.aspose.slides.ms.System;

/**
 * Double-precision helpers under the name these callers use; DoubleUtil holds the common ones.
 */
public final class DoubleHelper extends DoubleUtil
{
    private DoubleHelper()
    {
    }

    public static int compare(double a, double b)
    {
        return compareDoubles(a, b);
    }

    public static double parse(String s)
    {
        return parseDouble(s);
    }
}
