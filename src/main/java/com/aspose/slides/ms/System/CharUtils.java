package com.aspose.slides.ms.System;

/**
 * Character tests and conversions under the name some callers use; most go to Char.
 */
public final class CharUtils
{
    private CharUtils()
    {
    }

    public static String charToString(char c)
    {
        return Char.toString(c);
    }

    public static boolean isWhiteSpace(char c)
    {
        return Char.isWhiteSpace(c);
    }

    /**
     * Whether s holds a high surrogate at index followed by a low surrogate.
     */
    public static boolean isSurrogatePair(String s, int index)
    {
        return index >= 0 && index + 1 < s.length()
            && Character.isHighSurrogate(s.charAt(index)) && Character.isLowSurrogate(s.charAt(index + 1));
    }

    public static int toCodePoint(char high, char low)
    {
        return Char.toCodePoint(high, low);
    }

    /**
     * Whether c is a combining mark that takes no space of its own (Unicode category Mn).
     */
    public static boolean isNonSpacing(char c)
    {
        return Character.getType(c) == Character.NON_SPACING_MARK;
    }
}
