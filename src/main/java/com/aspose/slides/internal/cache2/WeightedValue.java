package com.aspose.slides.internal.cache2;

/**
 * A cached value that tells how much of the cache's budget it takes.
 */
public interface WeightedValue
{
    long getWeight();
}
