package com.aspose.slides.ms.System;

/**
 * Math functions under the name these callers use; MathUtil holds the common ones.
 */
public final class MathUtils extends MathUtil
{
    private MathUtils()
    {
    }

    /**
     * Rounds to a whole number; a midpoint goes to the even neighbour in mode 0 and away from
     * zero in mode 1.
     */
    public static double roundToMode(double x, short mode)
    {
        if (mode == 1)
            return Math.signum(x) * Math.floor(Math.abs(x) + 0.5);
        return Math.rint(x);
    }
}
