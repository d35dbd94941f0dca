/*
 * Gathers static double helpers for the runtime: parsing goes to DoubleParser and formatting to
 * DoubleFormatter, with the culture resolved by CultureHelper from a provider or set to invariant.
 * The comparison methods give NaN a defined place: NaN equals NaN and sorts below every other
 * value, unlike Java's relational operators. tryParse variants turn any parse exception into a
 * false return and a zero written through a one-element out array.
 */
package com.aspose.slides.ms.System;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.internal.calendars.CultureHelper;
import com.aspose.slides.internal.numeric.DoubleFormatter;
import com.aspose.slides.internal.numeric.DoubleParser;

public class DoubleUtil {

    public static double parseDouble(String value) {
        return DoubleParser.parse(value);
    }

    public static double parseDoubleStyled(String value, int style, FormatProvider provider) {
        return DoubleParser.parse(value, style, provider);
    }

    public static double parseDoubleCulture(String value, FormatProvider provider) {
        return DoubleParser.parse(value, provider);
    }

    /**
     * Same value as Double.hashCode, which is derived from the bit pattern, so 0.0 and -0.0 hash
     * differently.
     */
    public static int doubleHash(double d) {
        return (new Double(d)).hashCode();
    }

    public static boolean isNaN(double d) {
        return Double.isNaN(d);
    }

    public static boolean isInfinity(double d) {
        return d == Double.POSITIVE_INFINITY || d == Double.NEGATIVE_INFINITY;
    }

    /**
     * Total ordering where NaN is below every number and equal to itself, and same-signed
     * infinities compare equal. For example, (NaN, 1.0) gives -1 and (1.0, NaN) gives 1. Also, 0.0
     * against -0.0 gives 0, because neither > nor < holds.
     */
    public static int compareDoubles(double a1, double a2) {
        if (isPositiveInfinity(a1) && isPositiveInfinity(a2)) {
            return 0;
        } else if (isNegativeInfinity(a1) && isNegativeInfinity(a2)) {
            return 0;
        } else if (isNaN(a2)) {
            return isNaN(a1) ? 0 : 1;
        } else if (isNaN(a1) && !isNaN(a2)) {
            return -1;
        } else if (a1 > a2) {
            return 1;
        } else {
            return a1 < a2 ? -1 : 0;
        }
    }

    /**
     * Null counts as smaller, so the result is 1. Only an exact Double is accepted: an Integer or
     * Float argument throws ArgumentException. The rest repeats compareDoubles' NaN and infinity
     * ordering.
     */
    public static int compareToObject(double a1, Object value) {
        if (value == null) {
            return 1;
        } else if (value.getClass() != Double.class) {
            throw new ArgumentException("Value is not a System.Double");
        } else {
            double a2 = Convert.toDouble(value);
            if (isPositiveInfinity(a1) && isPositiveInfinity(a2)) {
                return 0;
            } else if (isNegativeInfinity(a1) && isNegativeInfinity(a2)) {
                return 0;
            } else if (isNaN(a2)) {
                return isNaN(a1) ? 0 : 1;
            } else if (isNaN(a1) && !isNaN(a2)) {
                return -1;
            } else if (a1 > a2) {
                return 1;
            } else {
                return a1 < a2 ? -1 : 0;
            }
        }
    }

    public static String toStringCulture(double d, FormatProvider provider) {
        // A null format string is passed, leaving the choice of default format to DoubleFormatter
        // with the provider's culture.
        return DoubleFormatter.format((String) null, d, CultureHelper.getCulture(provider));
    }

    public static String toStringFormat(double d, String format) {
        // Always formats with the invariant culture, whatever the current locale.
        return DoubleFormatter.format(format, d, CultureHelper.getInvariant());
    }

    public static String toStringG(double d) {
        return DoubleFormatter.format("G", d, CultureHelper.getInvariant());
    }

    public static String toStringFormatCulture(double d, String format, FormatProvider provider) {
        return DoubleFormatter.format(format, d, CultureHelper.getCulture(provider));
    }

    /**
     * out must be a non-null array with at least one slot. Any exception from parsing, not just
     * format errors, ends in false with 0.0 written to out[0].
     */
    public static boolean tryParseStyled(String value, int style, FormatProvider provider, double[] out) {
        try {
            out[0] = parseDoubleStyled(value, style, provider);
            return true;
        } catch (Exception e) {
            out[0] = 0.0D;
            return false;
        }
    }

    public static boolean tryParse(String value, double[] out) {
        // Uses the fixed style value 231 with the invariant culture.
        return tryParseStyled(value, 231, CultureHelper.getInvariant(), out);
    }

    /**
     * Unlike ==, NaN equals NaN here; 0.0 and -0.0 are still equal because == holds for them.
     */
    public static boolean areEqual(double d1, double d2) {
        return d2 == d1 || isNaN(d2) && isNaN(d1);
    }

    public static boolean isNegativeInfinity(double d) {
        return d == Double.NEGATIVE_INFINITY;
    }

    public static boolean isPositiveInfinity(double d) {
        return d == Double.POSITIVE_INFINITY;
    }

    /**
     * Alias of toStringCulture.
     */
    public static String format(double d, FormatProvider provider) { return toStringCulture(d, provider); }
}
