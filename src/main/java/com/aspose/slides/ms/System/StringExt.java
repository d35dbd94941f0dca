package com.aspose.slides.ms.System;

/**
 * String operations under the name these callers use; StringUtil holds the common ones.
 */
public final class StringExt extends StringUtil
{
    private StringExt()
    {
    }
}
