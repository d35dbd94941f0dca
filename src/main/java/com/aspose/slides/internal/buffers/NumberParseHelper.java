package com.aspose.slides.internal.buffers;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.FormatException;
import com.aspose.slides.exceptions.OverflowException;
import com.aspose.slides.internal.globalization.NumberFormatInfo;
import com.aspose.slides.ms.System.Char;
import com.aspose.slides.ms.System.FormatProvider;

/**
 * Steps of NumberParser. The cursor is b[0]: a step that recognizes something moves it past
 * that; failures are thrown when throwExceptions is set, else handed back in out_ex[0].
 */
public final class NumberParseHelper
{
    private NumberParseHelper()
    {
    }

    public static FormatException formatException()
    {
        return new FormatException("Input string was not in a correct format.");
    }

    /**
     * Number styles use bits 0x1 to 0x200 only, and hex (0x200) may be combined only with the
     * white-space bits.
     */
    public static boolean checkStyles(int styles, boolean throwExceptions, RuntimeException[] out_ex)
    {
        String message = null;
        if ((styles & ~0x3FF) != 0)
            message = "An undefined NumberStyles value is being used.";
        else if ((styles & 0x200) != 0 && (styles & ~0x203) != 0)
            message = "With the AllowHexSpecifier bit set in the enum bit field, the only other valid bits that can be combined into the enum value must be a subset of those in HexNumber.";
        if (message == null)
            return true;
        ArgumentException e = new ArgumentException(message);
        if (throwExceptions)
            throw e;
        out_ex[0] = e;
        return false;
    }

    /**
     * Skips white space. When failAtEnd is set, reaching the end of the text is a format error.
     */
    public static boolean skipWhitespace(int[] b, String s, boolean failAtEnd, boolean throwExceptions, RuntimeException[] out_ex)
    {
        int pos = b[0];
        while (pos < s.length() && Char.isWhiteSpace(s.charAt(pos)))
            pos++;
        b[0] = pos;
        if (failAtEnd && pos >= s.length())
        {
            if (throwExceptions)
                throw formatException();
            out_ex[0] = formatException();
            return false;
        }
        return true;
    }

    /**
     * A negative or positive sign at the cursor: sets found[0], and negative[0] for the negative
     * sign.
     */
    public static void parseSign(int[] b, String s, NumberFormatInfo nfi, boolean[] found, boolean[] negative)
    {
        int pos = b[0];
        if (s.startsWith(nfi.getNegativeSign(), pos))
        {
            negative[0] = true;
            found[0] = true;
            b[0] = pos + nfi.getNegativeSign().length();
        }
        else if (s.startsWith(nfi.getPositiveSign(), pos))
        {
            negative[0] = false;
            found[0] = true;
            b[0] = pos + nfi.getPositiveSign().length();
        }
    }

    /**
     * The currency symbol at the cursor: sets found[0].
     */
    public static void parseNegativeSign(int[] b, String s, NumberFormatInfo nfi, boolean[] found)
    {
        String symbol = nfi.getCurrencySymbol();
        if (symbol.length() > 0 && s.startsWith(symbol, b[0]))
        {
            found[0] = true;
            b[0] += symbol.length();
        }
    }

    /**
     * True (and the cursor moved past it) when value stands at the cursor.
     */
    public static boolean matchesAt(int[] b, String s, String value)
    {
        if (value != null && value.length() > 0 && s.startsWith(value, b[0]))
        {
            b[0] += value.length();
            return true;
        }
        return false;
    }

    public static boolean isDigit(char c, boolean allowHex)
    {
        if (allowHex)
            return (c >= '0' && c <= '9') || (c >= 'a' && c <= 'f') || (c >= 'A' && c <= 'F');
        return Char.isDigit(c);
    }

    /**
     * An exponent ("e-5", "E+10") at the cursor: true when one starts there, with its value in
     * exponent[0]; a malformed or too large one is also true, with the failure in out_ex[0]
     * (thrown when throwExceptions is set).
     */
    public static boolean parseExponent(int[] b, String s, int[] exponent, boolean throwExceptions, RuntimeException[] out_ex)
    {
        exponent[0] = 0;
        int pos = b[0];
        if (pos >= s.length() || (s.charAt(pos) != 'e' && s.charAt(pos) != 'E'))
        {
            out_ex[0] = null;
            return false;
        }
        int i = pos + 1;
        if (i < s.length() && (s.charAt(i) == '-' || s.charAt(i) == '+'))
            i++;
        boolean negative = s.charAt(pos + 1 < s.length() ? pos + 1 : pos) == '-';
        if (i >= s.length() || !Char.isDigit(s.charAt(i)))
        {
            RuntimeException e = formatException();
            if (throwExceptions)
                throw e;
            out_ex[0] = e;
            return true;
        }
        long exp = 0;
        for (; i < s.length() && Char.isDigit(s.charAt(i)); i++)
        {
            exp = exp * 10 + (s.charAt(i) - '0');
            if (exp > Integer.MAX_VALUE)
            {
                RuntimeException e = new OverflowException("Value too large or too small.");
                if (throwExceptions)
                    throw e;
                out_ex[0] = e;
                return true;
            }
        }
        exponent[0] = (int) (negative ? -exp : exp);
        b[0] = i;
        return true;
    }

    /**
     * An integer under number styles, within the range of long; hex text gives its bits.
     */
    public static int parseIntStyled(String value, int style, FormatProvider provider)
    {
        return (int) NumberParser.parseLongWithProvider(value, style, provider);
    }
}
