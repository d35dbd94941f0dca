package com.aspose.slides.ms.System;

/**
 * Double-precision helpers under the name these callers use; DoubleUtil holds the common ones.
 */
public final class DoubleExtension extends DoubleUtil
{
    private DoubleExtension()
    {
    }

    /**
     * The value in the general format with invariant symbols.
     */
    public static String toString(double d)
    {
        return toStringG(d);
    }
}
