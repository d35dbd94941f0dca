package com.aspose.slides.ms.System;

/**
 * Math functions under the name these callers use; MathUtil holds the common ones.
 */
public final class MathHelper extends MathUtil
{
    private MathHelper()
    {
    }

    public static float absFloat(float x)
    {
        return Math.abs(x);
    }

    /**
     * The logarithm of a in the given base.
     */
    public static double log(double a, double newBase)
    {
        return Math.log(a) / Math.log(newBase);
    }

    /**
     * Rounds to the nearest whole number, a midpoint to the even one.
     */
    public static double round(double x)
    {
        return Math.rint(x);
    }
}
