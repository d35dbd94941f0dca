package com.aspose.slides.ms.System;

/**
 * Object comparisons under the name these callers use; ObjectHelper holds them.
 */
public final class ObjectExt extends ObjectHelper
{
    private ObjectExt()
    {
    }
}
