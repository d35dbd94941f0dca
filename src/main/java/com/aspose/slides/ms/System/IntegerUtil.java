package com.aspose.slides.ms.System;

/**
 * 32-bit integer helpers under the name these callers use; Int32Helper holds them.
 */
public final class IntegerUtil extends Int32Helper
{
    private IntegerUtil()
    {
    }
}
