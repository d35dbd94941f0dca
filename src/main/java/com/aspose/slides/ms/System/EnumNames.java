package com.aspose.slides.ms.System;

/**
 * Enumeration lookups under the name these callers use; EnumBase holds the common ones.
 */
public final class EnumNames extends EnumBase
{
    private EnumNames()
    {
    }
}
