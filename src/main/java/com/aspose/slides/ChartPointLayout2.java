/*
 * Builds and lays out one line-style chart series. The constructor makes a label group for each
 * data point and, for visible points, a marker, a data label and optionally a leader line,
 * registering each one in the inherited dataPoints, secondaryItems, auxiliaryItems and borderItems
 * lists. layoutAll runs its steps in a fixed order: place points on the axes, center markers on
 * them, place labels around points and markers, then decide leader-line visibility from the label
 * offsets stored in the previous step. recalculate splits the points into segments according to
 * the chart's blank-display option and draws each segment through the inherited drawSegments. It
 * does this inside a format override that a finally block always applies.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.fn.GeometryMath;
import com.aspose.slides.internal.fn.Span;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.DoubleUtil;
import com.aspose.slides.ms.System.IDisposable;

public class ChartPointLayout2 extends SeriesLineBuilder {
    /**
     * Runs of consecutive points that are each drawn as one connected line; splitSegments replaces
     * the whole list on every recalculate.
     */
    private List<List<ChartPointLayout>> segments = new List<List<ChartPointLayout>>();

    /**
     * Labels owning the leader lines, index-aligned with borderItems.
     */
    private List<DataLabelTextHolder> leaderLabels = new List<DataLabelTextHolder>();

    /**
     * Every point from the chart group gets a PointLabelGroup in dataPoints, hidden or not, so
     * dataPoints keeps the group's point order and count; only visible points also get a marker, a
     * label or a leader line.
     */
    ChartPointLayout2(ChartGroupBase chartGroup, SeriesDrawInfo series) {
        super(chartGroup, series);

        List.Enumerator<DataPointFormatter> enumerator = getChartGroup().getPoints().iterator();
        try {
            while (enumerator.hasNext()) {
                DataPointFormatter point = enumerator.next();
                PointLabelGroup dataPoint = new PointLabelGroup(point);
                dataPoints.addItem(dataPoint);
                register(dataPoint);

                if (!dataPoint.isVisible2()) continue;

                // Precedence makes this (custom marker present and the point's marker symbol is
                // not 4) or (the series marker symbol is not 4), so a series-level marker alone is
                // enough to create a painter.
                if ((point.getPoint().getCustomMarker() != null) && (point.getPoint().getMarker().getSymbol() != 4)
                        || (series.getSeries().getMarker().getSymbol() != 4)) {
                    // The point's custom marker wins; the series marker is used only when the
                    // point has none.
                    IMarker effectiveMarker = point.getPoint().getCustomMarker();
                    if (effectiveMarker == null) {
                        effectiveMarker = series.getSeries().getMarker();
                    }
                    MarkerPainter marker = new MarkerPainter(effectiveMarker, point.getSeries());
                    dataPoint.setMarkerPainter(marker);
                    secondaryItems.addItem(marker);
                    register(marker);
                }

                if ((point.getDataLabel() != null) && point.getDataLabel().isShown()) {
                    DataLabelTextHolder dataLabel = new DataLabelTextHolder(dataPoint);
                    dataPoint.setLabel(dataLabel);
                    auxiliaryItems.addItem(dataLabel);
                    register(dataLabel);

                    // The leader line and its label are appended to borderItems and leaderLabels
                    // in the same step, so index p in one list always matches index p in the
                    // other; updateLeaderLines depends on this pairing.
                    if (point.getDataLabel().getFormat().getDataLabelFormat().getShowLeaderLines() || 
                        series.getSeries().getLabels().getDefaultDataLabelFormat().getShowLeaderLines()) 
                    {
                        BarSeriesPoint bar = new BarSeriesPoint(point);
                        dataPoint.setBarPoint(bar);
                        borderItems.addItem(bar);
                        leaderLabels.addItem(dataLabel);
                        register(bar);
                    }
                }
            }
        } finally {
            // The enumerator is disposed only when it implements IDisposable, and the finally
            // block runs even if building an item throws.
            if (TypeHelper.implementsType(enumerator, IDisposable.class)) {
                enumerator.dispose();
            }
        }
    }

    /**
     * Visible points join the current segment. When DisplayBlanksAs is 0, a hidden point is
     * skipped on line or scatter series or when it is an NA value, which joins its neighbours;
     * otherwise it starts a new segment and breaks the line. A value of 1 always skips hidden
     * points, and any other value keeps them in the segment. Example: A, hidden B, C on a
     * non-line, non-scatter series with B not NA gives [A] and [C] under 0, and [A, C] under 1.
     */
    private void splitSegments() {
        List<ChartPointLayout> list = new List<ChartPointLayout>();

        segments = new List<List<ChartPointLayout>>();
        segments.addItem(list);

        List.Enumerator<ChartPointLayout> enumerator = dataPoints.iterator();
        try {
            while (enumerator.hasNext()) {
                ChartPointLayout point = enumerator.next();
                if (!point.isVisible2()) {
                    if (getChartGroup().getOwner().getChartOptions().getDisplayBlanksAs() == 0) {
                        if (ChartTypeCharacterizer.isLineType(getChartGroup().getSeries().getType()) ||
                            ChartTypeCharacterizer.isScatterType(getChartGroup().getSeries().getType()) ||
                             point.getChartContext().isNaValue()) {
                            continue;
                        }

                        list = new List<ChartPointLayout>();
                        segments.addItem(list);
                        continue;
                    }

                    if (getChartGroup().getOwner().getChartOptions().getDisplayBlanksAs() == 1) {
                        continue;
                    }
                }

                list.addItem(point);
            }
        } finally {
            if (TypeHelper.implementsType(enumerator, IDisposable.class)) {
                enumerator.dispose();
            }
        }

        // Filter empty segments
        for (int i = 0; i < segments.size(); i++) {
            // Decrementing i after removeAt re-checks the slot the next list shifted into. For
            // example, [[], [], [A]] drops index 0 twice and leaves [[A]]. An empty list appears
            // when the first point breaks the line or two breaks are adjacent.
            if (segments.get_Item(i).size() == 0) {
                segments.removeAt(i);
                --i;
            }
        }
    }

    /**
     * For each label, this starts at its point's relative position, shifts it by the label's
     * position code, and passes the result through offsetPoint. The rectangle sent with it is
     * built from the negated bounds offsets and the axis size. The bounds argument is cast to
     * OffsetPoint, so other ChartBounds types fail with a ClassCastException.
     */
    private void layoutDataLabels(ChartBounds bounds) {
        for (int p = 0; p < auxiliaryItems.size(); p++) {
            PointLabelGroup ext = (PointLabelGroup)TypeHelper.castTo(auxiliaryItems.get_Item(p),DataLabelTextHolder.class).getPointLayout();
            DataLabelLayout3 dataLabelDraw = auxiliaryItems.get_Item(p);

            // With a marker the gap is half of the marker size plus 6, for example (10 + 6) / 2 =
            // 8 for a 10-wide marker; without a marker the gap is a flat 6.
            final float SEPARATION_OFFSET = 6.0f;
            float separationWidth, separationHeight;
            MarkerPainter marker = ext.getMarkerPainter();
            if (marker != null) {
                separationWidth = (marker.getWidth() + SEPARATION_OFFSET)/2f;
                separationHeight = (marker.getHeight() + SEPARATION_OFFSET)/2f;
            }
            else
            {
                separationWidth = SEPARATION_OFFSET;
                separationHeight = SEPARATION_OFFSET;
            }

            // Code 0 centers x and adds the gap to y; 2 centers the label on the point; 5 puts the
            // label's right edge a gap to the left; 7 puts the left edge a gap to the right; 8
            // centers x and subtracts height plus gap from y. Any other code leaves the point
            // itself. Example: point (100, 50), label 40 by 20, gap 8, code 5 gives x = 100 - 48 =
            // 52 and y = 50 - 10 = 40.
            int position = dataLabelDraw.getPosition();

            Span coordinates = new Span(ext.getRelativeX(), ext.getRelativeY());
            {
                switch (position) {
                    case 0:
                        coordinates.setX(coordinates.getX() - dataLabelDraw.getWidth()/2);
                        coordinates.setY(coordinates.getY() + separationHeight);
                        break;
                    case 2:
                        coordinates.setX(coordinates.getX() - dataLabelDraw.getWidth()/2);
                        coordinates.setY(coordinates.getY() - dataLabelDraw.getHeight()/2);
                        break;
                    case 5:
                        coordinates.setX(coordinates.getX() - (dataLabelDraw.getWidth() + separationWidth));
                        coordinates.setY(coordinates.getY() - dataLabelDraw.getHeight()/2);
                        break;
                    case 7:
                        coordinates.setX(coordinates.getX() + separationWidth);
                        coordinates.setY(coordinates.getY() - dataLabelDraw.getHeight()/2);
                        break;
                    case 8:
                        coordinates.setX(coordinates.getX() - dataLabelDraw.getWidth()/2);
                        coordinates.setY(coordinates.getY() - (dataLabelDraw.getHeight() + separationHeight));
                        break;
                }
            }

            Span buf = dataLabelDraw.offsetPoint(coordinates.getSpan(), new GeometryMath( - ((OffsetPoint)bounds).getOffsetX(),
                                                                                - ((OffsetPoint)bounds).getOffsetY(),
                                                                                findAxisInfo().getWidth(),
                                                                                findAxisInfo().getHeight())
                    .getRect()).getSpan();
            // The offset returned by offsetPoint is stored, and updateLeaderLines later treats a zero
            // offset as an unmoved label.
            dataLabelDraw.setOffsetX2(buf.getX());
            dataLabelDraw.setOffsetY2(buf.getY());
            dataLabelDraw.markDirty();
        }
    }

    /**
     * Pairs each leader line with the label it was created for. The line is shown only if it fits and the
     * label was moved off its default place.
     */
    private void updateLeaderLines() {
        for (int p = 0; p < borderItems.size(); p++) {
            BarSeriesPoint barSeriesPoint = borderItems.get_Item(p);
            // Relies on leaderLabels staying index-aligned with borderItems, as the constructor
            // builds them.
            DataLabelTextHolder labelLayout = leaderLabels.get_Item(p);
            Span centerOffset = ((PointLabelGroup)labelLayout.getPointLayout()).getLabelSpan(labelLayout).getSpan();
            // When the label lies wholly to one side of the anchor x, its corner points are the
            // candidate line ends; otherwise its boundary points are. Example: anchor x 100, label
            // x 110 and width 40 gives 110 > 100, so corners; label x 80 and width 40 spans 100,
            // so boundary points.
            Span[] ends = labelLayout.getOffsetX() > centerOffset.getX() ||
                labelLayout.getOffsetX() + labelLayout.getWidth() < centerOffset.getX()
                ? labelLayout.getCornerPoints() : labelLayout.getBoundaryPoints();

            Span[] chain = new Span[] { centerOffset };
            // updateBounds is evaluated first, so it runs for every line. The line is then hidden
            // if either the fit fails or both stored offsets are zero.
            boolean isVisible = barSeriesPoint.updateBounds(labelLayout.getLayout().getRect(), chain, ends) && 
                (labelLayout.getOffsetX2() != 0 || labelLayout.getOffsetY2() != 0);
            barSeriesPoint.setVisible(isVisible);
            barSeriesPoint.markDirty();
        }
    }

    /**
     * Centers each visible marker on its point's absolute position; for example, a point at (200,
     * 80) with a 10 by 10 marker puts the marker at (195, 75). Points without a marker and hidden
     * markers are left alone.
     */
    private void positionPoints() {
        for (int i = 0; i < dataPoints.size(); i++) {
            PointLabelGroup pointLayout = (PointLabelGroup)dataPoints.get_Item(i);
            MarkerPainter marker = pointLayout.getMarkerPainter();

            if ((marker != null) && (marker.isVisible2())) {
                marker.setPositionX(dataPoints.get_Item(i).getAbsoluteX() - marker.getWidth()/2);
                marker.setPositionY(dataPoints.get_Item(i).getAbsoluteY() - marker.getHeight()/2);
                marker.markDirty();
            }
        }
    }

    /**
     * When the category axis type is 1, dataPoints is first sorted by X value, so the index i used
     * for spacing and the later segment order follow X, not the source order.
     */
    private void adjustBoundsByAxis() {
        boolean reverseStacked = getChart2().secondaryAxis.getAxisData().isStacked();
        ValueAxisBase axisDraw = (ValueAxisBase)TypeHelper.castTo(getChart2().primaryAxis, ValueAxisBase.class);

        if (getChart2().secondaryAxis.getAxisData().getCategoryAxis().getCategoryAxisType() == 1) {
            dataPoints.sort(new com.aspose.slides.ms.System.Comparison<ChartPointLayout>() {
                @Override
                public int compare(ChartPointLayout o1, ChartPointLayout o2)
                {
                    return com.aspose.slides.ms.System.DoubleUtil.compareDoubles(
                        o1.getChartContext().getXValue(), 
                        o2.getChartContext().getXValue());
                }
            });
        }

        for (int i = 0; i < dataPoints.size(); i++) {
            // Precedence groups this as (logarithmic on the primary axis and NaN extent) or
            // (category axis type 1 and NaN X value); either case hides the point and gives it no
            // coordinates.
            if (axisDraw.getAxisData().getCategoryAxis().isLogarithmic() && DoubleUtil.isNaN(dataPoints.get_Item(i).getExtent()) ||
                    getChart2().secondaryAxis.getAxisData().getCategoryAxis().getCategoryAxisType() == 1
                        && DoubleUtil.isNaN(dataPoints.get_Item(i).getChartContext().getXValue())) {
                dataPoints.get_Item(i).setVisible(false);
                continue;
            }

            // The default position is spacing times index, for example 30 * 3 = 90. A numeric X
            // value replaces this with the axis conversion. The stacked flag or a data table adds
            // half a spacing (90 + 15 = 105), and reversed plot order mirrors it against the axis
            // length (300 - 105 = 195).
            double categoryPosition = getPointSpacing() * i;
            if (!DoubleUtil.isNaN(dataPoints.get_Item(i).getChartContext().getXValue())) {
                categoryPosition = getChart2().secondaryAxis.convertValue(dataPoints.get_Item(i).getChartContext().getXValue());
            }

            if (reverseStacked || getChartGroup().getOwner().getChartOptions().hasDataTable()) {
                categoryPosition += getPointSpacing() / 2;
            }
            if (getChart2().secondaryAxis.getAxisData().getCategoryAxis().isPlotOrderReversed()) {
                categoryPosition = getChart2().secondaryAxis.getLength() - categoryPosition;
            }

            // The value axis converts the point's extent; both results are narrowed to float when
            // stored.
            double offset = getChart2().primaryAxis.convertValue(dataPoints.get_Item(i).getExtent());
            dataPoints.get_Item(i).setCoordinate((float)categoryPosition);
            dataPoints.get_Item(i).setExtentValue((float)offset);
        }
    }

    /**
     {@inheritDoc}
    */
    @Override
    public int getLevel() {
        return 4;
    }

    /**
     {@inheritDoc}
    */
    @Override
    protected void layoutElements(ChartBounds coordinates) {
        List.Enumerator<ChartPointLayout> enumerator = dataPoints.iterator();
        try {
            while (enumerator.hasNext()) {
                ChartPointLayout dataPoint = enumerator.next();
                dataPoint.setLocation(new ChartBounds(0, 0));
            }
        } finally {
            if (TypeHelper.implementsType(enumerator, IDisposable.class)) {
                enumerator.dispose();
            }
        }

        List.Enumerator<DataLabelLayout3> enumerator1 = auxiliaryItems.iterator();
        try {
            while (enumerator1.hasNext()) {
                DataLabelLayout3 dataLabel = enumerator1.next();
                dataLabel.setSize(dataLabel.getSize());
            }
        } finally {
            if (TypeHelper.implementsType(enumerator1, IDisposable.class)) {
                enumerator1.dispose();
            }
        }

        List.Enumerator<BarSeriesPoint> enumerator2 = borderItems.iterator();
        try {
            while (enumerator2.hasNext()) {
                BarSeriesPoint barLayoutBaseImpl = enumerator2.next();
                barLayoutBaseImpl.setBounds(coordinates);
            }
        } finally {
            if (TypeHelper.implementsType(enumerator2, IDisposable.class)) {
                enumerator2.dispose();
            }
        }

        applyLabelFormat(coordinates);
        layoutConnectors(coordinates);

        resetLabelSizes(coordinates);
    }

    /**
     * Every marker in secondaryItems gets a 100 by 100 size, whatever its symbol.
     */
    protected final void resetLabelSizes(ChartBounds coordinates) {
        List.Enumerator<MarkerPainter> enumerator = secondaryItems.iterator();
        try {
            while (enumerator.hasNext()) {
                MarkerPainter marker = enumerator.next();
                marker.setSize(new ChartBounds(100, 100));
            }
        } finally {
            if (TypeHelper.implementsType(enumerator, IDisposable.class)) {
                enumerator.dispose();
            }
        }
    }

    @Override
    protected void recalculate() {
        // The override rectangle uses the layout bounds' absolute position and size.
        GeometryMath drawInfo = new GeometryMath(getLayoutBounds().getAbsoluteX(), getLayoutBounds().getAbsoluteY(), getLayoutBounds().getWidth(), getLayoutBounds().getHeight());

        FormatOverrideApplier cacheHandler = new FormatOverrideApplier(getChartGroup().getOwner());
        cacheHandler.overrideFormat(drawInfo.getRect());

        try
        {
            // Segments are rebuilt from current point visibility before any drawing.
            splitSegments();

            List.Enumerator<List<ChartPointLayout>> enumerator = segments.iterator();
            try {
                while (enumerator.hasNext()) {
                    List<ChartPointLayout> data = enumerator.next();
                    drawSegments(data);
                }
            } finally {
                if (TypeHelper.implementsType(enumerator, IDisposable.class)) {
                    enumerator.dispose();
                }
            }
        }
        finally
        {
            // Running in finally, applyFormat runs even when splitting or drawing throws.
            cacheHandler.applyFormat();
        }
    }

    @Override
    protected void layoutAll(ChartBounds coordinates) {
        // Later steps read what earlier ones set: markers use the point positions, labels use
        // marker sizes, and leader lines use the offsets that layoutDataLabels stores.
        adjustBoundsByAxis();
        resetLabels();
        positionPoints();
        refreshTrendlines();
        layoutDataLabels(coordinates);
        updateLeaderLines();

        // After the layout pass, every collected layout node is marked dirty.
        for (LayoutNode2 node : collectLayoutNodes()) {
            node.markDirty();
        }
    }

    /**
     * Gives each trendline the same bounds the leader lines receive.
     */
    protected final void layoutConnectors(ChartBounds coordinates) {
        List.Enumerator<TrendlineSeries> enumerator = trendlines.iterator();
        try {
            while (enumerator.hasNext()) {
                TrendlineSeries trendline = enumerator.next();
                trendline.setBounds(coordinates);
            }
        } finally {
            if (TypeHelper.implementsType(enumerator, IDisposable.class)) {
                enumerator.dispose();
            }
        }
    }

}
