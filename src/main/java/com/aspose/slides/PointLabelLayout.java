/*
 * Lays out one bar series. The constructor makes a ColumnChartPoint for every data point and a
 * DataLabelTextHolder for each non-empty point with a visible label. A labelled point also gets a
 * BarSeriesPoint when leader lines are on, and series lines are then created. accept sizes each
 * bar from the category slot width and renders the children. refresh then places bars along both
 * axes, places labels by their position code, updates leader lines, resets labels, lays out series
 * lines and marks every child dirty. updateAxisValues gives the per-category slot length used by
 * both sizing and positioning.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.fn.RectangleF2;
import com.aspose.slides.internal.fn.Span;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.DoubleUtil;
import com.aspose.slides.ms.System.IDisposable;

/**
 Lays out the points and data labels of a bar series.
 */
public class PointLabelLayout extends BarGroupBase {

    PointLabelLayout(ChartGroupBase owner, SeriesRenderer renderer) {
        super(owner, renderer);
        // The enumerator is disposed in the finally block, so it is released even if building a
        // point throws.
        List.Enumerator<DataPointFormatter> enumerator = getRenderer().getPoints().iterator();
        try {
            while (enumerator.hasNext()) {
                DataPointFormatter pointFormatter = enumerator.next();
                ColumnChartPoint chartPoint = new ColumnChartPoint(pointFormatter);
                columnPoints.addItem(chartPoint);
                registerElement(chartPoint);
                // labels
                if (!pointFormatter.isEmptyPoint() && (pointFormatter.getDataLabel() != null) &&
                        pointFormatter.getDataLabel().isVisible()) {

                    DataLabelTextHolder labelText = new DataLabelTextHolder(chartPoint);
                    labelPoints.addItem(labelText);
                    registerElement(labelText);

                    boolean leaderLines = false;
                    // The leader-line setting of the point's label collection is checked first.
                    // Only when it is false does the series default decide, so either being true
                    // enables leader lines.
                    leaderLines = pointFormatter.getDataLabel().getDataLabels().getDataLabelFormat().getShowLeaderLines();
                    if (!leaderLines) {
                        leaderLines = renderer.getSeries().getLabels().getDefaultDataLabelFormat().getShowLeaderLines();
                    }

                    if (leaderLines) {

                        BarSeriesPoint barPoint = new BarSeriesPoint(pointFormatter);
                        barPoints.addItem(barPoint);
                        registerElement(barPoint);
                    }
                }
            }
        } finally {
            if (TypeHelper.implementsInterface(enumerator, IDisposable.class)) {
                enumerator.dispose();
            }
        }

        // Series lines are created only after all bars and labels are registered.
        createSeriesLines();
    }


    private void positionLabels() {

        // The slot length per category, used below as the spacing between bars of consecutive
        // categories.
        float axisInterval = updateAxisValues();

        for (int i = 0; i < columnPoints.size(); i++) {

            ColumnChartPoint chartPoint = (ColumnChartPoint) columnPoints.get_Item(i);

            // Bars flagged as within range start at their converted value. Others are moved back
            // by their span, so the value marks the bar's far end.
            if (chartPoint.isWithinRange()) {
                chartPoint.setPositionY(getChartGroup().primaryAxis
                        .convertValue(chartPoint.getValue()));
            } else {
                chartPoint.setPositionY(getChartGroup().primaryAxis
                        .convertValue(chartPoint.getValue()) -
                        columnPoints.get_Item(i).getSpan());
            }
            // Gap and overlap are fractions of the bar width. Example: width 10, gap factor 0.5
            // and series index 2 give offset 2*(10-5)=10; overlap factor 0.2 gives halfOverlap 1.
            float gapWidth = chartPoint.getWidth() * getGapWidth();
            float overlap = chartPoint.getWidth() * getOverlap();

            float offset = getChartGroup().series.indexOf(this) *
                    (chartPoint.getWidth() - gapWidth);
            float halfOverlap = overlap / 2.0f;

            // Example: i=3, slot 30, halfOverlap 1, offset 10 gives 90+1+10=101.
            float basePosition = i * axisInterval + halfOverlap + offset;


            // On this axis type the X value is converted instead of the category index. A point
            // whose X is NaN is skipped and keeps its previous X position.
            if (TypeHelper.isOfType(getChartGroup().secondaryAxis, AxisTickCalculator2.class)) {
                if (DoubleUtil.isNaN(columnPoints.get_Item(i).getDataPoint().getXValue())) {
                    continue;
                }
                basePosition = getChartGroup().secondaryAxis.convertValue(columnPoints
                        .get_Item(i).getDataPoint().getXValue())
                        + halfOverlap + offset;
            }
            // When the axis does not cross between categories, the bar moves back half a slot: 101
            // with slot 30 becomes 86.
            if (!getChartGroup().secondaryAxis.getAxisData().isCrossBetween()) {
                basePosition -= (axisInterval / 2);
            }

            // A reversed plot mirrors the position: length 300, position 86 and width 10 give
            // 300-86-10=204.
            if (getChartGroup().secondaryAxis.getAxisData().getOrientation().isPlotOrderReversed()) {
                basePosition = getLength() - basePosition - chartPoint.getWidth();
            }
            chartPoint.setPositionX(basePosition);
        }
    }

