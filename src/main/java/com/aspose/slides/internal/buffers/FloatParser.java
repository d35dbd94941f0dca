package com.aspose.slides.internal.buffers;

import com.aspose.slides.exceptions.OverflowException;
import com.aspose.slides.ms.System.DoubleUtil;
import com.aspose.slides.ms.System.FormatProvider;

/**
 * FloatParser implementation.
 */
public final class FloatParser {
    /**
     * Float limit.
     */
    private static double floatMaxLimit = 3.6147112457961776E29;

    /**
     * Returns float value of specified string.
     * @param value String.
     * @return Float value.
     */
    public static float parseFloat(String value) {
        // Uses the same default style, 231, as parseFloatCulture, but with no format provider.
        double result = DoubleParser.parseDoubleStyled(value, 231, null);
        // Values above Float.MAX_VALUE by no more than floatMaxLimit, and positive infinity, go on
        // to the cast. Anything larger throws OverflowException.
        if (result - Float.MAX_VALUE > floatMaxLimit
            && !DoubleUtil.isPositiveInfinity(result))
            throw new OverflowException();
        return (float)result;
    }

    /**
     * Returns float value of specified string and formatting options.
     * @param value String.
     * @param style      Number style.
     * @param formatProvider Format provider.
     * @return Float value.
     */
    public static float parseFloatStyled(String value, int style, FormatProvider formatProvider) {
        double result = DoubleParser.parseDoubleStyled(value, style, formatProvider);
        // Same overflow rule as parseFloat, applied to the caller's style and provider.
        if (result - Float.MAX_VALUE > floatMaxLimit
            && !DoubleUtil.isPositiveInfinity(result))
            throw new OverflowException();
        return (float)result;
    }

    /**
     * Returns float value of specified string.
     * @param value String.
     * @param formatProvider Format provider.
     * @return Float value.
     */
    public static float parseFloatCulture(String value, FormatProvider formatProvider) {
        double result = DoubleParser.parseDoubleStyled(value, 231, formatProvider);
        if (result - Float.MAX_VALUE > floatMaxLimit
            && !DoubleUtil.isPositiveInfinity(result))
            throw new OverflowException();
        return (float)result;
    }
}
