/*
 * Static helpers for floats: parsing delegates to FloatParser, and formatting delegates to
 * NumberFormatter with a NumberFormatInfo resolved from the given provider or the current one.
 * Comparison puts NaN below every number and treats two NaNs, or two infinities of the same sign,
 * as equal. The try-parse methods turn any exception into a false result. Because both the
 * comparison and equality methods treat NaN as equal to NaN, they stay consistent with each other.
 */
package com.aspose.slides.ms.System;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.internal.globalization.NumberFormatInfo;
import com.aspose.slides.internal.buffers.FloatParser;
import com.aspose.slides.internal.numbers.NumberFormatter;

public class SingleUtil {
    public static float parse(String s) {
        return parseSingle(s);
    }

    public static float parseSingle(String s) {
        return FloatParser.parseFloat(s);
    }

    public static float parseSingleWithStyle(String s, int numberStyle, FormatProvider formatProvider) {
        return FloatParser.parseFloatStyled(s, numberStyle, formatProvider);
    }

    public static float parseSingleWithProvider(String s, FormatProvider formatProvider) {
        return FloatParser.parseFloatCulture(s, formatProvider);
    }

    public static int getHashCode(float f) {
        return new Float(f).hashCode();
    }

    /**
     * NaN ranks below every other value: compareSingles(NaN, 1f) gives -1, compareSingles(1f, NaN)
     * gives 1, and compareSingles(NaN, NaN) gives 0.
     */
    public static int compareSingles(float f1, float f2) {
        if (isPositiveInfinity(f1) && isPositiveInfinity(f2))
        {
            return 0;
        }

        if (isNegativeInfinity(f1) && isNegativeInfinity(f2))
        {
            return 0;
        }

        // This check must precede the ordinary comparisons, because every comparison with NaN is
        // false and would otherwise fall through to 0.
        if (isNaN(f2))
        {
            return isNaN(f1) ? 0 : 1;
        }

        if (isNaN(f1)&&!isNaN(f2))
        {
            return -1;
        }

        else if (f1 > f2)
        {
            return 1;
        }
        else if (f1 < f2)
        {
            return -1;
        }

        // Values that are neither greater nor less, such as 0f and -0f, count as equal.
        return 0;
    }

    /**
     * Uses the same ordering as compareSingles; a null value sorts below any float, and the
     * value's class must be exactly Float.
     */
    public static int compareToObject(float f, Object value) {
        if (value == null)
                return 1;

        if (value.getClass() != Float.class)
            throw new ArgumentException("Value is not a System.Single");
        float temp = Convert.toSingle(value);

        if (isPositiveInfinity(f) && isPositiveInfinity(temp))
            return 0;

        if (isNegativeInfinity(f) && isNegativeInfinity(temp))
            return 0;

        if (isNaN(temp))
            return isNaN(f) ? 0 : 1;

        if (isNaN(f)&&!isNaN(temp))
            return -1;
        else if (f > temp)
            return 1;
        else if (f < temp)
            return -1;
        else
            return 0;
    }

    public static String toStringWithProvider(float f, FormatProvider formatProvider) {
        // A null format leaves NumberFormatter to choose its default layout.
        return NumberFormatter.formatFloat(null, f, NumberFormatInfo.getInstance(formatProvider));
    }

    public static String toStringWithFormat(float f, String format, FormatProvider formatProvider) {
        return NumberFormatter.formatFloat(format, f, NumberFormatInfo.getInstance(formatProvider));
    }

    /**
     * The caller passes a one-element array that receives the result; any failure stores 0 and
     * returns false.
     */
    public static boolean tryParseSingle(String s, int numberStyles, FormatProvider formatProvider, float[] result) {
        try
        {
            result[0] = parseSingleWithStyle(s, numberStyles, formatProvider);
            return true;
        }
        catch (Exception e)
        {
            result[0] = 0;
            return false;
        }

    }

    public static boolean tryParseSingleDefault(String s, float[] result) {
        // Passes the fixed style value 231 with the current culture's number format.
        return tryParseSingle(s, 231, NumberFormatInfo.getCurrent(),result);
    }

    public static boolean isNaN(float f) {
        return Float.isNaN(f);
    }

    public static boolean isInfinity(float f) {
        return (f == Float.POSITIVE_INFINITY || f == Float.NEGATIVE_INFINITY);
    }

    public static boolean equalsSingle(float f1, float f2) {
        // Unlike ==, NaN counts as equal to NaN, matching compareSingles.
        return (f2 == f1 || isNaN(f2) && isNaN(f1));
    }

    public static boolean isNegativeInfinity(float f) {
        return (f == Float.NEGATIVE_INFINITY);
    }

    public static boolean isPositiveInfinity(float f) {
        return (f == Float.POSITIVE_INFINITY);
    }

    public static String toStringDefault(float f) {
        return NumberFormatter.formatFloat("G", f, NumberFormatInfo.getCurrent());
    }

    public static int hashCodeOf(float f) { return getHashCode(f); }

    public static boolean tryParse(String s, int numberStyles, FormatProvider formatProvider, float[] result) { return tryParseSingle(s, numberStyles, formatProvider, result); }
}
