package com.aspose.slides.internal.numbers;

/**
 * Number formatting under the name these callers use; the formatting package's NumberFormatter
 * holds it.
 */
public final class NumberFormatter extends com.aspose.slides.internal.formatting.NumberFormatter
{
    private NumberFormatter()
    {
    }
}
