package com.aspose.slides.internal.numeric;

/**
 * Floating-point parsing under the name these callers use; the buffers package's DoubleParser
 * holds it.
 */
public final class DoubleParser extends com.aspose.slides.internal.buffers.DoubleParser
{
    private DoubleParser()
    {
    }
}
