/*
 * Legend entry that draws a sample of a trendline's line with the trendline's own line format and
 * color. It reports index 2 when it has a dash style and 1 otherwise.
 */
package com.aspose.slides;

import com.aspose.slides.internal.fo.DrawingPath;

public class LegendEntryLine extends AbstractSeriesLegendEntry {
    private ChartContext trendline;

    public LegendEntryLine(ChartContext trendline) {
        this.trendline = trendline;
    }

    @Override
    protected LineFormat getLineFormat() {
        return (LineFormat) trendline.getTrendline().getFormat().getLine();
    }

    @Override
    protected boolean isLineSeries() {
        // A trendline entry never counts as a line series, so it gets no marker.
        return false;
    }

    @Override
    protected void drawContent(DrawingPath path) {
        // The context is marked inactive only while the line is drawn and is switched back on
        // right after.
        trendline.setActive(false);
        // The drawn size is the entry's inner size, so the sample fills the space the legend gives
        // the entry.
        drawLine((LineFormat) trendline.getTrendline().getFormat().getLine(),
                trendline.getLayoutContext().getRenderContext(),
                trendline.getColor().toDrawingColor(),
                getInnerSize());
        trendline.setActive(true);
    }

    @Override
    public int getIndex() {
        if (hasDashStyle())
            return 2;
        else
            return 1;
    }
}
