package com.aspose.slides.ms.System;

/**
 * Character classification and conversion on UTF-16 code units.
 */
public final class Char
{
    private Char()
    {
    }

    /**
     * White space in the Unicode sense, plus the control characters \t \n \u000B \f \r, \u0085
     * and \u00A0.
     */
    public static boolean isWhiteSpace(char c)
    {
        return Character.isWhitespace(c) || Character.isSpaceChar(c) || c == '\u0085' || c == '\u00A0';
    }

    public static boolean isWhitespace(char c) { return isWhiteSpace(c); }

    public static boolean isWhiteSpace(String s, int index)
    {
        return isWhiteSpace(s.charAt(index));
    }

    public static boolean isDigit(char c)
    {
        return Character.getType(c) == Character.DECIMAL_DIGIT_NUMBER;
    }

    public static boolean isDigit(String s, int index)
    {
        return isDigit(s.charAt(index));
    }

    public static boolean isLetter(char c)
    {
        return Character.isLetter(c);
    }

    public static boolean isLower(char c)
    {
        return Character.isLowerCase(c);
    }

    public static boolean isPunctuation(char c)
    {
        switch (Character.getType(c))
        {
            case Character.CONNECTOR_PUNCTUATION:
            case Character.DASH_PUNCTUATION:
            case Character.START_PUNCTUATION:
            case Character.END_PUNCTUATION:
            case Character.INITIAL_QUOTE_PUNCTUATION:
            case Character.FINAL_QUOTE_PUNCTUATION:
            case Character.OTHER_PUNCTUATION:
                return true;
            default:
                return false;
        }
    }

    public static char toUpper(char c)
    {
        return Character.toUpperCase(c);
    }

    public static boolean isAsciiChar(char c)
    {
        return c < 128;
    }

    public static boolean isHighSurrogate(char c)
    {
        return Character.isHighSurrogate(c);
    }

    public static boolean isLowSurrogate(char c)
    {
        return Character.isLowSurrogate(c);
    }

    public static boolean isSurrogate(char c)
    {
        return Character.isSurrogate(c);
    }

    public static boolean isSurrogateAt(String s, int index)
    {
        return Character.isSurrogate(s.charAt(index));
    }

    /**
     * The code point of a surrogate pair.
     */
    public static int convertToUtf32(char high, char low)
    {
        if (!Character.isHighSurrogate(high))
            throw new com.aspose.slides.exceptions.ArgumentOutOfRangeException("highSurrogate");
        if (!Character.isLowSurrogate(low))
            throw new com.aspose.slides.exceptions.ArgumentOutOfRangeException("lowSurrogate");
        return Character.toCodePoint(high, low);
    }

    /**
     * The code point at index: a surrogate pair read as one.
     */
    public static int convertToUtf32(String s, int index)
    {
        char c = s.charAt(index);
        if (Character.isHighSurrogate(c))
        {
            if (index + 1 >= s.length() || !Character.isLowSurrogate(s.charAt(index + 1)))
                throw new com.aspose.slides.exceptions.ArgumentException("Found a high surrogate char without a following low surrogate.");
            return Character.toCodePoint(c, s.charAt(index + 1));
        }
        if (Character.isLowSurrogate(c))
            throw new com.aspose.slides.exceptions.ArgumentException("Found a low surrogate char without a preceding high surrogate.");
        return c;
    }

    public static int toCodePoint(char high, char low) { return convertToUtf32(high, low); }

    /**
     * The numeric value of a digit character; -1 for others.
     */
    public static double getNumericValue(char c)
    {
        int v = Character.isLetter(c) ? -1 : Character.getNumericValue(c);
        return v < 0 ? -1 : v;
    }

    public static String toString(char c)
    {
        return String.valueOf(c);
    }

    public static String toString(char c, IFormatProvider provider)
    {
        return String.valueOf(c);
    }
}
