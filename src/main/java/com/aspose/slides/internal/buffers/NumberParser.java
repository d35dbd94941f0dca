/*
 * Turns text into long values under a set of style flags and the symbols of a culture. parseLong
 * and parseLongWithProvider delegate to tryParseLong, which reports through one-element arrays,
 * the value in out_l and the failure in out_ex, and the wrappers rethrow that failure. parseNumber
 * narrows the same result to 16 bits. tryParseLong moves one cursor from left to right through the
 * string. It reads leading whitespace, an opening parenthesis, a sign and a currency symbol in
 * either order, then digits with separators and an exponent, then trailing sign, currency,
 * whitespace and a closing parenthesis, and finally requires the end of the string. The cursor
 * travels through the int[] b to NumberParseHelper calls that advance it.
 */
package com.aspose.slides.internal.buffers;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.OverflowException;
import com.aspose.slides.internal.calendars.CultureHelper;
import com.aspose.slides.internal.globalization.NumberFormatInfo;
import com.aspose.slides.ms.System.Char;
import com.aspose.slides.ms.System.FormatProvider;
import com.aspose.slides.ms.System.StringUtil;

import java.math.BigInteger;

/**
 * Parses numeric strings into 64-bit signed integers.
 *
 * <p>The accepted syntax is controlled by a set of style flags (leading/trailing
 * whitespace, leading/trailing sign, parentheses, decimal point, thousands
 * separators, exponent, currency symbol and hexadecimal digits) together with
 * culture-specific format information.</p>
 */
public final class NumberParser
{
    /**
     * Parses a string containing a signed number and returns its value, using the
     * format information of the current culture.
     *
     * @param value the string representation of a signed number
     * @param styles combination of style flags specifying allowed formats
     * @return the parsed 64-bit signed integer
     * @throws ArgumentNullException if value is null
     * @throws OverflowException if value resolves to a number outside the allowed range
     */
    public static long parseLong(String value, int styles)
    {
        return parseLongWithProvider(value, styles, null);
    }

    /**
     * Parses a string with culture-specific formatting information.
     *
     * @param value the string representation of a signed number
     * @param styles combination of style flags specifying allowed formats
     * @param nfi the provider of culture-specific formatting symbols, or null for the current culture
     * @return the parsed 64-bit signed integer
     * @throws ArgumentNullException if value is null
     * @throws OverflowException if value resolves to a number outside the allowed range
     */
    public static long parseLongWithProvider(String value, int styles, FormatProvider nfi)
    {
        // One-element arrays serve as out parameters for the value and the exception.
        long[] b1 = new long[]{ 0 };
        RuntimeException[] b2 = new RuntimeException[]{ null };

        // Passing false makes failures come back as exception objects in b2 rather than being
        // thrown inside the parser.
        boolean b3 = tryParseLong(value, styles, nfi, false, b1, b2);

        long result = b1[0];
        RuntimeException throwable = b2[0];

        if (b3 == false)
        {
            // Rethrows the exception tryParseLong recorded for this input.
            throw throwable;
        }

        return result;
    }

    /**
     * A 16-bit integer under number styles; hex text (0x200) from 0 to FFFF gives its bits.
     */
    public static short parseNumber(String value, int styles, FormatProvider nfi)
    {
        // The full long is parsed first and then range-checked. Example: with the hex flag, "FFFF"
        // parses to 65535, which lies within 0..0xFFFF and casts to (short)-1. Without the flag,
        // "40000" exceeds Short.MAX_VALUE and throws.
        long v = parseLongWithProvider(value, styles, nfi);
        if ((styles & 0x200) != 0 ? (v < 0 || v > 0xFFFF) : (v < Short.MIN_VALUE || v > Short.MAX_VALUE))
            throw new OverflowException("Value was either too large or too small for an Int16.");
        return (short) v;
    }

