/*
 * Turns numbers and composite templates into text. formatNumber chooses a standard or custom
 * format and builds invariant text using BigDecimal, DecimalFormat or plain digit strings. The
 * provider-taking overloads then pass that text through localize, which swaps in a culture's
 * separators and negative sign. formatComposite scans a template once, resolving each braced item
 * to an argument and padding it to its alignment. Its two-argument overload keeps invariant
 * output, while the provider overload localizes numeric arguments. The only shared state is the
 * read-only invariant symbol set, so the static methods keep nothing between calls.
 */
package com.aspose.slides.internal.formatting;

import com.aspose.slides.exceptions.FormatException;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Composite and numeric formatting with invariant symbols ('.' decimal point, ',' group).
 * <p>
 * Composite: "{index[,alignment][:format]}" items, "{{" and "}}" for literal braces; a null
 * argument prints as empty. Numeric format strings: standard ones (C, D, E, F, G, N, P, R, X with
 * an optional precision) and custom patterns ("0.00", "#,##0", "0.#", "0%"...).
 */
public class NumberFormatter
{
    /**
     * Locale.ROOT symbols give '.' and ',' whatever the default locale is, which is the text
     * localize expects to find and rewrite.
     */
    private static final DecimalFormatSymbols INVARIANT = DecimalFormatSymbols.getInstance(Locale.ROOT);

    /**
     * All members are static; the protected constructor blocks outside callers from creating
     * instances but still allows subclassing.
     */
    protected NumberFormatter()
    {
    }

    /**
     * A number under a format string, written with the provider's decimal and group separators
     * and negative sign (the current culture's when the provider is null).
     */
    public static String formatNumber(String format, Object value, com.aspose.slides.ms.System.IFormatProvider provider)
    {
        // The number is first formatted with invariant symbols and then rewritten by localize. A
        // value that is not a Number fails at the cast in formatNumber(Object, String).
        String text = formatNumber(value, format);
        return localize(text, com.aspose.slides.internal.globalization.NumberFormatInfo.getInstance(provider));
    }

    /**
     * A decimal under a format string, with the provider's symbols.
     */
    public static String format(String format, com.aspose.slides.ms.System.Decimal value, com.aspose.slides.ms.System.IFormatProvider provider)
    {
        // Converting to BigDecimal lets fixed and general work on the decimal's exact digits
        // instead of a double.
        return formatNumber(format, com.aspose.slides.ms.System.Decimal.toBigDecimal(value), provider);
    }

    public static String formatFloat(String format, float value, com.aspose.slides.ms.System.IFormatProvider provider)
    {
        return formatNumber(format, Float.valueOf(value), provider);
    }

    public static String formatDouble(String format, double value, com.aspose.slides.ms.System.IFormatProvider provider)
    {
        return formatNumber(format, Double.valueOf(value), provider);
    }

    public static String formatByte(String format, byte value, com.aspose.slides.ms.System.IFormatProvider provider)
    {
        // Masking with 0xFF reads the byte as unsigned, so (byte)-1 formats as 255, not -1.
        return formatNumber(format, Integer.valueOf(value & 0xFF), provider);
    }

