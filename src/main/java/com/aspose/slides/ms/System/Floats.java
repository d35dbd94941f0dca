package com.aspose.slides.ms.System;

/**
 * Single-precision helpers under the name these callers use; SingleUtil holds the common ones.
 */
public final class Floats extends SingleUtil
{
    private Floats()
    {
    }
}
