/*
 * Builds and lays out a trendline's R² label as three side-by-side text pieces: "R", a "2" held by
 * a ScaledLabelBounds, and " = " followed by the formatted value. buildRSquaredText formats the
 * owner's R² with the data label's number format. When that format is empty or "General" it uses
 * four decimals instead and trims zeros, which happens only in that automatic case. arrange
 * rebuilds the pieces on every pass and sizes the layout to their combined width, and
 * positionLabels then places them left to right.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.DoubleUtil;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.StringUtil;

/**
 * Special layout for trendline r^2 label
 */
public class RSquaredLabelLayout extends LayoutNode2 {

    RSquaredLabelLayout(TrendlineSeries series) {
        this.owner = series;
    }

    private List<String> buildRSquaredText() {
        List<String> list = new List<String>();

        if (this.owner.getSeriesInfo().getTrendline().getDisplayRSquaredValue()) {
            list.addItem(StringUtil.concat("", "R"));
            list.addItem("2");

            String format;
            // In the automatic case an R² of 0.5 first formats as "0.5000" and only then goes
            // through trimZeros.
            boolean autoFormat = "".equals(this.owner.getSeriesInfo().getTrendline().getDataLabel().getNumberFormat().getFormatCode()) ||
                    "General".equals(this.owner.getSeriesInfo().getTrendline().getDataLabel().getNumberFormat().getFormatCode());
            if (autoFormat)
                format = "0.0000";
            else
                format = this.owner.getSeriesInfo().getTrendline().getDataLabel().getNumberFormat().getFormatCode();

            String value = DoubleUtil.toStringFormat(this.owner.getRSquared(), format);

            if (autoFormat) {
                double d = DoubleUtil.parseDouble(value);
                // A value that parses as zero is not trimmed whole. When it contains E, only the
                // part before E goes through trimZeros and the exponent text is appended
                // unchanged. Without an E, as with R² 0.00001 giving "0.0000", the value stays as
                // formatted.
                if (d == 0.0) {
                    // Trim only the mantissa of an exponent form
                    String[] tokens = StringUtil.split(value, 'E');
                    if (tokens.length > 1) {
                        value = StringUtil.concatValues(TrendlineEquationLabel.trimZeros(tokens[0]), "E");
                        for (int i = 1; i < tokens.length; i++)
                            value = StringUtil.concat(value, tokens[i]);
                    }
                } else {
                    value = TrendlineEquationLabel.trimZeros(value);
                }
            }

            list.addItem(StringUtil.concat(" = ", value));
        }

        return list;
    }

    @Override
    protected void arrange(SizeF2 constraint) {
        List<String> text = buildRSquaredText();
        // Clearing both lists first keeps repeated arrange passes from piling up pieces.
        labels.clear();
        clearChildren();

        labels.addItem(new TrendlineLabelBase(owner, text.get_Item(0)));
        labels.addItem(new ScaledLabelBounds(owner, text.get_Item(1)));
        labels.addItem(new TrendlineLabelBase(owner, text.get_Item(2)));

        addChild(labels.get_Item(0));
        addChild(labels.get_Item(1));
        addChild(labels.get_Item(2));
        labels.get_Item(0).measure(constraint);
        labels.get_Item(1).measure(constraint);
        labels.get_Item(2).measure(constraint);

        // Height comes from the two outer pieces only, so the middle "2" never raises it, while
        // width adds all three.
        setHeight(MathUtil.max(labels.get_Item(0).getHeight(), labels.get_Item(2).getHeight()));
        setWidth(labels.get_Item(0).getWidth() +
                labels.get_Item(1).getWidth() +
                labels.get_Item(2).getWidth());
    }

    @Override
    protected void onLayout(SizeF2 constraint) {

    }

    @Override
    protected void positionLabels(SizeF2 constraint) {
        // Each piece starts where the previous one ends. For widths 10, 6 and 40, the first piece
        // keeps its x, the second goes to 10 and the third to 16.
        labels.get_Item(1).setX(labels.get_Item(0).getWidth());
        labels.get_Item(2).setX(labels.get_Item(1).getX() +
                labels.get_Item(1).getWidth());

        for (final LayoutNode2 item : toChildArray())
            item.markDirty();
    }
    
    private TrendlineSeries owner;
    private List<AutoShapeTextMeasurer> labels = new List<AutoShapeTextMeasurer>();
}
