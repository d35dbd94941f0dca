/*
 * Lays out the bar-style series of a chart group: it builds connector lines between non-empty
 * points, arranges every child element, and decides which per-label lines are shown.
 * createSeriesLines fills seriesLines, layoutSeriesLines refreshes those lines from their source
 * points, and renderAll arranges them with the labels, bars and trendlines. updateLeaderLines
 * pairs borderItems with auxiliaryItems by index and asks each label's point, through
 * createDrawable, where its line should start.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing.Span;

public abstract class BarGroupBase extends ChartSeriesLayout {

    /**
     * Holds one line per pair of a non-empty point and the next non-empty point after it.
     * createSeriesLines appends to it, and layoutSeriesLines and renderAll read it.
     */
    protected List<ErrorBarPair> seriesLines;

    protected BarGroupBase(final ChartGroupBase parent, final SeriesRenderer series) {
        super(parent, series);
        this.seriesLines = new List<ErrorBarPair>();
    }

    /**
     * Entry i of auxiliaryItems must be the label for entry i of borderItems, and it must exist
     * for every index of borderItems.
     */
    protected final void updateLeaderLines() {
        for (int i = 0; i < this.borderItems.size(); ++i) {
            final BarSeriesPoint br1 = this.borderItems.get_Item(i);
            final DataLabelTextHolder lh = (DataLabelTextHolder)this.auxiliaryItems.get_Item(i);
            final ChartPointBase p1 = (ChartPointBase)lh.getPointLayout();
            final Span start = p1.createDrawable(lh).cloneValue();
            Span[] anc;
            // Vertical anchors are used when the start x falls within the label's horizontal span.
            // For example, a label at x 100 with width 50 and a start at x 120 gets vertical
            // anchors, while a start at x 160 gets horizontal ones.
            if (!(lh.getAbsoluteX() > start.getX()) && !(lh.getAbsoluteX() + lh.getOffsetX() < start.getX())) {
                anc = lh.getVerticalAnchors();
            }
            else {
                anc = lh.getHorizontalAnchors();
            }
            // All three conditions must hold: a line can be built, the label does not overlap its
            // point, and the label has a manual offset on at least one axis. Otherwise the line is
            // hidden, and refresh runs in both cases.
            if (br1.tryBuildLine(lh.getBounds().toRectangle(), new Span[] { start }, anc)
                    && !lh.getBounds().intersectsWith(p1.getBounds().toRectangle())
                    && (lh.getManualOffsetX() != 0.0f || lh.getManualOffsetY() != 0.0f)) {
                br1.setVisible(true);
            }
            else {
                br1.setVisible(false);
            }
            br1.refresh();
        }
    }

    /**
     * Converts the stored percentage to a fraction, so a gap width of 150 becomes 1.5.
     */
    protected final float getGapWidth2() {
        return this.getChartGroup().getSeriesGroup().getGapWidth() / 100.0f;
    }

    protected final float getOverlap2() {
        return this.getChartGroup().getSeriesGroup().getOverlap() / 100.0f;
    }

    /**
     * Labels are arranged at their own size, and the other elements use the given size.
     * applyLabelFormat runs only after everything has been arranged.
     */
    protected final void renderAll(final SizeF2 size) {
        for (final DataLabelLayout3 lh : this.auxiliaryItems) {
            lh.arrange(lh.getSize());
        }
        for (final BarSeriesPoint r : this.borderItems) {
            r.arrange(size);
        }
        for (final ErrorBarPair r2 : this.seriesLines) {
            r2.arrange(size);
        }
        for (final TrendlineSeries r3 : this.trendlines) {
            r3.arrange(size);
        }
        this.applyLabelFormat(size);
    }

    protected final void layoutSeriesLines() {
        for (final ErrorBarPair line : this.seriesLines) {
            line.updateFromSource();
        }
    }

    /**
     * For each non-empty point except the last, this finds the next non-empty point and joins the
     * two, so points A, empty, C give one line A–C. Each line is registered both in seriesLines
     * and through addElement. Nothing happens when there are no points or the group has no series
     * lines. The method appends without clearing lines that already exist.
     */
    protected final void createSeriesLines() {
        if (this.dataPoints.size() <= 0) {
            return;
        }
        if (this.getChartGroup().getSeriesGroup().hasSeriesLines()) {
            for (int i = 0; i < this.dataPoints.size() - 1; ++i) {
                if (!this.dataPoints.get_Item(i).getChartContext().isEmptyPoint()) {
                    for (int j = i + 1; j < this.dataPoints.size(); ++j) {
                        if (!this.dataPoints.get_Item(j).getChartContext().isEmptyPoint()) {
                            final ErrorBarPair newLine = new ErrorBarPair((ChartPointBase)this.dataPoints.get_Item(i), (ChartPointBase)this.dataPoints.get_Item(j));
                            this.seriesLines.addItem(newLine);
                            this.addElement(newLine);
                            break;
                        }
                    }
                }
            }
        }
    }
}
