package com.aspose.slides.ms.System;

import com.aspose.slides.exceptions.ArgumentOutOfRangeException;

/**
 * Pseudo-random numbers from a seed: the same seed gives the same sequence.
 */
public class Random
{
    private final java.util.Random source;

    public Random(int seed)
    {
        source = new java.util.Random(seed);
    }

    /**
     * A number from minValue up to but not including maxValue (minValue when the two are equal).
     */
    public int next(int minValue, int maxValue)
    {
        if (minValue > maxValue)
            throw new ArgumentOutOfRangeException("minValue", "'minValue' cannot be greater than maxValue.");
        long range = (long) maxValue - minValue;
        return (int) (minValue + (long) (source.nextDouble() * range));
    }
}
