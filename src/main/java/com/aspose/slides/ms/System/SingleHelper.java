package com.aspose.slides.ms.System;

/**
 * Single-precision helpers under the name these callers use; SingleUtil holds them.
 */
public final class SingleHelper extends SingleUtil
{
    private SingleHelper()
    {
    }
}
