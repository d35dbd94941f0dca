/*
 * Layout node for a trendline's equation label. Its only child is an R-squared label, created when
 * the trendline displays the R-squared value. Layout widens this node to fit that child and adds
 * the child's height to its own. trimZeros strips trailing fractional zeros from formatted
 * numbers.
 */
package com.aspose.slides;

import com.aspose.slides.internal.calendars.NumberFormatSettings;
import com.aspose.slides.ms.System.ConvertHelper;
import com.aspose.slides.ms.System.MathHelper;
import com.aspose.slides.ms.System.StringHelper;

public class TrendlineEquationLabel extends LayoutNode2 {
    private TrendlineSeries owner;
    private RSquaredLabelLayout rSquaredLabel;

    TrendlineEquationLabel(TrendlineSeries owner) {
        this.owner = owner;

        owner.getTrendlineContext().getTrendline().getDisplayEquation();

        if (this.owner.getTrendlineContext().getTrendline().getDisplayRSquaredValue()) {
            rSquaredLabel = new RSquaredLabelLayout(owner);
            addChild(rSquaredLabel);
        }
    }

    /**
     * Drops trailing zeros after the current culture's decimal separator, and drops the separator
     * too if nothing is left after it. With ".", "2.500" gives "2.5" and "3.00" gives "3". Text
     * without the separator comes back unchanged, and null or empty gives "".
     */
    static String trimZeros(String value) {
        if (StringHelper.isNullOrEmpty(value))
            return "";

        char decimalSep = ConvertHelper.toChar(NumberFormatSettings.getCurrentInfo().getDecimalSeparator());

        // Only a fractional part has trailing zeros that may be dropped.
        if (value.indexOf(decimalSep) < 0)
            return value;

        int end = value.length() - 1;
        char c;
        do {
            c = value.charAt(end);
        } while (c == '0' && --end >= 0);

        if (end >= 0 && value.charAt(end) == decimalSep)
            end--;

        end += 1;

        return StringHelper.substring(value, 0, end);
    }

    @Override
    protected void applyLayout(ChartBounds bounds) {
        if (rSquaredLabel != null) {
            rSquaredLabel.performLayout(bounds);

            // The width becomes the larger of the two widths, and the height grows by the child's
            // height.
            setWidth(MathHelper.max(getWidth(), rSquaredLabel.getWidth()));
            setHeight(getHeight() + rSquaredLabel.getHeight());
        }
    }

    @Override
    protected void measureLayout(ChartBounds bounds) {
        if (rSquaredLabel != null)
            rSquaredLabel.markDirty();
    }

    @Override
    protected void layoutText(ChartBounds bounds) {
    }
}
