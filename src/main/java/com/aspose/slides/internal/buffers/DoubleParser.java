/*
 * The three parse overloads all call parseDoubleStyled. That method trims white space according to
 * the style and matches fixed NaN and infinity literals. It then rewrites the text into Java's own
 * syntax (ASCII digits, '.', 'E'), using the culture's sign, decimal and group symbols. The result
 * is checked against a regular expression and passed to Double.parseDouble. tryParse wraps it,
 * turning its format and null errors into a false result.
 */
package com.aspose.slides.internal.buffers;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.FormatException;
import com.aspose.slides.internal.globalization.NumberFormatInfo;
import com.aspose.slides.ms.System.IFormatProvider;

/**
 * Reads floating-point numbers written with a culture's symbols. Number styles: 1 leading and
 * 2 trailing white space, 4 leading sign, 32 decimal point, 64 group separators, 128 exponent
 * (231, the default, allows all of them). The culture's NaN, infinity texts are accepted too.
 */
public class DoubleParser
{
    protected DoubleParser()
    {
    }

    public static double parse(String value)
    {
        return parseDoubleStyled(value, 231, null);
    }

    public static double parse(String value, IFormatProvider provider)
    {
        return parseDoubleStyled(value, 231, provider);
    }

    public static double parse(String value, int style, IFormatProvider provider)
    {
        return parseDoubleStyled(value, style, provider);
    }

    public static double parseDoubleStyled(String value, int style, IFormatProvider provider)
    {
        if (value == null)
            throw new ArgumentNullException("s");
        NumberFormatInfo nfi = NumberFormatInfo.getInstance(provider);
        String s = value;
        // Java's \s matches only ASCII white space, so other Unicode spaces stay in the text and
        // are rejected by the loop, unless they form the culture's group separator.
        if ((style & 1) != 0)
            s = s.replaceAll("^\\s+", "");
        if ((style & 2) != 0)
            s = s.replaceAll("\\s+$", "");
        // These literals are compared after trimming but before sign handling, so "-NaN" or any
        // other spelling reaches the loop and is rejected.
        if (s.equals("NaN"))
            return Double.NaN;
        if (s.equals("Infinity") || s.equals("\u221E") || s.equals("+Infinity"))
            return Double.POSITIVE_INFINITY;
        if (s.equals("-Infinity") || s.equals("-\u221E"))
            return Double.NEGATIVE_INFINITY;
        StringBuilder sb = new StringBuilder(s.length());
        int i = 0;
        // Only one leading sign is taken, and only with style 4; a positive sign is dropped, since
        // Double.parseDouble needs none. Without style 4 a sign character reaches the loop and is
        // rejected.
        if ((style & 4) != 0)
        {
            if (s.startsWith(nfi.getNegativeSign()))
            {
                sb.append('-');
                i = nfi.getNegativeSign().length();
            }
            else if (s.startsWith(nfi.getPositiveSign()))
            {
                i = nfi.getPositiveSign().length();
            }
        }
        String dec = nfi.getNumberDecimalSeparator();
        String grp = nfi.getNumberGroupSeparator();
        boolean seenPoint = false;
        // Digits are copied, the decimal separator becomes '.', group separators are dropped, and
        // e or E with an optional ASCII sign becomes 'E'; anything else ends the parse with a
        // FormatException.
        while (i < s.length())
        {
            char c = s.charAt(i);
            if (c >= '0' && c <= '9')
            {
                sb.append(c);
                i++;
            }
            else if ((style & 32) != 0 && !seenPoint && s.startsWith(dec, i))
            {
                sb.append('.');
                seenPoint = true;
                i += dec.length();
            }
            else if ((style & 64) != 0 && !seenPoint && grp.length() > 0 && s.startsWith(grp, i))
            {
                i += grp.length();
            }
            else if ((style & 128) != 0 && (c == 'e' || c == 'E'))
            {
                sb.append('E');
                i++;
                if (i < s.length() && (s.charAt(i) == '+' || s.charAt(i) == '-'))
                    sb.append(s.charAt(i++));
            }
            else
            {
                throw new FormatException("Input string was not in a correct format.");
            }
        }
        String t = sb.toString();
        // The pattern needs a digit in the mantissa and in any exponent, so "", "-", "." or "1E"
        // fail here. Example: "-1.234,5" with ',' as decimal and '.' as group separator has become
        // "-1234.5".
        if (!t.matches("-?([0-9]+\\.?[0-9]*|\\.[0-9]+)(E[+-]?[0-9]+)?"))
            throw new FormatException("Input string was not in a correct format.");
        // Values past the double range come back from Double.parseDouble as infinity, not as an
        // error.
        return Double.parseDouble(t);
    }

    /**
     * Parses into result[0]; false (and 0) when the text is not a number.
     */
    public static boolean tryParse(String value, int style, IFormatProvider provider, double[] result)
    {
        // Only FormatException and ArgumentNullException are caught; any other exception from
        // parsing propagates, and result needs at least one element.
        try
        {
            result[0] = parseDoubleStyled(value, style, provider);
            return true;
        }
        catch (FormatException | ArgumentNullException e)
        {
            result[0] = 0;
            return false;
        }
    }
}