    private boolean isOutsideAxisRange(ChartPointLayout labelPoint) {
        // Only value axes have a scale to compare against; with any other primary axis no label
        // counts as outside.
        if (TypeHelper.isOfType(getChartGroup().primaryAxis, ValueAxisBase.class)) {
            double axisMaximum = TypeHelper.cast(getChartGroup().primaryAxis, ValueAxisBase.class).getScaleMax();
            double axisMinimum = TypeHelper.cast(getChartGroup().primaryAxis, ValueAxisBase.class).getScaleMin();
            if ((labelPoint.getDataPoint().getEffectiveValue() < axisMinimum) ||
                    (labelPoint.getDataPoint().getEffectiveValue() > axisMaximum)) {
                return true;
            }
        }

        return false;
    }

    private void arrangeLabels(SizeF2 clientSize) {
        for (int i = 0; i < labelPoints.size(); i++) {
            ColumnChartPoint labelPoint = (ColumnChartPoint)((TypeHelper.cast(labelPoints.get_Item(i), DataLabelTextHolder.class)).getPointLayout());
            DataLabelLayout3 label = labelPoints.get_Item(i);

            float position = 0;
            // Position codes 2, 3, 4 and 6 set Y; any other code leaves Y unchanged. Code 2
            // centres the label: start 100, span 40 and label span 10 give 100+20-5=115.
            switch (labelPoint.getDataPoint().getDataLabel().getPosition()) {
                case 2:
                    position = (labelPoint.getStartPosition() + (labelPoint.getSpan() / 2))
                            - (label.getSpan() / 2);
                    label.setPositionY(position);
                    break;
                case 3:
                    position = labelPoint.isWithinRange() ? (labelPoint.getStartPosition() + labelPoint
                            .getSpan()) - label.getSpan() : labelPoint.getStartPosition();
                    label.setPositionY(position);
                    break;
                case 4:
                    if (!labelPoint.isWithinRange()) {
                        position = (labelPoint.getStartPosition() + labelPoint.getSpan())
                                - label.getSpan();
                    } else {
                        position = labelPoint.getStartPosition();
                    }
                    label.setPositionY(position);
                    break;
                // Code 6 places the label outside the bar with a 4-unit gap, after the bar's end
                // or before its start depending on the range flag.
                case 6:
                    if (!labelPoint.isWithinRange()) {
                        position = (labelPoint.getStartPosition() + labelPoint.getSpan()) + 4f;
                    } else {
                        position =
                                (labelPoint.getStartPosition() - label.getSpan()) - 4f;

                    }
                    label.setPositionY(position);
                    break;
            }

            // For series type 0, a label taller than its bar (except code 6) is pinned flush to
            // the bar's end or start instead.
            if ((getRenderer().getSeries().getType() == 0) && (label.getSpan() > labelPoint.getSpan()) &&
                    (labelPoint.getDataPoint().getDataLabel().getPosition() != 6)) {

                label.setPositionY(labelPoint.isWithinRange()
                        ? (labelPoint.getStartPosition() + labelPoint.getSpan()) - label.getSpan()
                        : labelPoint.getStartPosition());

            }

            // Example: centerX 50, bar width 20 and label width 8 give 50+10-4=56.
            label.setPositionX(
                    (labelPoint.getCenterX() + (labelPoint.getWidth() / 2))
                            - (label.getWidth() / 2));

            // Bounds are the plot area moved by the negative client offset. clientSize must be an
            // OffsetPoint, or the cast throws.
            RectangleF2 bounds = new RectangleF2(
                    -((OffsetPoint) clientSize).getOffsetX(), -((OffsetPoint) clientSize).getOffsetY(),
                    getPlotArea().getWidth(), getPlotArea().getHeight());
            // Bars outside the range flip the label's vertical offset, and a reversed plot flips
            // the horizontal one, so offsets follow the bar's direction.
            if (!labelPoint.isWithinRange()) {
                label.setOffsetY(-label.getOffsetY2());
            }
            if (getChartGroup().secondaryAxis.getAxisData().getOrientation().isPlotOrderReversed()) {
                label.setOffsetX(-label.getOffsetX2());
            }
            // The offset point is computed from the label's current centre relative to the bounds
            // centre, and both coordinates are written back.
            Span _labelPosition =
                    label.offsetPoint(new Span(label.getCenterX(), label.getStartPosition()), bounds.getCenter()).getResult();
            label.setPositionX(_labelPosition.getFirst());
            label.setPositionY(_labelPosition.getSecond());
            // A label is hidden only when all four hold: series type 0, position not 3, the chart
            // does not show labels over the maximum, and the value lies outside the axis scale.
            if ((getRenderer().getSeries().getType() == 0) &&
                    (labelPoint.getDataPoint().getDataLabel().getPosition() != 3) &&
                    !getRenderer().getSeries().getChart().getShowDataLabelsOverMaximum() &&
                    isOutsideAxisRange(
                            (TypeHelper.cast(labelPoints.get_Item(i), DataLabelTextHolder.class)).getPointLayout())) {
                hideLabel(label);
            }
        }
    }

