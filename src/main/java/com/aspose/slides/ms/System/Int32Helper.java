/*
 * Converts 32-bit integers to and from text. Plain parsing goes through parseWithStyle with style
 * 7 (leading white space, trailing white space, leading sign). Parsing with a FormatProvider hands
 * off to NumberParser and does only the range check here. Formatting with a format string or a
 * provider is done by NumberFormatter. The tryParse forms wrap the throwing parsers and report
 * failure through the return value, with 0 in result[0]. Many methods are other names for the same
 * call.
 */
package com.aspose.slides.ms.System;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.FormatException;
import com.aspose.slides.exceptions.OverflowException;
import com.aspose.slides.internal.formatting.NumberFormatter;

/**
 * 32-bit integer text conversions, culture-independent. Parsing accepts surrounding white space
 * and a leading sign; hex parsing (style with 512, AllowHexSpecifier) reads hex digits without
 * a sign.
 */
public class Int32Helper
{
    protected Int32Helper()
    {
    }

    public static String toString(int value)
    {
        return Integer.toString(value);
    }

    public static String intToString(int value) { return toString(value); }
    public static String toStringValue(int value) { return toString(value); }
    public static String convertToString(int value) { return toString(value); }

    /**
     * The value under a numeric format string ("D2", "X4", "0.00"...).
     */
    public static String toStringFormat(int value, String format)
    {
        return NumberFormatter.formatNumber(Integer.valueOf(value), format);
    }

    public static String toStringWithFormat(int value, String format) { return toStringFormat(value, format); }
    public static String toHexString(int value, String format) { return toStringFormat(value, format); }

    /**
     * The prefix followed by the value, as "x12".
     */
    public static String toStringWithPrefix(int value, String prefix)
    {
        // A null prefix counts as empty, so (-3, null) gives "-3".
        return (prefix == null ? "" : prefix) + value;
    }

    public static int compare(int a, int b)
    {
        return Integer.compare(a, b);
    }

    public static boolean valuesEqual(int a, int b)
    {
        return a == b;
    }

    public static int parse(String s)
    {
        // 7 = 1 | 2 | 4, so white space is trimmed at both ends and a leading + or - is allowed.
        return parseWithStyle(s, 7);
    }

    public static int parseInt(String s) { return parse(s); }

    /**
     * Parses under number styles with a culture's signs and separators.
     */
    public static int parse(String s, int style, FormatProvider provider)
    {
        long v = com.aspose.slides.internal.buffers.NumberParser.parseLongWithProvider(s, style, provider);
        // When bit 512 is set, no range check is made here and the cast narrows the long, keeping
        // only its low 32 bits.
        if ((style & 512) == 0 && (v < Integer.MIN_VALUE || v > Integer.MAX_VALUE))
            throw new OverflowException("Value was either too large or too small for an Int32.");
        return (int) v;
    }

    public static String toString(int value, FormatProvider provider)
    {
        return NumberFormatter.formatNumber(null, Integer.valueOf(value), provider);
    }

    public static String toStringWithProvider(int value, FormatProvider provider) { return toString(value, provider); }
    public static String toStringWithCulture(int value, FormatProvider provider) { return toString(value, provider); }

    /**
     * Parses under number styles: 1 leading white, 2 trailing white, 4 leading sign,
     * 512 hex digits.
     */
    public static int parseWithStyle(String s, int style)
    {
        if (s == null)
            throw new ArgumentNullException("s");
        String t = s;
        // Without bits 1 and 2, white space is not trimmed, so " 5" under style 0 fails the digit
        // pattern.
        if ((style & 1) != 0)
            t = StringUtil.trimStart(t);
        if ((style & 2) != 0)
            t = StringUtil.trimEnd(t);
        if ((style & 512) != 0)
        {
            if (!t.matches("[0-9A-Fa-f]+"))
                throw new FormatException("Input string was not in a correct format.");
            // Once the text is longer than 8 characters, leading zeros are dropped before parsing;
            // the lookahead keeps one digit, so "000" stays "0". Example: "0000000FF" parses as
            // FF, which is 255.
            long v = Long.parseLong(t.length() > 8 ? t.replaceFirst("^0+(?=.)", "") : t, 16);
            // More than 8 significant hex digits cannot fit in 32 bits. Up to 8 are cast, so
            // "FFFFFFFF" gives -1 and "80000000" gives Integer.MIN_VALUE.
            if (t.replaceFirst("^0+(?=.)", "").length() > 8)
                throw new OverflowException("Value was either too large or too small for an Int32.");
            return (int) v;
        }
        // A sign is allowed only under bit 4, so without it "-5" is a format error; a lone sign or
        // empty text is always a format error.
        if (!t.matches(((style & 4) != 0 ? "[+-]?" : "") + "[0-9]+"))
            throw new FormatException("Input string was not in a correct format.");
        try
        {
            // The pattern has already checked the shape, so a NumberFormatException here only
            // means the digits are out of range, as with "2147483648", and it is reported as
            // overflow.
            return Integer.parseInt(t.startsWith("+") ? t.substring(1) : t);
        }
        catch (NumberFormatException e)
        {
            throw new OverflowException("Value was either too large or too small for an Int32.");
        }
    }

    /**
     * Parses s into result[0]; false (and 0) when it is not an Int32.
     */
    public static boolean tryParse(String s, int[] result)
    {
        try
        {
            // Uses style 7, and result must have at least one element. A null input is caught as
            // ArgumentNullException and returns false.
            result[0] = parse(s);
            return true;
        }
        catch (FormatException | OverflowException | ArgumentNullException e)
        {
            result[0] = 0;
            return false;
        }
    }

    /**
     * Parses s under number styles with a provider's signs into result[0]; false (and 0) when it
     * is not an Int32 so written.
     */
    public static boolean tryParse(String s, int style, FormatProvider provider, int[] result)
    {
        // Set to zero first so that a null input, which returns early, also leaves 0. Only format
        // and overflow failures are caught, so any other exception from the parser reaches the
        // caller.
        result[0] = 0;
        if (s == null)
            return false;
        try
        {
            result[0] = parse(s, style, provider);
            return true;
        }
        catch (FormatException | OverflowException e)
        {
            result[0] = 0;
            return false;
        }
    }

    public static boolean tryParseInt(String s, int[] result) { return tryParse(s, result); }
    public static boolean tryParseSegment(String s, int[] result) { return tryParse(s, result); }

    public static String format(int value, String format) { return toStringFormat(value, format); }
    public static String format(int value, FormatProvider provider) { return toString(value, provider); }
    public static String toStringCulture(int value, FormatProvider provider) { return toString(value, provider); }
}
