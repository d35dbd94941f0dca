package com.aspose.slides.internal.runtime;

/**
 * The value-type base under the name these callers use; Struct holds it.
 */
public abstract class AnyElementData extends Struct
{
    protected AnyElementData()
    {
    }

    /** A length in pixels at a resolution in dots an inch, in inches. */
    public static double toInches(int pixels, double resolution)
    {
        return pixels / resolution;
    }

    public static double toDouble(int value)
    {
        return value;
    }
}
