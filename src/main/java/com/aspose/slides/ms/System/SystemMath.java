package com.aspose.slides.ms.System;

/**
 * Math functions under the name these callers use; MathUtil holds them.
 */
public final class SystemMath extends MathUtil
{
    private SystemMath()
    {
    }
}