    /**
     * Invariant text ('.' point, ',' groups, '-' sign) rewritten with a culture's symbols.
     */
    private static String localize(String text, com.aspose.slides.internal.globalization.NumberFormatInfo nfi)
    {
        String dec = nfi.getNumberDecimalSeparator();
        String grp = nfi.getNumberGroupSeparator();
        String neg = nfi.getNegativeSign();
        // Cultures whose symbols already match the invariant ones get the text back unchanged.
        if (".".equals(dec) && ",".equals(grp) && "-".equals(neg))
            return text;
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++)
        {
            char c = text.charAt(i);
            // Every '.' and ',' is treated as a separator. A '-' counts as a sign only at the
            // start or right after an exponent letter, so "1.5E-05" gets the culture's sign in
            // both places. Example: with decimal ',' and group '.', "1,234.5" becomes "1.234,5".
            if (c == '.')
                sb.append(dec);
            else if (c == ',')
                sb.append(grp);
            else if (c == '-' && (i == 0 || text.charAt(i - 1) == 'E' || text.charAt(i - 1) == 'e'))
                sb.append(neg);
            else
                sb.append(c);
        }
        return sb.toString();
    }

    public static String formatComposite(String format, Object[] args)
    {
        // Invariant mode: numeric arguments go through formatValue and are never localized.
        return formatComposite(null, format, args, true);
    }

    /**
     * Composite formatting where numbers take the provider's symbols (the current culture's
     * when it is null).
     */
    public static String formatComposite(com.aspose.slides.ms.System.IFormatProvider provider, String format, Object[] args)
    {
        return formatComposite(provider, format, args, false);
    }

    private static String formatComposite(com.aspose.slides.ms.System.IFormatProvider provider, String format, Object[] args, boolean invariant)
    {
        if (format == null)
            throw new com.aspose.slides.exceptions.ArgumentNullException("format");
        StringBuilder sb = new StringBuilder(format.length() + 16);
        int i = 0;
        int n = format.length();
        // Each pass through the loop consumes one of three things: an escaped brace pair, a whole
        // braced item, or one literal character.
        while (i < n)
        {
            char c = format.charAt(i);
            if (c == '{')
            {
                if (i + 1 < n && format.charAt(i + 1) == '{')
                {
                    sb.append('{');
                    i += 2;
                    continue;
                }
                // An item ends at the first '}', so a spec cannot contain '}'. A '{' with no
                // closing brace raises FormatException.
                int close = format.indexOf('}', i);
                if (close < 0)
                    throw new FormatException("Input string was not in a correct format.");
                String item = format.substring(i + 1, close);
                i = close + 1;
                String spec = null;
                // The spec is split off at the first ':' before any alignment is looked for. This
                // keeps a ',' inside the spec, as in {0:#,##0}, from being read as an alignment.
                int colon = item.indexOf(':');
                if (colon >= 0)
                {
                    spec = item.substring(colon + 1);
                    item = item.substring(0, colon);
                }
                int alignment = 0;
                int comma = item.indexOf(',');
                if (comma >= 0)
                {
                    // A non-numeric alignment fails in parseInt with NumberFormatException, not
                    // FormatException.
                    alignment = Integer.parseInt(item.substring(comma + 1).trim());
                    item = item.substring(0, comma);
                }
                int index;
                try
                {
                    // Whitespace around the index is allowed; any other text that is not an int
                    // becomes a FormatException.
                    index = Integer.parseInt(item.trim());
                }
                catch (NumberFormatException e)
                {
                    throw new FormatException("Input string was not in a correct format.");
                }
                // A null args array is reported the same way as an out-of-range index.
                if (args == null || index < 0 || index >= args.length)
                    throw new FormatException("Index (zero based) must be greater than or equal to zero and less than the size of the argument list.");
                Object arg = args[index];
                // Only Number arguments are localized. Strings, booleans and other objects go
                // through formatValue in both modes.
                String text = !invariant && (arg instanceof Number) ? formatNumber(spec, arg, provider) : formatValue(arg, spec);
                // pad is negative when the text is wider than the alignment, so no spaces are
                // added and the text is never cut. Example: {0,5} with "ab" gives "   ab", and
                // {0,-5} gives "ab   ".
                int pad = Math.abs(alignment) - text.length();
                if (alignment > 0)
                    for (int k = 0; k < pad; k++) sb.append(' ');
                sb.append(text);
                if (alignment < 0)
                    for (int k = 0; k < pad; k++) sb.append(' ');
            }
            else if (c == '}')
            {
                if (i + 1 < n && format.charAt(i + 1) == '}')
                {
                    sb.append('}');
                    i += 2;
                    continue;
                }
                // A lone '}' outside an item is an error; only the "}}" pair is accepted.
                throw new FormatException("Input string was not in a correct format.");
            }
            else
            {
                sb.append(c);
                i++;
            }
        }
        return sb.toString();
    }

    /**
     * One value under an optional format string; numbers go through formatNumber, other values
     * print their toString (booleans as True/False).
     */
    public static String formatValue(Object value, String spec)
    {
        if (value == null)
            return "";
        if (value instanceof Boolean)
            return ((Boolean) value) ? "True" : "False";
        if (value instanceof Number)
            return formatNumber(value, spec);
        // The spec is ignored for values that are not numbers or booleans.
        return value.toString();
    }

    /**
     * BigInteger and other Number types do not count as integral here, so 'D' and 'X' reject them
     * and toBig reads them through double.
     */
    private static boolean isIntegral(Object v)
    {
        return v instanceof Integer || v instanceof Long || v instanceof Short || v instanceof Byte;
    }

    private static BigDecimal toBig(Object v)
    {
        if (v instanceof BigDecimal)
            return (BigDecimal) v;
        if (isIntegral(v))
            return BigDecimal.valueOf(((Number) v).longValue());
        // Double.toString gives the shortest decimal that round-trips, so 0.1 becomes exactly 0.1
        // rather than its long binary expansion.
        return new BigDecimal(Double.toString(((Number) v).doubleValue()));
    }

    /**
     * A number under a standard or custom numeric format string (null or empty is "G").
     */
    public static String formatNumber(Object value, String spec)
    {
        // The double is used only for the NaN and infinity checks; every later branch works from
        // the original value.
        double d = ((Number) value).doubleValue();
        if (Double.isNaN(d))
            return "NaN";
        if (Double.isInfinite(d))
            return d > 0 ? "Infinity" : "-Infinity";
        if (spec == null || spec.length() == 0)
            return general(value, -1);
        char kind = Character.toUpperCase(spec.charAt(0));
        // A spec is standard only when its first letter is one of these, in either case, and the
        // rest is all digits. Example: "N2" is standard, while "N2x" or "0.00" goes to custom.
        boolean standard = "CDEFGNPRX".indexOf(kind) >= 0
            && (spec.length() == 1 || spec.substring(1).chars().allMatch(Character::isDigit));
        if (!standard)
            return custom(value, spec);
        // -1 marks that no precision was given, and each kind then picks its own default.
        int precision = spec.length() > 1 ? Integer.parseInt(spec.substring(1)) : -1;
        switch (kind)
        {
            case 'D':
            {
                // D accepts only Integer, Long, Short and Byte, so a Double such as 5.0 is
                // rejected even though it is whole.
                if (!isIntegral(value))
                    throw new FormatException("Format specifier was invalid.");
                long l = ((Number) value).longValue();
                String digits = Long.toString(Math.abs(l));
                StringBuilder sb = new StringBuilder();
                if (l < 0) sb.append('-');
                // Zeros pad the digits after the sign: -42 with "D5" gives "-00042".
                for (int k = digits.length(); k < precision; k++) sb.append('0');
                return sb.append(digits).toString();
            }
            case 'X':
            {
                if (!isIntegral(value))
                    throw new FormatException("Format specifier was invalid.");
                long l = ((Number) value).longValue();
                String hex;
                // The hex width follows the value's own type: (short)-1 gives "ffff", an Integer
                // -1 gives "ffffffff", and a Long -1 gives sixteen f's.
                if (value instanceof Integer) hex = Integer.toHexString((int) l);
                else if (value instanceof Short) hex = Integer.toHexString(((Short) value) & 0xFFFF);
                else if (value instanceof Byte) hex = Integer.toHexString(((Byte) value) & 0xFF);
                else hex = Long.toHexString(l);
                // Case follows the spec letter: "x" keeps lowercase digits, and "X" uppercases
                // them.
                if (spec.charAt(0) == 'X') hex = hex.toUpperCase(Locale.ROOT);
                StringBuilder sb = new StringBuilder();
                for (int k = hex.length(); k < precision; k++) sb.append('0');
                return sb.append(hex).toString();
            }
            case 'F':
                return fixed(value, precision < 0 ? 2 : precision, false);
            case 'N':
                return fixed(value, precision < 0 ? 2 : precision, true);
            case 'P':
                // The value is scaled by 100 before rounding, so 0.12345 with "P1" gives "12.3 %",
                // with a space before the percent sign.
                return fixed(toBig(value).multiply(BigDecimal.valueOf(100)), precision < 0 ? 2 : precision, true) + " %";
            case 'C':
                // localize leaves this generic currency sign as it is.
                return "\u00A4" + fixed(value, precision < 0 ? 2 : precision, true);
            case 'E':
            {
                // "E2" builds the pattern "0.00E000": one integer digit, p decimals and at least
                // three exponent digits. 1234.5 formats as "1.23E003", and the code below rewrites
                // it to "1.23E+003".
                int p = precision < 0 ? 6 : precision;
                StringBuilder pat = new StringBuilder("0");
                if (p > 0) pat.append('.');
                for (int k = 0; k < p; k++) pat.append('0');
                pat.append("E000");
                DecimalFormat df = new DecimalFormat(pat.toString(), INVARIANT);
                df.setRoundingMode(RoundingMode.HALF_UP);
                String s = df.format(toBig(value));
                int e = s.indexOf('E');
                String exp = s.substring(e + 1);
                String sign = exp.startsWith("-") ? "-" : "+";
                if (exp.startsWith("-")) exp = exp.substring(1);
                return s.substring(0, e) + (spec.charAt(0) == 'e' ? "e" : "E") + sign + exp;
            }
            case 'R':
            {
                // The 15-digit general form is tried first. It falls back to 17 digits only when a
                // Double's text does not parse back to the same value; other types keep the first
                // form.
                String r = general(value, -1);
                if (value instanceof Double && Double.parseDouble(r) != ((Double) value).doubleValue())
                    r = general(value, 17);
                return r;
            }
            default:
                // Only G arrives here, since every other standard letter has its own case.
                return general(value, precision);
        }
    }

    /**
     * The value is rounded half away from zero, and the grouping works on its absolute value. The
     * sign is restored only if the rounded value is still negative, so -0.001 with "F2" gives
     * "0.00".
     */
    private static String fixed(Object value, int decimals, boolean group)
    {
        BigDecimal b = value instanceof BigDecimal ? (BigDecimal) value : toBig(value);
        b = b.setScale(decimals, RoundingMode.HALF_UP);
        String s = b.abs().toPlainString();
        if (group)
        {
            int dot = s.indexOf('.');
            String intPart = dot < 0 ? s : s.substring(0, dot);
            StringBuilder sb = new StringBuilder();
            for (int k = 0; k < intPart.length(); k++)
            {
                // A comma goes before each digit that has a multiple of three digits after it:
                // "1234567" becomes "1,234,567".
                if (k > 0 && (intPart.length() - k) % 3 == 0) sb.append(',');
                sb.append(intPart.charAt(k));
            }
            s = sb + (dot < 0 ? "" : s.substring(dot));
        }
        return b.signum() < 0 ? "-" + s : s;
    }

    /**
     * The shortest form: integers as digits; other numbers with up to 15 significant digits
     * (7 for float, or the given precision), switching to exponent form for very large or small
     * values.
     */
    private static String general(Object value, int precision)
    {
        // With no precision, integral types print all their digits and a BigDecimal prints its
        // plain form, with no 15-digit limit.
        if (isIntegral(value) && precision < 0)
            return Long.toString(((Number) value).longValue());
        if (value instanceof BigDecimal && precision < 0)
            return ((BigDecimal) value).toPlainString();
        // A precision of 0 counts as none here, so "G0" uses the type's default.
        int digits = precision > 0 ? precision : (value instanceof Float ? 7 : 15);
        BigDecimal b = toBig(value);
        if (b.signum() == 0)
            return "0";
        // Rounding here is half-even, unlike the half-up used by F, N, P, C, E and custom
        // patterns.
        BigDecimal r = b.round(new java.math.MathContext(digits, RoundingMode.HALF_EVEN));
        // exponent is the power of ten of the leading digit. For 1234.5, precision 5 and scale 1
        // give 5-1-1 = 3.
        int exponent = r.precision() - r.scale() - 1;
        // Exponents from -5 up to digits-1 print plainly. 0.00001 (exponent -5) stays plain, while
        // 0.000001 becomes "1E-06".
        if (exponent >= -5 && exponent < digits)
            return r.stripTrailingZeros().toPlainString();
        // Trailing zeros are dropped from the digits, one digit goes before the point, and the
        // exponent has at least two digits. Example: 1.5e20 gives mantissa "15" and exponent 20,
        // so the result is "1.5E+20".
        String mantissa = r.unscaledValue().abs().toString().replaceAll("0+$", "");
        StringBuilder sb = new StringBuilder();
        if (r.signum() < 0) sb.append('-');
        sb.append(mantissa.charAt(0));
        if (mantissa.length() > 1) sb.append('.').append(mantissa, 1, mantissa.length());
        sb.append('E').append(exponent < 0 ? '-' : '+');
        String e = Integer.toString(Math.abs(exponent));
        if (e.length() < 2) sb.append('0');
        return sb.append(e).toString();
    }

    /**
     * Custom pattern: '0' digit, '#' optional digit, '.' point, ',' grouping, '%' percent, quoted
     * literals; a ';' section for negatives. Midpoints round away from zero.
     */
    private static String custom(Object value, String spec)
    {
        String pattern = spec;
        BigDecimal b = toBig(value);
        // The first section covers zero and positive values. For negative values the second
        // section formats the absolute value, so that section must supply its own sign or
        // brackets.
        int semi = indexOfUnquoted(spec, ';');
        if (semi >= 0)
        {
            if (b.signum() < 0)
            {
                pattern = spec.substring(semi + 1);
                int second = indexOfUnquoted(pattern, ';');
                // A third section, if present, is cut off and not used, because zero already goes
                // to the first section.
                if (second >= 0) pattern = pattern.substring(0, second);
                b = b.negate();
                // An empty second section, as in "0;", falls back to the first section with the
                // original negative value, so DecimalFormat adds the '-'.
                if (pattern.length() == 0)
                {
                    pattern = spec.substring(0, semi);
                    b = b.negate();
                }
            }
            else
            {
                pattern = spec.substring(0, semi);
            }
        }
        // The pattern is translated into DecimalFormat syntax. Quoted text and backslash escapes
        // become single-quoted literals, and pattern characters pass through. Any other character
        // is quoted.
        StringBuilder javaPattern = new StringBuilder();
        int litEnd = -1;
        for (int k = 0; k < pattern.length(); k++)
        {
            char c = pattern.charAt(k);
            if (c == '\'' || c == '"')
            {
                int end = pattern.indexOf(c, k + 1);
                if (end < 0) end = pattern.length();
                String lit = pattern.substring(k + 1, end);
                // An apostrophe inside the literal is doubled, which is DecimalFormat's escape for
                // it. An unclosed quote runs to the end of the pattern.
                javaPattern.append('\'').append(lit.replace("'", "''")).append('\'');
                k = end;
            }
            else if (c == '\\' && k + 1 < pattern.length())
            {
                char lit = pattern.charAt(++k);
                // A backslash-escaped apostrophe becomes two apostrophes; any other escaped
                // character is wrapped in quotes.
                javaPattern.append(lit == '\'' ? "''" : "'" + lit + "'");
            }
            else if ("0#.,%E+-".indexOf(c) >= 0)
            {
                javaPattern.append(c == 'E' ? "E" : String.valueOf(c));
            }
            else if (litEnd == javaPattern.length())
            {
                // litEnd records where the last quoted literal ended. A plain character that
                // follows straight on is inserted before that closing quote, so "kg" becomes 'kg'
                // rather than 'k''g', which DecimalFormat would read as k'g.
                javaPattern.insert(litEnd - 1, c);
                litEnd++;
            }
            else
            {
                javaPattern.append('\'').append(c).append('\'');
                litEnd = javaPattern.length();
            }
        }
        // "0.0E+00" is turned into "0.0E00", DecimalFormat's exponent form, which has no '+'
        // marker. Runs of four apostrophes are rewritten as two.
        String jp = javaPattern.toString().replace("E+", "E").replace("''''", "''");
        DecimalFormat df;
        try
        {
            df = new DecimalFormat(jp, INVARIANT);
        }
        catch (IllegalArgumentException e)
        {
            // Patterns that DecimalFormat rejects are reported as FormatException.
            throw new FormatException("Format specifier was invalid.");
        }
        // Midpoints round away from zero: 2.5 with "0" gives "3".
        df.setRoundingMode(RoundingMode.HALF_UP);
        String s = df.format(b);
        // A negative value that rounds to all zeros loses its minus sign: -0.004 with "0.00" gives
        // "0.00", not "-0.00".
        if (s.startsWith("-") && s.replaceAll("[^1-9]", "").isEmpty())
            s = s.substring(1);
        return s;
    }

    /**
     * Returns the index of the first target that is outside single or double quotes and not
     * escaped by a backslash, or -1 if there is none. An unclosed quote hides the rest of the
     * string. Example: in "'x;y';0" the ';' found is the one at index 5.
     */
    private static int indexOfUnquoted(String s, char target)
    {
        char quote = 0;
        for (int k = 0; k < s.length(); k++)
        {
            char c = s.charAt(k);
            if (quote != 0)
            {
                if (c == quote) quote = 0;
            }
            else if (c == '\'' || c == '"')
                quote = c;
            else if (c == '\\')
                k++;
            else if (c == target)
                return k;
        }
        return -1;
    }
}
