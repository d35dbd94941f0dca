package com.aspose.slides.ms.System;

/**
 * Enumeration lookups under the name these callers use; EnumBase holds them.
 */
public final class EnumExtensions extends EnumBase
{
    private EnumExtensions()
    {
    }
}
