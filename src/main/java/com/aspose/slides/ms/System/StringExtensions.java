package com.aspose.slides.ms.System;

/**
 * The runtime's string operations, under the name these callers use; StringUtil holds them.
 */
public final class StringExtensions extends StringUtil
{
    private StringExtensions()
    {
    }

    public static String valueOfChars(char[] chars, int offset, int count) {
        return new String(chars, offset, count);
    }
}
