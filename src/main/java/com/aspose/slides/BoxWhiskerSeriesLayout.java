/*
 * Lays out one box-and-whisker series. For each category point it owns a box painter, two whisker
 * segments, markers for inner and outlier values, and optional data labels and a mean marker. An
 * optional mean line spans all points. The constructor creates these children once. render then
 * sizes them from the slot width and axis-converted values, and arrange positions them around each
 * box centre, with both passes indexing the per-point lists by point index.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing.ColorHSL;
import com.aspose.slides.ms.System.IDisposable;

public class BoxWhiskerSeriesLayout extends com.aspose.slides.ChartSeriesLayout {
    /**
     * A negative spacing factor between the boxes of neighbouring series in one slot. render
     * subtracts ratio*(n-1) from its divisor, and arrange steps each series by width -
     * width*ratio, which is 1.08 times the box width.
     */
    private float spacingRatio = -0.08f;
    private com.aspose.slides.Collections.Generic.List<ChartPointEffectPainter> seriesElements;
    /**
     * Despite the name, the upper entry spans from the lower whisker value to getConstant, while
     * the lower entry spans from the third quartile to the upper whisker value.
     */
    private com.aspose.slides.Collections.Generic.List<WhiskerSegment> upperWhiskers;
    private com.aspose.slides.Collections.Generic.List<WhiskerSegment> lowerWhiskers;
    /**
     * Filled by addMeanMarker once per point, but only when mean markers are shown; otherwise it
     * stays empty, which arrange checks before indexing.
     */
    private com.aspose.slides.Collections.Generic.List<MarkerPainter> meanMarkers;
    /**
     * Holds one marker array per point, each sized to that point's inner or outlier value count.
     */
    private com.aspose.slides.Collections.Generic.List<DataPointMarkerFormatter[]> innerPointLists;
    private com.aspose.slides.Collections.Generic.List<DataPointMarkerFormatter[]> outlierPointLists;
    /**
     * The six label arrays exist only when labels were visible at construction and are null
     * otherwise; render and arrange touch them only under the same check. meanLabels entries are
     * set only when mean markers are shown.
     */
    private DataLabelTextBuilder2[] firstQuartileLabels;
    private DataLabelTextBuilder2[] thirdQuartileLabels;
    private DataLabelTextBuilder2[] whiskerLowLabels;
    private DataLabelTextBuilder2[] whiskerHighLabels;
    private DataLabelTextBuilder2[] outlierLabels;
    private DataLabelTextBuilder2[] meanLabels;
    /**
     * Null unless the series shows a mean line; it holds one segment per point, placed in arrange.
     */
    private com.aspose.slides.GradientSegmentChain meanLine;

    /**
     * Creates all children up front in a fixed order for each point: box, upper whisker, lower
     * whisker, mean marker and its label, the other labels, then the value markers. The mean line
     * is added last.
     */
    BoxWhiskerSeriesLayout(ChartGroupBase b, ChartSeriesDescriptor desc) {
        super(b, desc);
        this.seriesElements = new com.aspose.slides.Collections.Generic.List<ChartPointEffectPainter>();
        this.upperWhiskers = new com.aspose.slides.Collections.Generic.List<WhiskerSegment>();
        this.lowerWhiskers = new com.aspose.slides.Collections.Generic.List<WhiskerSegment>();
        this.meanMarkers = new com.aspose.slides.Collections.Generic.List<MarkerPainter>();
        this.innerPointLists = new com.aspose.slides.Collections.Generic.List<DataPointMarkerFormatter[]>();
        this.outlierPointLists = new com.aspose.slides.Collections.Generic.List<DataPointMarkerFormatter[]>();
        int seriesPointCount = desc.getSeries().getPoints().getCount();
        if (desc.getSeries().getLabels().isVisible()) {
            this.firstQuartileLabels = new DataLabelTextBuilder2[seriesPointCount];
            this.thirdQuartileLabels = new DataLabelTextBuilder2[seriesPointCount];
            this.whiskerLowLabels = new DataLabelTextBuilder2[seriesPointCount];
            this.whiskerHighLabels = new DataLabelTextBuilder2[seriesPointCount];
            this.outlierLabels = new DataLabelTextBuilder2[seriesPointCount];
            this.meanLabels = new DataLabelTextBuilder2[seriesPointCount];
        }
        for (int idx = 0; idx < desc.getSeries().getPoints().getCount(); idx++) {
            SeriesPoint point = this.getChartGroup().getSeries().getPoints().collectPointsAt(idx);

            ChartPointEffectPainter eff = new com.aspose.slides.ChartPointEffectPainter(desc);
            seriesElements.addItem(eff);
            addChild(eff);

            WhiskerSegment upWh = new com.aspose.slides.WhiskerSegment(true, desc);
            upperWhiskers.addItem(upWh);
            addChild(upWh);

            WhiskerSegment lowWh = new com.aspose.slides.WhiskerSegment(false, desc);
            lowerWhiskers.addItem(lowWh);
            addChild(lowWh);

            com.aspose.slides.CategoryHelper help = desc.getOwner();

            if (desc.getSeries().getShowMeanMarkers()) {
                addMeanMarker(desc);
                if (desc.getSeries().getLabels().isVisible()) {
                    DataLabelFormatter lb1 = new com.aspose.slides.DataLabelFormatter(((DataLabel) (point.getMeanLabel())), help);
                    // The trailing integer distinguishes the label kinds: 4 for mean, 0 to 3 for
                    // the quartile and whisker labels, and 5 for the outlier label.
                    this.meanLabels[idx] = new DataLabelTextBuilder2(point, lb1, 4);
                    this.addChild(this.meanLabels[idx]);
                }
            }

            if (desc.getSeries().getLabels().isVisible()) {
                DataLabelFormatter lb1 = new com.aspose.slides.DataLabelFormatter(((DataLabel) (point.getFirstQuartileLabel())), help);
                this.firstQuartileLabels[idx] = new DataLabelTextBuilder2(point, lb1, 0);
                this.addChild(this.firstQuartileLabels[idx]);

                DataLabelFormatter lb2 = new com.aspose.slides.DataLabelFormatter(((DataLabel) (point.getThirdQuartileLabel())), help);
                this.thirdQuartileLabels[idx] =new  DataLabelTextBuilder2(point, lb2, 1);
                this.addChild(this.thirdQuartileLabels[idx]);

                DataLabelFormatter lb3 = new com.aspose.slides.DataLabelFormatter(((DataLabel) (point.getWhiskerLowLabel())), help);
                this.whiskerLowLabels[idx] = new DataLabelTextBuilder2(point, lb3, 2);
                this.addChild(this.whiskerLowLabels[idx]);

                DataLabelFormatter lb4 = new com.aspose.slides.DataLabelFormatter(((DataLabel) (point.getWhiskerHighLabel())), help);
                this.whiskerHighLabels[idx] = new DataLabelTextBuilder2(point, lb4, 3);
                this.addChild(this.whiskerHighLabels[idx]);

                DataLabelFormatter lb5 = new com.aspose.slides.DataLabelFormatter(((DataLabel) (point.getOutlierLabel())), help);
                this.outlierLabels[idx] = new DataLabelTextBuilder2(point, lb5, 5);
                this.addChild(this.outlierLabels[idx]);
            }

            // The arrays are added at position idx before being filled, so get_Item(idx) below
            // returns this point's array; a point with no values gets an empty array.
            this.innerPointLists.addItem(new com.aspose.slides.DataPointMarkerFormatter[point.getInnerPoints().size()]);
            this.outlierPointLists.addItem(new com.aspose.slides.DataPointMarkerFormatter[point.getOutlierPoints().size()]);

            for (int jdx = 0; jdx < point.getInnerPoints().size(); jdx++) {
                DataPointMarkerFormatter mkf = new DataPointMarkerFormatter(desc, (IChartDataPoint) point.getInnerPoints().get_Item(jdx));
                this.innerPointLists.get_Item(idx)[jdx] = mkf;
                addChild(mkf);
            }

            for (int jdx = 0; jdx < point.getOutlierPoints().size(); jdx++) {
                DataPointMarkerFormatter mkf = new DataPointMarkerFormatter(desc, (IChartDataPoint) point.getOutlierPoints().get_Item(jdx));
                this.outlierPointLists.get_Item(idx)[jdx] = mkf;
                addChild(mkf);
            }
        }
        if (desc.getSeries().getShowMeanLine()) {
            this.meanLine = new com.aspose.slides.GradientSegmentChain(desc.getSeries().getPoints().getCount(), desc);
            addChild(this.meanLine);
        }
    }

    /**
     * Places the label at the axis position of val. Code 0 centres it on the segment. Code 5 puts
     * it left of the segment and lowers Y by half the label height. Code 8 centres it and lowers Y
     * by the full height. Any other code puts it right of the segment and lowers Y by half the
     * height. Example: segment X 40, width 6, label width 20 with code 0 gives X = 40 + 3 - 10 =
     * 33.
     */
    private void positionWhiskerLabel(WhiskerSegment whiskerSegment, DataLabelTextBuilder2 label, double val) {
        float axisPosition = this.getChart2().primaryAxis.convertValue(val);
        // the label is placed around the whisker according to the default data label position code
        switch (this.getChartGroup().getSeries().getLabels().getDefaultDataLabelFormat().getPosition()) {
            case 0:
                label.setX(whiskerSegment.getX() + (whiskerSegment.getWidth() / 2f) - (label.getWidth() / 2f));
                break;
            case 5:
                label.setX(whiskerSegment.getX() - label.getWidth());
                axisPosition = axisPosition - (label.getHeight() / 2f);
                break;
            case 8:
                label.setX(whiskerSegment.getX() + (whiskerSegment.getWidth() / 2f) - (label.getWidth() / 2f));
                axisPosition = axisPosition - (label.getHeight());
                break;
            default:
                label.setX(whiskerSegment.getX() + whiskerSegment.getWidth());
                axisPosition = axisPosition - (label.getHeight() / 2f);
                break;
        }
        label.setY(axisPosition);
    }

    /**
     * Applies the same codes, measured from the box centre x: code 5 ends the label at the centre,
     * and the default case starts it there.
     */
    private void positionBoxLabel(ChartPointEffectPainter chartPointEffectPainter, DataLabelTextBuilder2 label, double val) {
        float x = chartPointEffectPainter.getX() + chartPointEffectPainter.getWidth() / 2f;
        float y = this.getChart2().primaryAxis.convertValue(val);
        switch (this.getChartGroup().getSeries().getLabels().getDefaultDataLabelFormat().getPosition()) {
            case 0:
                label.setX(x - (label.getWidth() / 2f));
                break;
            case 5:
                x -= label.getWidth();
                label.setX(x);
                y = y - (label.getHeight() / 2f);
                break;
            case 8:
                label.setX(x - (label.getWidth() / 2f));
                y = y - (label.getHeight());
                break;
            default:
                label.setX(x);
                y = y - (label.getHeight() / 2f);
                break;
        }
        label.setY(y);
    }

    /**
     * Builds a symbol 10, size 6 marker whose line uses the series colour lightened by 0.25, then
     * registers its painter. It is called once per point, which keeps meanMarkers aligned with the
     * points.
     */
    private void addMeanMarker(ChartSeriesDescriptor desc) {
        Marker marker = new Marker(null, desc.getSeries());
        marker.setSymbol(10);
        marker.markerSize = 6;
        ColorHSL color = ColorPalette.lighten(desc.getSeries().getSeriesColor().Clone(), 0.25).Clone();
        // make the lightened colour fully opaque
        ColorHSL.fromArgb(255, color.Clone()).CloneTo(color);
        marker.getFormat().getLine().getFillFormat().setFillType(FillType.Solid);
        ((ColorFormat) marker.getFormat().getLine().getFillFormat().getSolidFillColor()).setColorInternal(color.Clone());

        MarkerPainter painter = new MarkerPainter(marker, desc);
        meanMarkers.addItem(painter);
        addChild(painter);
    }

    /**
     * Uses the box edges with the same codes: 0 and 8 centre the label on the box, 5 ends it at
     * the left edge, and other codes start it at the right edge.
     */
    private void positionMedianLabel(ChartPointEffectPainter chartPointEffectPainter, DataLabelTextBuilder2 label, double val) {
        float axisPosition = this.getChart2().primaryAxis.convertValue(val);
        switch (this.getChartGroup().getSeries().getLabels().getDefaultDataLabelFormat().getPosition()) {
            case 0:
                label.setX((chartPointEffectPainter.getX() + (chartPointEffectPainter.getWidth() / 2f)) - (label.getWidth() / 2f));
                break;
            case 5:
                label.setX(chartPointEffectPainter.getX() - label.getWidth());
                axisPosition = axisPosition - (label.getHeight() / 2f);
                break;
            case 8:
                label.setX((chartPointEffectPainter.getX() + (chartPointEffectPainter.getWidth() / 2f)) - (label.getWidth() / 2f));
                axisPosition = axisPosition - label.getHeight();
                break;
            default:
                label.setX(chartPointEffectPainter.getX() + chartPointEffectPainter.getWidth());
                axisPosition = axisPosition - label.getHeight() / 2f;
                break;
        }
        label.setY(axisPosition);
    }

    /**
     * Sizes every child. It must run before arrange, which reads the box and whisker widths set
     * here.
     */
    @Override
    protected void render(ChartBounds constraints) {
        setWidth(constraints.getWidth());
        setHeight(constraints.getHeight());
        for (int idx = 0; idx < this.getChartGroup().getSeries().getPoints().getCount(); idx++) {
            SeriesPoint point = this.getChartGroup().getSeries().getPoints().collectPointsAt(idx);

            ChartPointEffectPainter chartPointEffectPainter = this.seriesElements.get_Item(idx);
            // Divides the category slot among all series in the chart group using the divisor n -
            // spacingRatio*(n-1) + gap factor. Example: a slot of 100 with n = 2 and gap width 150
            // gives a divisor of 4.33, so the box width is about 23.09.
            float slotWidth = com.aspose.slides.internal.runtime.TypeHelper.cast(this.getChart2().axisLabelLayout, com.aspose.slides.AxisLabelLayout2.class).getSlotWidth() / (this.getChart2().chartGroup.size() - this.spacingRatio * (this.getChart2().chartGroup.size() - 1) + this.updateAxisValues());

            float yVal2 = this.getChart2().primaryAxis.convertValue(point.getConstant());
            float yVal = this.getChart2().primaryAxis.convertValue(point.getThirdQuartile());

            // The box spans from getConstant to the third quartile. It is laid out first because
            // each whisker's width is a quarter of the box width.
            chartPointEffectPainter.layout(new ChartBounds(slotWidth, yVal - yVal2));
            float yVal3 = this.getChart2().primaryAxis.convertValue(point.getLowerWhisker());
            float yVal4 = this.getChart2().primaryAxis.convertValue(point.getUpperWhisker());

            // These heights match the Y values arrange gives the two whiskers.
            upperWhiskers.get_Item(idx).layout(new ChartBounds(chartPointEffectPainter.getWidth()/4f, yVal2 - yVal3));
            lowerWhiskers.get_Item(idx).layout(new ChartBounds(chartPointEffectPainter.getWidth()/4f, yVal4 - yVal));
            for (DataPointMarkerFormatter pl : innerPointLists.get_Item(idx)) {
                pl.layout(constraints);
            }
            for (DataPointMarkerFormatter pl : outlierPointLists.get_Item(idx)) {
                pl.layout(constraints);
            }

            if (this.getChartGroup().getSeries().getLabels().isVisible()) {
                this.firstQuartileLabels[idx].layout(constraints);
                this.thirdQuartileLabels[idx].layout(constraints);
                this.whiskerLowLabels[idx].layout(constraints);
                this.whiskerHighLabels[idx].layout(constraints);
                this.outlierLabels[idx].layout(constraints);
                if (this.getChartGroup().getSeries().getShowMeanMarkers()) {
                    this.meanLabels[idx].layout(constraints);
                }
            }
        }

        // Disposes the enumerator in finally when it implements IDisposable, even if a marker
        // layout throws.
        List.Enumerator<MarkerPainter> enumerator = meanMarkers.iterator();
        try {
            while (enumerator.hasNext()) {
                enumerator.next().layout(constraints);
            }
        } finally {
            if (com.aspose.slides.internal.runtime.TypeHelper.is(enumerator, IDisposable.class)) {
                enumerator.dispose();
            }
        }

        if (this.meanLine != null)
            this.meanLine.layout(constraints);
    }

    /**
     * Writes the smallest getMinValue and largest getMaxValue over all points into element 0 of
     * the two arrays. Example: points with (min, max) of (2, 9) and (1, 5) give 1 and 9.
     */
    @Override
    void computeValueRange(double[] minVal, double[] maxVal) {
        com.aspose.slides.SeriesPoint checkpoint = this.getChartGroup().getSeries().getPoints().collectPointsAt(0);
        minVal[0] = checkpoint.getMinValue();
        maxVal[0] = checkpoint.getMaxValue();

        if (this.getChartGroup().getSeries().getPoints().getCount() > 1) {
          for (int idx = 1; idx < this.getChartGroup().getSeries().getPoints().getCount(); idx++) {
            checkpoint = this.getChartGroup().getSeries().getPoints().collectPointsAt(idx);
            if (checkpoint.getMaxValue() > maxVal[0]) {
              maxVal[0] = checkpoint.getMaxValue();
            }

            if (checkpoint.getMinValue() < minVal[0]) {
              minVal[0] = checkpoint.getMinValue();
            }
          }
        }
    }

    /**
     * Positions children using the sizes from render, then marks every child dirty.
     */
    @Override
    protected void arrange(ChartBounds finalSize) {
        PointCollection points = this.getChartGroup().getSeries().getPoints();
        for (int idx = 0; idx < points.getCount(); idx++) {
            SeriesPoint point = points.collectPointsAt(idx);
            ChartPointEffectPainter chartPointEffectPainter = this.seriesElements.get_Item(idx);
            // The box Y is the converted getConstant value, and the offset below stores the
            // distance from there to the converted first quartile.
            chartPointEffectPainter.setY(this.getChart2().primaryAxis.convertValue(point.getConstant()));
            float slotWidth = com.aspose.slides.internal.runtime.TypeHelper.cast(this.getChart2().axisLabelLayout, com.aspose.slides.AxisLabelLayout2.class).getSlotWidth();
            float width = chartPointEffectPainter.getWidth();
            float gap = width * this.spacingRatio;
            float shiftX = width * this.updateAxisValues();
            // x = slot start + half the gap margin + series index * 1.08 * width. With slot 100,
            // width 23.09 and gap factor 2.25, series 0 starts at 25.98 and series 1 at 50.92,
            // leaving about 26 on the right.
            float x = slotWidth * idx + shiftX / 2f+ (this.getChart2().chartGroup.indexOf(this) * (width - gap));
            chartPointEffectPainter.setX(x);
            chartPointEffectPainter.setOffset(this.getChart2().primaryAxis.convertValue(point.getFirstQuartile()) -
                    chartPointEffectPainter.getY());

            float center = (chartPointEffectPainter.getX() + (chartPointEffectPainter.getWidth() / 2.f));
            // Centres both whiskers on the box, shifting each left by half its own width.
            float whiskerCenter = center - (this.upperWhiskers.get_Item(idx).getWidth() / 2f);
            this.upperWhiskers.get_Item(idx).setX(whiskerCenter);
            this.lowerWhiskers.get_Item(idx).setX(whiskerCenter);
            this.upperWhiskers.get_Item(idx).setY(this.getChart2().primaryAxis.convertValue(point.getLowerWhisker()));
            this.lowerWhiskers.get_Item(idx).setY(this.getChart2().primaryAxis.convertValue(point.getThirdQuartile()));

            // When meanMarkers is present it holds one entry per point. Each marker is centred on
            // the box and on the converted mean.
            if (this.meanMarkers.size() > 0) {
                this.meanMarkers.get_Item(idx).setX(center - (this.meanMarkers.get_Item(idx).getWidth() / 2));
                this.meanMarkers.get_Item(idx).setY((this.getChart2().primaryAxis.convertValue(point.getMean()) - this.meanMarkers.get_Item(idx).getHeight() / 2));
            }

            if (meanLine != null) {
                this.meanLine.getSegments()[idx].setX(center);
                this.meanLine.getSegments()[idx].setY(this.getChart2().primaryAxis.convertValue(point.getMean()));
            }

            // Each label's Y comes from the value passed here: lower whisker, upper whisker,
            // getConstant, third quartile, first quartile and mean respectively.
            if (this.getChartGroup().getSeries().getLabels().isVisible()) {
                this.positionWhiskerLabel(this.upperWhiskers.get_Item(idx), this.firstQuartileLabels[idx], point.getLowerWhisker());
                this.positionWhiskerLabel(this.lowerWhiskers.get_Item(idx), this.thirdQuartileLabels[idx], point.getUpperWhisker());
                this.positionMedianLabel(chartPointEffectPainter, this.whiskerLowLabels[idx], point.getConstant());
                this.positionMedianLabel(chartPointEffectPainter, this.whiskerHighLabels[idx], point.getThirdQuartile());
                this.positionMedianLabel(chartPointEffectPainter, this.outlierLabels[idx], point.getFirstQuartile());
                if (this.getChartGroup().getSeries().getShowMeanMarkers()) {
                    this.positionBoxLabel(chartPointEffectPainter, this.meanLabels[idx], point.getMean());
                }
            }

            // Each inner and outlier marker sits on the box centre line, at the converted value of
            // its own data point.
            for (com.aspose.slides.DataPointMarkerFormatter mk : this.innerPointLists.get_Item(idx)) {
                mk.setX(center);
                mk.setY(this.getChart2().primaryAxis.convertValue(points.getValueAt(mk.getDataPoint())));
            }
            for (com.aspose.slides.DataPointMarkerFormatter mk : this.outlierPointLists.get_Item(idx)) {
                mk.setX(center);
                mk.setY(this.getChart2().primaryAxis.convertValue(points.getValueAt(mk.getDataPoint())));
            }
        }

        for (LayoutNode2 child : toChildArray()) {
            child.markDirty();
        }
    }

    /**
     * Turns the series gap width percent into a width factor, gapWidth / 100 * 1.5, so 150 gives
     * 2.25; render adds this factor to its divisor.
     */
    protected final float updateAxisValues() {
        return this.getChartGroup().getSeries().getGapWidth() / 100f * 1.5f;
    }
}
