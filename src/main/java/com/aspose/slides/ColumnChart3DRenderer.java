/*
 * Draws 3-D stacked and 100% stacked column charts one category at a time. For each category it
 * works out the column's left x, then visits every series and places that category's bar in the
 * stack using bounds computed by AxisUtils. The bars are kept in a list ordered by their rounded
 * lower edge through addSortedPlacement, and each is rendered as a 3-D shape clipped to its
 * rectangle, after which the category's data labels are drawn. Both entry points throw
 * NotImplementedException when the category axis type is 1. Both read gap width and gap depth from
 * the first series' group, so the chart data must contain at least one series.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.drawing.Rectangle;
import com.aspose.slides.internal.drawing.Span;
import com.aspose.slides.internal.drawing2d.GraphicsPath;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.MathUtil;

public class ColumnChart3DRenderer {

    static void renderStackedColumns3D(double primaryBaseValue, int categoryIndexCount,
                                       ChartRenderContext2 chartContext) {
        if (chartContext.getPrimaryAxis().getAxis().getCategoryAxisType() == 1) {
            throw new NotImplementedException("Not Implemented rendering date or time for 3-D Stacked Column Chart");
        }

        List<SeriesRenderer> allSeries = chartContext.getAllSeries();
        AxisRenderer categoryAxis = chartContext.getPrimaryAxis();
        AxisRenderer valueAxis = chartContext.getPrimaryCrossAxis();
        // A sign mode of 1 puts the stack's zero at the value axis minimum and a mode of 2 at its
        // maximum. Any other mode uses 0.
        int nSigns = AxisTickCalculator.getValueSignMode(allSeries);
        double valueZero;
        if (nSigns == 1) {
            valueZero = valueAxis.getMinValue();
        } else if (nSigns == 2) {
            valueZero = valueAxis.getMaxValue();
        } else {
            valueZero = 0;
        }
        float wallBottomHeight = chartContext.getFrontWall().getHeight();
        double nMajorMax = valueAxis.getMaxValue();
        double nMajorMin = valueAxis.getMinValue();
        float valueRange = (float) (nMajorMax - nMajorMin);
        float stackBase;
        // stackBase is the pixel y of valueZero, measured up from the wall's inner bottom. With
        // min −20, max 80, valueZero 0 and height 200, the range is 100. A normal axis then gives
        // innerBottom − 40, and a reversed axis uses the max instead and gives innerBottom − 160.
        if (valueAxis.getAxis().isPlotOrderReversed()) {
            stackBase = chartContext.getFrontWall().getInnerBottom() -
                        (wallBottomHeight *
                         (float) MathUtil.abs((nMajorMax - valueZero) / (float) valueRange));
        } else {
            stackBase = chartContext.getFrontWall().getInnerBottom() -
                        (wallBottomHeight *
                         (float) MathUtil.abs((nMajorMin - valueZero) / (float) valueRange));
        }

        List<LabelLayoutInfo> valuesInRange = new List<LabelLayoutInfo>();
        IRotation3D rotation3D = chartContext.getChart().getRotation3D();
        // The wall width is split evenly across categories. A count of 0 leaves the loop below
        // without any iterations.
        float categoryWidth = chartContext.getFrontWall().getWidth() / categoryIndexCount;
        float slotSize = chartContext.getFrontWall().computeSlotSpan();
        float barWidth = chartContext.getFrontWall().computeBarWidth(false, categoryIndexCount, 1);
        // Masking with 0xFFFF reads the percentage as an unsigned 16-bit value. A depth of 100%
        // with a slot size of 40 gives barDepth 40.
        float barDepth = slotSize * ((rotation3D.getDepthPercents() & 0xFFFF) / 100.0f);
        // The gap is a percentage of the bar width, so 150% with barWidth 20 gives 30. Half of
        // that is added to each column's left edge below.
        float gapBarWidth = (chartContext
                                     .getChart()
                                     .getChartData()
                                     .getSeries()
                                     .get_Item(0)
                                     .getParentSeriesGroup()
                                     .getGapWidth() &
                             65535) * barWidth / 100.0f;
        float gapBarDepth = barDepth * ((chartContext
                                                 .getChart()
                                                 .getChartData()
                                                 .getSeries()
                                                 .get_Item(0)
                                                 .getParentSeriesGroup()
                                                 .getGapDepth() &
                                         65535) / 100.0f);

        float rotY = rotation3D.getRotationY() & 0xFFFF;
        for (int categoryIndex = 0; categoryIndex < categoryIndexCount; categoryIndex++) {
            int plotOrderIndex;
            // Past 180 degrees of Y rotation, categories are visited from last to first. With 5
            // categories, the first pass draws slot 4, but x still follows plotOrderIndex.
            if (rotY > 180) {
                plotOrderIndex = categoryIndexCount - 1 - categoryIndex;
            } else {
                plotOrderIndex = categoryIndex;
            }

            float barLeftX = chartContext.getFrontWall().getInnerLeft() +
                             plotOrderIndex * categoryWidth +
                             gapBarWidth / 2;
            List<PlacedPoint> pointsInCategory = new List<PlacedPoint>();

            for (int seriesIndex = 0; seriesIndex < allSeries.size(); seriesIndex++) {
                SeriesRenderer series = allSeries.get_Item(seriesIndex);
                int indexInCollection = series.getIndex();
                List<DataPointFormatter> points = series.getPoints();
                int p;
                // p is the data index read from each series. A reversed category axis maps slot s
                // to count − 1 − s, which cancels the rotation reversal when both apply.
                if (categoryAxis.getAxis().isPlotOrderReversed()) {
                    p = categoryIndexCount - 1 - plotOrderIndex;
                } else {
                    p = plotOrderIndex;
                }
                DataPointFormatter pointRenderer = points.get_Item(p);
                if (pointRenderer == null || pointRenderer.isEmptyPoint()) {
                    continue;
                }

                // The one-element arrays act as in/out parameters. They start at the point's value
                // and 0, and resolveStackedBounds rewrites them. A false result means the bar has
                // nothing to show, so it is skipped.
                double[] stackNeighborhood = new double[] {pointRenderer.getEffectiveValue()};
                double[] baseWagon = new double[] {0};
                boolean anyPixels = AxisUtils.resolveStackedBounds(stackNeighborhood, baseWagon, allSeries, seriesIndex, p,
                                                        valueAxis.getMaxValue(), valueAxis.getMinValue());

                double currentPointValue = stackNeighborhood[0];
                double nextPointValue = baseWagon[0];
                if (!anyPixels) {
                    continue;
                }
                // Only series index 0 has valueZero subtracted, and only when the sign mode is 1
                // or 2.
                if (nSigns == 1 && seriesIndex == 0) {
                    currentPointValue -= valueZero;
                } else if (nSigns == 2 && seriesIndex == 0) {
                    currentPointValue -= valueZero;
                }
                // Values become pixels as value / range × wall height. With range 100, height 200,
                // current 30, next 10 and valueZero 0, this gives barTopY 60 and barBottomY 20. On
                // a normal axis that makes barYPos stackBase + 40 and barHeight −60, so barYPos +
                // barHeight is stackBase − 20.
                float barTopY = (float) currentPointValue / valueRange * wallBottomHeight;
                float barBottomY = (float) (nextPointValue - valueZero) / valueRange * wallBottomHeight;

                float barYPos, barHeight;
                if (valueAxis.getAxis().isPlotOrderReversed()) {
                    barYPos = stackBase + (barBottomY - barTopY);
                    barHeight = barTopY;
                } else {
                    barYPos = stackBase - (barBottomY - barTopY);
                    barHeight = -barTopY;
                }
                PlacedPoint barDown = new PlacedPoint(pointRenderer, barLeftX, barYPos, barHeight, nextPointValue);
                // The bar is added to the category's ordered list before anything is rendered. The
                // order of that list sets the drawing order below.
                addSortedPlacement(currentPointValue, barDown, pointsInCategory, valueAxis);
                // The label anchor sits at the bar's horizontal centre, halfway between barYPos
                // and barYPos + barHeight. The depth passed with it is half the gap depth plus the
                // bar depth.
                Span labelAnchor = new Span(barLeftX + barWidth / 2, barYPos + barHeight / 2);
                valuesInRange.addItem(new LabelLayoutInfo(indexInCollection, p, labelAnchor.cloneValue(),
                                                          gapBarDepth / 2 + barDepth));
            }

            // Bars are rendered in the order addSortedPlacement produced, which is descending by
            // rounded lower edge.
            for (int barIndex = 0; barIndex < pointsInCategory.size(); barIndex++) {
                PlacedPoint point = pointsInCategory.get_Item(barIndex);
                GraphicsPath clipper = new GraphicsPath();
                try {
                    // The clip rectangle's top is y + height, and the height is negated so that
                    // the usual negative barHeight becomes a positive pixel height.
                    clipper.addRectangle(new Rectangle(TypeHelper.castToInt(Float.valueOf(barLeftX), 13),
                                                       TypeHelper.castToInt(Float.valueOf(point.getY() + point.getHeight()), 13),
                                                       TypeHelper.castToInt(Float.valueOf(barWidth), 13),
                                                       -TypeHelper.castToInt(Float.valueOf(point.getHeight()), 13)));
                    point.getPoint().render3D(clipper, barDepth, gapBarDepth / 2 + barDepth);
                } finally {
                    // The path is disposed in finally, so it is released even if render3D throws.
                    clipper.dispose();
                }
            }
            pointsInCategory.clear();
            // Labels are drawn only after all bars in the category. The shared list is then
            // cleared so the next category starts empty.
            DataLabelRenderer.drawDataLabels(valuesInRange, chartContext);
            valuesInRange.clear();
        }
    }

    /**
     * Inserts a bar into the list ordered by its rounded bottom edge; bars with the same edge
     * are placed before or after the existing one depending on the sign of the value and the axis direction.
     */
    private static void addSortedPlacement(double neighborValue, PlacedPoint barDown,
                                           List<PlacedPoint> pointsInCategory, AxisRenderer valueAxis) {
        if (pointsInCategory.size() == 0) {
            pointsInCategory.addItem(barDown);
            return;
        }

        // Adding 0.5 before the integer conversion means that edges differing by less than a pixel
        // can compare equal.
        int newPosY = TypeHelper.convertToInt(barDown.getY() + barDown.getHeight() + 0.5f, 13);
        for (int previousPointIndex = 0; previousPointIndex < pointsInCategory.size(); previousPointIndex++) {
            PlacedPoint previousPoint = pointsInCategory.get_Item(previousPointIndex);
            int posY = TypeHelper.convertToInt(previousPoint.getY() + previousPoint.getHeight() + 0.5f, 13);
            // The list is kept in descending edge order. With existing edges [100, 80], a new edge
            // of 90 passes 100 and is inserted before 80, giving [100, 90, 80]. A new edge of 70
            // reaches the last element and is appended.
            if (newPosY <= posY) {
                if (newPosY != posY) {
                    if (previousPointIndex == pointsInCategory.size() - 1) {
                        pointsInCategory.addItem(barDown);
                        return;
                    }
                    continue;
                }
                // For equal edges, a normal axis puts a non-negative value after the existing bar
                // and a negative one before it. A reversed axis puts a non-positive value after
                // the existing bar.
                if (valueAxis.getAxis().isPlotOrderReversed() ? !(neighborValue > 0) : !(neighborValue < 0)) {
                    previousPointIndex++;
                }
            }
            pointsInCategory.insertItem(previousPointIndex, barDown);
            return;
        }
    }

    /**
     * Follows the same steps as renderStackedColumns3D. Here, each bar's position and height are
     * percentages of the category's stack total.
     */
    static void renderPercentStackedColumns3D(double primaryBaseValue, int categoryIndexCount,
                                              ChartRenderContext2 chartContext) {
        if (chartContext.getPrimaryAxis().getAxis().getCategoryAxisType() == 1) {
            throw new NotImplementedException("Not Implemented rendering date or time for 3-D 100% Stacked Column Chart");
        }

        List<SeriesRenderer> allSeries = chartContext.getAllSeries();
        AxisRenderer categoryAxis = chartContext.getPrimaryAxis();
        AxisRenderer valueAxis = chartContext.getPrimaryCrossAxis();
        float innerBottom = chartContext.getFrontWall().getInnerBottom();
        float wallBottomHeight = chartContext.getFrontWall().getHeight();
        float valueRange = (float) (valueAxis.getMaxValue() - valueAxis.getMinValue());
        double edgeValue;
        if (chartContext.getPrimaryCrossAxis().getAxis().isPlotOrderReversed()) {
            edgeValue = valueAxis.getMaxValue();
        } else {
            edgeValue = valueAxis.getMinValue();
        }

        // The base is offset from the inner bottom by the edge value's share of the range. With
        // min 0 the base is innerBottom itself, while min −50, max 100 and height 300 give
        // innerBottom − 100.
        float stackBase = innerBottom - (float) MathUtil.abs(edgeValue / valueRange) * wallBottomHeight;
        IRotation3D rotation3D = chartContext.getChart().getRotation3D();
        float categoryWidth = chartContext.getFrontWall().getWidth() / categoryIndexCount;
        float barWidth = chartContext.getFrontWall().computeBarWidth(false, categoryIndexCount, 1);
        float slotSize = chartContext.getFrontWall().computeSlotSpan();
        float barDepth = slotSize * ((rotation3D.getDepthPercents() & 0xFFFF) / 100.0f);
        float gapBarWidth = (chartContext.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapWidth()
                             & 0xFFFF) * barWidth / 100.0f;
        float gapBarDepth = barDepth * ((chartContext.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapDepth()
                                         & 0xFFFF) / 100.0f);
        float rotY = rotation3D.getRotationY() & 0xFFFF;
        float innerLeft = chartContext.getFrontWall().getInnerLeft();
        List<LabelLayoutInfo> valuesInRange = new List<LabelLayoutInfo>();

        for (int categoryIndex = 0; categoryIndex < categoryIndexCount; ++categoryIndex) {
            int plotOrderIndex;
            if (rotY > 180.0F) {
                plotOrderIndex = categoryIndexCount - 1 - categoryIndex;
            } else {
                plotOrderIndex = categoryIndex;
            }

            float barLeftX = innerLeft + plotOrderIndex * categoryWidth + gapBarWidth / 2.0F;
            List<PlacedPoint> pointsInCategory = new List<PlacedPoint>();

            for (int seriesIndex = 0; seriesIndex < allSeries.size(); ++seriesIndex) {
                SeriesRenderer series = allSeries.get_Item(seriesIndex);
                int indexInCollection = series.getIndex();
                List<DataPointFormatter> points = series.getPoints();
                int p;
                if (categoryAxis.getAxis().isPlotOrderReversed()) {
                    p = categoryIndexCount - 1 - plotOrderIndex;
                } else {
                    p = plotOrderIndex;
                }

                DataPointFormatter pointRenderer = points.get_Item(p);
                if (pointRenderer == null || pointRenderer.isEmptyPoint()) {
                    continue;
                }

                // A zero total skips the bar, which keeps the percentage divisions below from
                // dividing by zero.
                double stackTotal = AxisUtils.getStackTotal(allSeries, p);
                if (stackTotal == 0.0) {
                    continue;
                }

                double pointValue = pointRenderer.getEffectiveValue();
                // Both bounds start at the point's value, and resolvePercentBounds rewrites them.
                // A false result skips the bar.
                double[] lowerBound = new double[]{ pointValue };
                double[] upperBound = new double[]{ pointValue };
                boolean inRange = AxisUtils.resolvePercentBounds(lowerBound, upperBound, allSeries, seriesIndex, p, stackTotal, valueAxis);

                double currentPointValue = lowerBound[0];
                double nextPointValue = upperBound[0];
                if (!inRange) {
                    continue;
                }

                float total = (float) stackTotal;
                // Values are turned into percentages of the total and then into pixels. With total
                // 200, current 50, next 150, range 100 and height 200, barHeight is 50 and
                // barOffset is 150 − 50 = 100. On a normal axis that gives barYPos stackBase − 100
                // and barHeight −50.
                float barHeight = (float) currentPointValue * 100.0F / total / valueRange * wallBottomHeight;
                float barOffset = (float) nextPointValue * 100.0F / total / valueRange * wallBottomHeight - barHeight;
                float barYPos;
                // On a reversed axis the offset goes downward from the base and the height stays
                // positive.
                if (valueAxis.getAxis().isPlotOrderReversed()) {
                    barYPos = barOffset + stackBase;
                } else {
                    barYPos = stackBase - barOffset;
                    barHeight = -barHeight;
                }

                PlacedPoint barDown = new PlacedPoint(pointRenderer, barLeftX, barYPos, barHeight, nextPointValue);
                addSortedPlacement(currentPointValue, barDown, pointsInCategory, valueAxis);
                Span labelAnchor = new Span(barLeftX + barWidth / 2.0F, barYPos + barHeight / 2.0F);
                valuesInRange.addItem(new LabelLayoutInfo(indexInCollection, p, labelAnchor.cloneValue(), barDepth + gapBarDepth / 2.0F));
            }

            for (int barIndex = 0; barIndex < pointsInCategory.size(); barIndex++) {
                PlacedPoint point = pointsInCategory.get_Item(barIndex);
                GraphicsPath clipper = new GraphicsPath();

                try {
                    clipper.addRectangle(new Rectangle(TypeHelper.castToInt(Float.valueOf(barLeftX), 13),
                                                       TypeHelper.castToInt(Float.valueOf(point.getY() + point.getHeight()), 13),
                                                       TypeHelper.castToInt(Float.valueOf(barWidth), 13),
                                                       -TypeHelper.castToInt(Float.valueOf(point.getHeight()), 13)));
                    point.getPoint().render3D(clipper, barDepth, barDepth + gapBarDepth / 2.0F);
                } finally {
                    clipper.dispose();
                }
            }

            pointsInCategory.clear();
            DataLabelRenderer.drawDataLabels(valuesInRange, chartContext);
            valuesInRange.clear();
        }

    }
}
