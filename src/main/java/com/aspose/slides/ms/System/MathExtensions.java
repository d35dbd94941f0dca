package com.aspose.slides.ms.System;

/**
 * Math functions under the name these callers use; MathUtil holds the common ones.
 */
public final class MathExtensions extends MathUtil
{
    private MathExtensions()
    {
    }

    /**
     * Rounds to the nearest whole number, a midpoint to the even one.
     */
    public static double round(double x)
    {
        return Math.rint(x);
    }
}