    /**
     * Parses a string into a long. The result is stored in {@code out_l[0]}; on failure
     * false is returned and, unless {@code throwExceptions} is true, the exception
     * describing the failure is stored in {@code out_ex[0]}.
     */
    static boolean tryParseLong(String s, int styles, FormatProvider nfi, boolean throwExceptions, long[] out_l, RuntimeException[] out_ex)
    {
        // Outputs are reset first, so a failing call leaves 0 and never a stale value from a
        // reused array.
        out_l[0] = (long)0;
        out_ex[0] = null;
        // Null and empty input fail differently: null records ArgumentNullException, empty records
        // a format exception.
        if (s == null)
        {
            if (throwExceptions == false)
            {
                out_ex[0] = new ArgumentNullException("s");
            }
            return false;
        }

        if (s.length() == 0)
        {
            if (throwExceptions == false)
            {
                out_ex[0] = NumberParseHelper.formatException();
            }
            return false;
        }

        // The provider's format info is used when getInstance resolves one; otherwise the current
        // culture's number format is used.
        NumberFormatInfo numfmt = null;
        if (nfi != null)
        {
            numfmt = NumberFormatInfo.getInstance(nfi);
        }

        if (numfmt == null)
        {
            numfmt = CultureHelper.getCurrent().getNumberFormat();
        }

        // Rejected flag combinations fail here, before any character is read.
        if (NumberParseHelper.checkStyles(styles, throwExceptions, out_ex) == false)
        {
            return false;
        }

        // style flag bits
        boolean hasDecSep = (styles & 0x20) != 0;
        boolean isHex = (styles & 0x200) != 0;
        boolean hasThousSep = (styles & 0x40) != 0;
        boolean hasCurrency = (styles & 0x100) != 0;
        boolean hasParentheses = (styles & 0x10) != 0;
        boolean hasTrailSign = (styles & 0x8) != 0;
        boolean hasLeadSign = (styles & 0x4) != 0;
        boolean hasTrailWhite = (styles & 0x2) != 0;
        boolean hasLeadWhite = (styles & 0x1) != 0;
        boolean hasExponent = (styles & 0x80) != 0;

        // i is the cursor. Before each helper call it is copied into b[0], and afterwards copied
        // back, because the helpers advance b. checksum marks a helper failure that ends the
        // parse.
        int i = 0;
        boolean checksum = false;
        boolean sign = false;
        boolean processedNegativeChar = false;
        boolean currencyFound = false;
        int[] b = new int[1];

        b[0] = i;
        if (hasLeadWhite && NumberParseHelper.skipWhitespace(b, s, true, throwExceptions, out_ex) == false)
        {
            checksum = true;
        }
        i = b[0];
        if (checksum)
        {
            return false;
        }

        boolean parenthesis = false;

        // An opening parenthesis means negative. The NaN and positive-infinity symbols directly
        // after it are rejected as format errors.
        if (hasParentheses && s.charAt(i) == '(')
        {
            i++;
            b[0] = i;
            if (hasLeadWhite && NumberParseHelper.skipWhitespace(b, s, true, throwExceptions, out_ex) == false)
            {
                checksum = true;
            }
            i = b[0];
            if (checksum)
            {
                return false;
            }

            if (StringUtil.equals(StringUtil.substring(s, i, numfmt.getNaNSymbol().length()), numfmt.getNaNSymbol()))
            {
                if (throwExceptions == false)
                {
                    out_ex[0] = NumberParseHelper.formatException();
                }
                return false;
            }

            if (StringUtil.equals(StringUtil.substring(s, i, numfmt.getPositiveInfinitySymbol().length()), numfmt.getPositiveInfinitySymbol()))
            {
                if (throwExceptions == false)
                {
                    out_ex[0] = NumberParseHelper.formatException();
                }
                return false;
            }

            // Setting both flags skips the leading-sign parse and the final negation. Example:
            // "(42)" accumulates -42 and keeps it as the result.
            sign = true;
            parenthesis = true;
            processedNegativeChar = true;
        }

        // parseSign reports in sign whether a sign was consumed. processedNegativeChar, when set,
        // keeps the negative accumulator as the final result.
        if (hasLeadSign && !sign)
        {
            b[0] = i;
            boolean[] bb2 = new boolean[]{ sign };
            boolean[] bb3 = new boolean[]{ processedNegativeChar };
            NumberParseHelper.parseSign(b, s, numfmt, bb2, bb3);
            i = b[0];
            sign = bb2[0];
            processedNegativeChar = bb3[0];
            if (sign)
            {
                b[0] = i;
                if (hasLeadWhite && NumberParseHelper.skipWhitespace(b, s, true, throwExceptions, out_ex) == false)
                {
                    checksum = true;
                }
                i = b[0];
                if (checksum)
                {
                    return false;
                }

                // After a leading sign, a currency symbol may follow. It is read by
                // parseNegativeSign, which reports through currencyFound.
                if (hasCurrency)
                {
                    b[0] = i;
                    boolean[] bb11 = new boolean[]{ currencyFound };
                    NumberParseHelper.parseNegativeSign(b, s, numfmt, bb11);

                    i = b[0];
                    currencyFound = bb11[0];
                    if (currencyFound && hasLeadWhite && NumberParseHelper.skipWhitespace(b, s, true, throwExceptions, out_ex) == false)
                    {
                        checksum = true;
                    }
                    i = b[0];
                    if (checksum)
                    {
                        return false;
                    }
                }
            }
        }

        // Tried again when the currency symbol was not found after a sign. If it is found, a sign
        // may still follow it, so both "sign, currency" and "currency, sign" orders are accepted.
        if (hasCurrency && !currencyFound)
        {
            b[0] = i;
            boolean[] bb11 = new boolean[]{ currencyFound };
            NumberParseHelper.parseNegativeSign(b, s, numfmt, bb11);

            i = b[0];
            currencyFound = bb11[0];
            if (currencyFound)
            {
                b[0] = i;
                if (hasLeadWhite && NumberParseHelper.skipWhitespace(b, s, true, throwExceptions, out_ex) == false)
                {
                    checksum = true;
                }
                i = b[0];
                if (checksum)
                {
                    return false;
                }

                if (currencyFound && !sign && hasLeadSign)
                {
                    b[0] = i;
                    boolean[] bb2 = new boolean[]{ sign };
                    boolean[] bb3 = new boolean[]{ processedNegativeChar };
                    NumberParseHelper.parseSign(b, s, numfmt, bb2, bb3);
                    i = b[0];
                    sign = bb2[0];
                    processedNegativeChar = bb3[0];
                    if (sign && hasLeadWhite && NumberParseHelper.skipWhitespace(b, s, true, throwExceptions, out_ex) == false)
                    {
                        checksum = true;
                    }
                    i = b[0];
                    if (checksum)
                    {
                        return false;
                    }
                }
            }
        }

        // ll accumulates the digits, decimalPlaces acts as a flag (0 before the decimal separator,
        // 1 after), and val counts every digit seen, including fraction digits.
        long ll = (long)0;
        int decimalPlaces = 0;
        int val = 0;
        // Prefix parsing consumed the whole string, so no digits remain and the input is a format
        // error.
        if (i >= s.length())
        {
            if (throwExceptions == false)
            {
                out_ex[0] = NumberParseHelper.formatException();
            }
            return false;
        }
        do
        {
            if (NumberParseHelper.isDigit(s.charAt(i), isHex))
            {
                if (isHex)
                {
                    // A hex digit maps to 0..15, in either case: 'b' and 'B' both give 11.
                    val++;
                    int ch = s.charAt(i++);
                    if (Char.isDigit((char)(ch)))
                    {
                        ch = (ch - (int)('0'));
                    }
                    else if (Char.isLower((char)(ch)))
                    {
                        ch = ch - (int)('a') + 10;
                    }
                    else
                    {
                        ch = ch - (int)('A') + 10;
                    }

                    // The new value is truncated to 64 bits by longValue, while the check below
                    // looks at the previous value. Example: after fifteen 'F' digits the previous
                    // value's top nibble is 0, so a sixteenth 'F' is accepted and gives -1. A
                    // seventeenth digit overflows. Hex results are never negated, so
                    // "FFFFFFFFFFFFFFFF" yields -1.
                    BigInteger bigBuf = BigInteger.valueOf(ll);
                    ll = bigBuf.multiply(BigInteger.valueOf(16)).add(BigInteger.valueOf(ch)).longValue();

                    // Overflow is reported when the previous value already used the top hex digit
                    // of the 64 bits.
                    if ((bigBuf.longValue() >>> 60) != 0)
                    {
                        if (throwExceptions == false)
                        {
                            out_ex[0] = new OverflowException("Value too large or too small.");
                        }
                        return false;
                    }
                }
                else
                {
                    // Fraction digits also count toward val. Example: "12.00" gives -12 with val
                    // 4, while "12.50" fails on the '5'.
                    val++;
                    if (decimalPlaces != 0)
                    {
                        // digits after the decimal point must all be zero
                        int ch = s.charAt(i++);

                        if (ch != '0')
                        {
                            if (throwExceptions == false)
                            {
                                out_ex[0] = new OverflowException(StringUtil.concat("Value too large or too ", "small."));
                            }
                            return false;
                        }
                    }
                    else
                    {
                        // accumulated as a negative value; the sign is applied at the end
                        BigInteger bigBuf = BigInteger.valueOf(ll).multiply(BigInteger.valueOf(10));
                        bigBuf = bigBuf.subtract(BigInteger.valueOf(s.charAt(i++) - (int)('0')));

                        // Accumulating negatively lets "-9223372036854775808" fit, because
                        // Long.MIN_VALUE has one more unit of magnitude than Long.MAX_VALUE.
                        // "9223372036854775808" without a sign also fits here, but it fails at the
                        // final negation.
                        if (bigBuf.compareTo(BigInteger.valueOf(Long.MIN_VALUE)) < 0 || bigBuf.compareTo(BigInteger.valueOf(Long.MAX_VALUE)) > 0)
                        {
                            if (throwExceptions == false)
                            {
                                out_ex[0] = new OverflowException("Value too large or too small.");
                            }
                            return false;
                        }

                        ll = bigBuf.longValue();
                    }
                }
            }
            else
            {
                // A non-digit is tried as a group separator, then as a decimal separator, then as
                // a currency symbol. Anything else ends the digit scan, leaving i on that
                // character.
                boolean done = false;
                b[0] = i;
                // If the group separator matches at i when hasThousSep is set, matchesAt advances b
                // past it and scanning continues.
                if (hasThousSep && NumberParseHelper.matchesAt(b, s, numfmt.getNumberGroupSeparator()))
                {
                    i = b[0];
                    done = true;
                }
                i = b[0];
                if (done)
                {
                    continue;
                }

                b[0] = i;
                // Only the first decimal separator is consumed, and it may be the number or the
                // currency separator. Example: in "1.0.0" the second '.' ends the scan and then
                // fails the end-of-input check.
                if (decimalPlaces == 0 && hasDecSep && (NumberParseHelper.matchesAt(b, s, numfmt.getNumberDecimalSeparator()) || NumberParseHelper.matchesAt(b, s, numfmt.getCurrencyDecimalSeparator())))
                {
                    decimalPlaces = 1;
                    i = b[0];
                    continue;
                }
                i = b[0];

                // A currency symbol between or after digits is skipped without setting
                // currencyFound, so the trailing currency step below can still run.
                if (hasCurrency)
                {
                    b[0] = i;
                    boolean matched = hasCurrency && NumberParseHelper.matchesAt(b, s, numfmt.getCurrencySign());
                    i = b[0];
                    if (matched)
                    {
                        continue;
                    }
                }

                break;
            }
        }
        while (i < s.length());

        // No digit was read, for example "-" alone or only separators, so the input is a format
        // error.
        if (val == 0)
        {
            if (throwExceptions == false)
            {
                out_ex[0] = NumberParseHelper.formatException();
            }
            return false;
        }

        int exponent = 0;

        // The exponent read here is applied only after the sign has been settled.
        if (hasExponent)
        {
            b[0] = i;
            int[] bi = new int[] { 0 };
            checksum = NumberParseHelper.parseExponent(b, s, bi, throwExceptions, out_ex) && out_ex[0] != null;
            i = b[0];
            exponent = bi[0];
            if (checksum)
            {
                return false;
            }
        }

        // A trailing sign is read only if no leading sign or parenthesis set one. Example: "42-"
        // with the trailing-sign flag.
        if (hasTrailSign && !sign)
        {
            b[0] = i;
            boolean[] bb2 = new boolean[]{ sign };
            boolean[] bb3 = new boolean[]{ processedNegativeChar };
            NumberParseHelper.parseSign(b, s, numfmt, bb2, bb3);
            i = b[0];
            sign = bb2[0];
            processedNegativeChar = bb3[0];

            if (sign && i < s.length())
            {
                b[0] = i;
                if (hasTrailWhite && NumberParseHelper.skipWhitespace(b, s, true, throwExceptions, out_ex) == false)
                {
                    checksum = true;
                }
                i = b[0];
                if (checksum)
                {
                    return false;
                }
            }
        }

        // A currency symbol after the number, optionally preceded by whitespace and followed by
        // whitespace and a trailing sign.
        if (hasCurrency && !currencyFound)
        {
            b[0] = i;
            if (hasTrailWhite && i < s.length() && NumberParseHelper.skipWhitespace(b, s, false, throwExceptions, out_ex) == false)
            {
                checksum = true;
            }
            i = b[0];
            if (checksum)
            {
                return false;
            }

            b[0] = i;
            boolean[] bb11 = new boolean[]{ currencyFound };
            NumberParseHelper.parseNegativeSign(b, s, numfmt, bb11);
            i = b[0];
            currencyFound = bb11[0];
            if (currencyFound && i < s.length())
            {
                b[0] = i;
                if (hasTrailWhite && NumberParseHelper.skipWhitespace(b, s, true, throwExceptions, out_ex) == false)
                {
                    checksum = true;
                }
                i = b[0];
                if (checksum)
                {
                    return false;
                }

                if (!sign && hasTrailSign)
                {
                    b[0] = i;
                    boolean[] bb2 = new boolean[]{ sign };
                    boolean[] bb3 = new boolean[]{ processedNegativeChar };
                    NumberParseHelper.parseSign(b, s, numfmt, bb2, bb3);
                    i = b[0];
                    sign = bb2[0];
                    processedNegativeChar = bb3[0];
                }
            }
        }

        b[0] = i;
        if (hasTrailWhite && i < s.length() && NumberParseHelper.skipWhitespace(b, s, false, throwExceptions, out_ex) == false)
        {
            checksum = true;
        }
        i = b[0];
        if (checksum)
        {
            return false;
        }

        // An opened parenthesis must be closed right here, after trailing whitespace, optionally
        // followed by more whitespace. Example: "(42" fails.
        if (parenthesis)
        {
            if (i < s.length() && s.charAt(i++) == ')')
            {
                b[0] = i;
                if (hasTrailWhite && i < s.length() && NumberParseHelper.skipWhitespace(b, s, false, throwExceptions, out_ex) == false)
                {
                    checksum = true;
                }
                i = b[0];
                if (checksum)
                {
                    return false;
                }
            }
            else
            {
                if (throwExceptions == false)
                {
                    out_ex[0] = NumberParseHelper.formatException();
                }
                return false;
            }
        }

        // Any leftover character fails the parse unless it is a NUL. A NUL ends the check, so
        // anything after it is ignored.
        if (i < s.length() && s.charAt(i) != '\0')
        {
            if (throwExceptions == false)
            {
                out_ex[0] = NumberParseHelper.formatException();
            }
            return false;
        }

        long result = ll;
        // Decimal input without a negative marker is negated back to positive. Example: "42"
        // accumulated as -42 becomes 42, while an unsigned "9223372036854775808" overflows here.
        if (!processedNegativeChar && !isHex)
        {
            BigInteger negBig = BigInteger.valueOf(ll);
            negBig = negBig.negate();

            if (negBig.compareTo(BigInteger.valueOf(Long.MAX_VALUE)) > 0 || negBig.compareTo(BigInteger.valueOf(Long.MIN_VALUE)) < 0)
            {
                if (throwExceptions == false)
                {
                    out_ex[0] = new OverflowException();
                }
                return false;
            }

            result = negBig.longValue();
        }

        if (exponent > 0)
        {
            // The exponent scales the result through a double, and the range check uses int
            // bounds, not long. Example: "5e3" gives 5000, but "5e10" overflows.
            double dbl = result * Math.pow((double)10, (double)exponent);

            if (dbl < (double)Integer.MIN_VALUE || dbl > (double)Integer.MAX_VALUE)
            {
                if (throwExceptions == false)
                {
                    out_ex[0] = new OverflowException("Value too large or too small.");
                }
                return false;
            }

            result = (long)dbl;
        }

        // Written only on success; every earlier return leaves the 0 set at the start.
        out_l[0] = result;

        return true;
    }
}
