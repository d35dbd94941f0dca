package com.aspose.slides.ms.System;

/**
 * The runtime's string operations under the name these callers use; StringUtil holds them.
 */
public final class StringUtils extends StringUtil
{
    private StringUtils()
    {
    }
}
