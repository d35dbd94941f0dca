/*
 * Base for chart label elements: the constructor passes the formatter's data label to the parent
 * element and keeps the formatter as context, from which the series name is read as label text; a
 * static helper shortens long numbers for display.
 */
package com.aspose.slides;

import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.DoubleExtension;
import com.aspose.slides.ms.System.MathUtil;

public abstract class ChartLabelBase extends ChartElement {
    private DataPointFormatter context;

    protected ChartLabelBase(DataPointFormatter ctx) {
        super(ctx.getDataLabel());
        this.context = ctx;
    }

    /**
     * Rounds a value whose text form is longer than 11 characters by dropping fractional digits.
     */
    protected static double roundDisplayValue(double value) {
        // Only values whose absolute text is longer than 11 characters are changed; subtracting 2
        // drops the leading "0." from the fraction's text, and a value with no fraction comes back
        // unchanged.
        if (DoubleExtension.toString(MathUtil.abs(value)).length() > 11) {
            int digitsCount = DoubleExtension.toString(MathUtil.abs(value)).length();
            double fraction = value % 1.0;
            double fractionalDigitsCount = 0;
            if (MathUtil.abs(fraction) > 0)
                fractionalDigitsCount = DoubleExtension.toString(MathUtil.abs(fraction)).length() - 2;

            if (fractionalDigitsCount <= 0) {
                return value;
            } else {
                // Characters over the limit are taken from the decimals first: with 15 characters
                // and 6 fractional digits, 4 are over and 2 decimals stay; if more are over than
                // there are decimals, digits stays 0 and the value rounds to a whole number.
                double intDigitsCountTruncated = digitsCount - 11;
                int digits = 0;

                if (intDigitsCountTruncated <= fractionalDigitsCount)
                    digits = TypeHelper.toInt32(Double.valueOf(fractionalDigitsCount - intDigitsCountTruncated), 14);

                return MathUtil.round(value, digits);
            }
        } else {
            return value;
        }
    }

    protected final String getLabelText() {
        return this.context.getSeries().getSeriesName();
    }

    protected final DataPointFormatter getContext() {
        return this.context;
    }
}
