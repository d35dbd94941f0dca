/*
 * Draws a bar chart on the context's front wall: for each category and series it scales the
 * point's value to a bar rectangle, draws it with depth through the point's formatter, and
 * collects a label anchor. Labels are drawn in one call after every bar, so they land on top of
 * the bars.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing.GeometryMath;
import com.aspose.slides.internal.drawing.Span;

public class BarChartLayout
{
    static void layoutBars(float option, double rd, int numCategories, ChartRenderContext2 context) {
        IRotation3D rotation3d = context.getChart().getRotation3D();
        // The rotation is read as an unsigned 16-bit value; above 180 the series loop below runs
        // backwards.
        float yOrientation = rotation3d.getRotationY() & 0xffff;

        AxisRenderer categoryAxis = context.getPrimaryAxis();
        AxisRenderer quantityAxis = context.getPrimaryCrossAxis();
        List<SeriesRenderer> allSeries = context.getAllSeries();
        int numSeries = allSeries.size();

        float categoryWidth = context.getFrontWall().getWidth() / numCategories;
        float barWidth = context.getFrontWall().computeBarWidth(false, numCategories, numSeries);
        // Depth is a percentage of the wall depth, e.g. wall depth 40 at 150 percent gives 60.
        float barDepth = context.getFrontWall().getDepth() * ((rotation3d.getDepthPercents() & 0xffff) / 100f);

        // Gap settings come from the first series' group, so at least one series must exist; a gap
        // of 150 percent with bar width 20 gives 30, and half of it indents the first bar of each
        // category.
        float gapWidth = (float) ((context.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapWidth() & 0xffff) * barWidth / 100);
        float gapDepth = (float) ((0xffff & context.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapDepth()) / 100f * barDepth);
        List<LabelLayoutInfo> labels = new List<>();
        float shadowDepth = gapDepth / 2 + barDepth;
        for (int i = 0; i < numCategories; i++)
        {
            int k1;
            // Reversing category order here and series order below changes only the painting
            // order, because positions are computed from k1 and k2, so each bar still lands in its
            // own slot.
            if (context.getViewRotation() > 180)
                k1 = numCategories - 1 - i;
            else
                k1 = i;

            for (int j = 0; j < allSeries.size(); j++)
            {
                int k2;
                if (yOrientation > 180)
                    k2 = allSeries.size() - 1 - j;
                else
                    k2 = j;
                SeriesRenderer series = allSeries.get_Item(k2);
                int valueId = series.getIndex();

                float left = context.getFrontWall().getX() + (k1 * categoryWidth + gapWidth / 2 + k2 * barWidth);
                int iCat;
                // With a reversed category axis, slot k1 shows the data point from the other end
                // of the series.
                if (categoryAxis.getAxis().isPlotOrderReversed())
                    iCat = numCategories - 1 - k1;
                else
                    iCat = k1;
                if (iCat > series.getPoints().size() - 1)
                    continue;
                DataPointFormatter point = (DataPointFormatter) series.getPoints().get_Item(iCat);
                if (point == null || point.isEmptyPoint())
                    continue;

                // The value is clamped to the axis range and scaled by wall height over that
                // range, so with range 0 to 100 and height 200 a delta of 25 becomes 50.
                float height = (float) AxisUtils.computeDelta(rd, quantityAxis.clampToRange(point.getEffectiveValue())) / (float) (quantityAxis.getMaxValue() - quantityAxis.getMinValue()) * context.getFrontWall().getHeight();
                if(quantityAxis.getAxis().isPlotOrderReversed())
                    height = -height;
                float min_y = context.getFrontWall().getY() + height;

                GeometryMath _path_bounds;
                com.aspose.slides.internal.drawing2d.GraphicsPath graphicsPath = new com.aspose.slides.internal.drawing2d.GraphicsPath();

                // The rectangle spans from the wall's Y to Y plus height.
                _path_bounds = new GeometryMath(left, min_y, barWidth, -height);
                // The path is disposed even if drawing throws.
                try
                {
                    graphicsPath.addRectangle(_path_bounds);
                    point.drawWithBorder(graphicsPath, barDepth, shadowDepth);
                } finally
                {
                    graphicsPath.dispose();
                }
                boolean above = AxisUtils.computeDelta(height, 0.0) <= 0;
                Span labelPoint = DataLabelRenderer.computeLabelAnchor(context, left, barWidth, option, height, above).copy();
                labels.addItem(new LabelLayoutInfo(valueId, iCat, labelPoint.copy(), above, shadowDepth));
            }
        }
        DataLabelRenderer.drawDataLabels(labels, context);
    }
}