    @Override
    protected void accept(SizeF2 clientSize) {
        setLayoutWidth(clientSize.getWidth());
        setLayoutHeight(clientSize.getHeight());
        AxisElementBase axis = TypeHelper.cast(getChartGroup().primaryAxis, ValueAxisBase.class);

        for (int i = 0; i < columnPoints.size(); i++) {
            ColumnChartPoint bar = (ColumnChartPoint) columnPoints.get_Item(i);
            // Empty points, and NaN values on a logarithmic axis, get the whole client size as
            // bounds and are hidden rather than sized.
            if (bar.getDataPoint().isEmptyPoint() || (axis.getAxisData().getOrientation().isLogarithmic() &&
                    DoubleUtil.isNaN(bar.getValue()))) {
                columnPoints.get_Item(i).setBounds(clientSize);
                columnPoints.get_Item(i).setVisible(false);
                continue;
            }

            // Example: slot 30, 3 series, gap factor 0.5 and overlap 0 give 30/(3-1)=15.
            float gap = ((updateAxisValues()) /
                    (getChartGroup().series.size() - (getGapWidth() * (getChartGroup().series.size() - 1)) +
                            getOverlap()));
            // With a LegendHolder legend, the gap is capped so at least 1.5 units of the slot
            // remain; it is never below 0.5.
            if (TypeHelper.isOfType(getRenderer().getOwner().getLegend(),
                    LegendHolder.class) &&
                    ((updateAxisValues()) - gap) < 1.50f) {
                gap = (updateAxisValues()) - 1.5f;
            }
            if (gap < 0.5f) {
                gap = 0.5f;
            }
            bar.setBounds(
                    new SizeF2(gap, bar.measureBarWidth(clientSize)));
        }

        // Rendering runs once, after every bar has its bounds.
        renderAll(clientSize);
    }

    @Override
    protected void refresh(SizeF2 clientSize) {
        // Bars are positioned before labels because arrangeLabels reads bar positions; leader
        // lines are updated after the labels move.
        positionLabels();
        arrangeLabels(clientSize);
        updateLeaderLines();

        resetLabels();

        layoutSeriesLines();
        LayoutNode2[] childNodes = toChildArray();
        // Every child is marked dirty so it is redrawn with the new positions.
        for (LayoutNode2 child : childNodes)

        {
            child.markDirty();
        }
    }

    protected final float updateAxisValues() {
        // The slot length comes from the axis tick spacing or label slot width, depending on the
        // secondary axis type.
        if (TypeHelper.isOfType(getChartGroup().secondaryAxis, AxisTickCalculator2.class)) {
            return TypeHelper.cast(getChartGroup().secondaryAxis, ChartAxis.class).getTickSpacing();
        } else if (TypeHelper.isOfType(getChartGroup().secondaryAxis, AxisLabelLayout2.class)) {
            return TypeHelper.cast(getChartGroup().secondaryAxis, AxisLabelLayout2.class).getSlotWidth();
        } else {
            // Otherwise the whole length is split evenly among the points; with no points the
            // float division gives infinity or NaN rather than throwing.
            return getLength() / columnPoints.size();
        }
    }
}
