/*
 * Trendline label whose font keeps the trendline context's family but takes 70% of its size, so a
 * size of 10 becomes 7.
 */
package com.aspose.slides;

import com.aspose.slides.internal.fn.FontInfo;

public class ScaledLabelBounds extends TrendlineLabelBase{
    ScaledLabelBounds(TrendlineSeries trendlineNode, String trendlineFormat) {
        super(trendlineNode, trendlineFormat);
    }

    @Override
    protected FontInfo createSize() {
        return new FontInfo(labelLayout.getTrendlineContext().getFont().getFamilyName(),
                labelLayout.getTrendlineContext().getFont().getSize() * 0.7F);
    }
}
