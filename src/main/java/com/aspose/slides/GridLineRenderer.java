/*
 * Draws major and minor chart grid lines for the primary cross axis, the primary axis and the
 * second series axis. drawGridLines dispatches the work. drawRegularGridLines draws horizontal
 * lines across the front wall, and drawAxisGridLines draws vertical ones. Bar charts swap which
 * axis gets which orientation, and drawSideWallGridLines lays lines along the chart depth. Each
 * helper reads the effective min and max and steps by the major or minor unit, converted with
 * toLogScale on log axes. Each line is built in its own GraphicsPath, passed to the axis
 * renderer's drawMajorGridLinesOn or drawMinorGridLinesOn with offsets, and disposed in a finally
 * block. Every helper needs at least one series, because it reads the gap depth from the group of
 * series 0.
 */
package com.aspose.slides;

import com.aspose.slides.internal.runtime.Operators;
import com.aspose.slides.internal.drawing2d.GraphicsPath;

/**
 * Renders major and minor grid lines for chart axes with appropriate scaling and
 * styling.
 *
 * Iteratively steps through axis values at major/minor unit intervals and draws
 * horizontal and vertical gridlines spanning the chart area, applying formatting
 * configured on the axis grid line properties.
 */
public class GridLineRenderer {
    /**
     * Draw grid lines associated to ticks.
     */
    static void drawGridLines(ChartRenderContext2 chart) {
        // Unsupported chart types get no grid lines at all.
        if (ChartTypeSupportHelper.isUnsupportedChartType(chart.getChart().getType())) {
            return;
        }

        // In bar charts the cross axis draws vertical lines and the primary axis draws horizontal
        // ones, the reverse of all other chart types.
        boolean isBar = ChartTypeCharacterizer.isChartTypeBar(chart.getChart().getType());
        if (chart.getPrimaryCrossAxis().getAxis() != null) {
            AxisRenderer renderer = chart.getPrimaryCrossAxis();
            if (!isBar)
                drawRegularGridLines(chart, renderer);
            else
                drawAxisGridLines(chart, renderer);
        }

        if (chart.getPrimaryAxis().getAxis() != null) {
            if (!isBar)
                drawAxisGridLines(chart, chart.getPrimaryAxis());
            else
                drawRegularGridLines(chart, chart.getPrimaryAxis());
        }
        // The second series axis is passed on whenever present, but drawSideWallGridLines draws
        // only for axis kind 4.
        if (chart.getSeriesAxis2().getAxis() != null) {
            drawSideWallGridLines(chart, chart.getSeriesAxis2());
        }
    }

    /* Only for value axis, by side wall */
    private static void drawRegularGridLines(ChartRenderContext2 chartCtx, AxisRenderer axisRenderer) {
        // Horizontal lines are spaced by value over the front wall height, starting from the
        // effective minimum.
        float maxValue = (float) axisRenderer.getEffectiveMaxValue();
        float minValue = (float) axisRenderer.getEffectiveMinValue();
        // On logarithmic axes the unit is passed through toLogScale before it is used as the loop
        // step.
        float majorUnit = (float) (axisRenderer.getAxis().isLogarithmic() ? axisRenderer.toLogScale(axisRenderer.getMajorUnit()) : axisRenderer.getMajorUnit());
        float minorUnit = (float) (axisRenderer.getAxis().isLogarithmic() ? axisRenderer.toLogScale(axisRenderer.getMinorUnit()) : axisRenderer.getMinorUnit());
        // Nothing is drawn unless some kind of line is enabled with a positive unit. The positive
        // unit also guarantees each loop below advances.
        if ((axisRenderer.getAxis().getShowMajorGridLines() && majorUnit > 0)
            || (axisRenderer.getAxis().getShowMinorGridLines() && minorUnit > 0)) {
            IRotation3D rotation3D = chartCtx.getChart().getRotation3D();
            float rotationY = rotation3D.getRotationY();
            // The back offset is the depth percentage of the front wall depth plus the gap-depth
            // percentage of that. A 100% depth on a wall 50 deep with a 150% gap gives 50 + 75 =
            // 125.
            float depth = rotation3D.getDepthPercents() / 100.0f * chartCtx.getFrontWall().getDepth();
            IChartSeries series = chartCtx.getChart().getChartData().getSeries().get_Item(0);
            float addedDepth = series.getParentSeriesGroup().getGapDepth() / 100.0f * depth;
            depth += addedDepth;
            float cy = chartCtx.getFrontWall().getLeft();
            float cy2 = chartCtx.getFrontWall().getTop();
            float w = chartCtx.getFrontWall().getWidth();
            // Pixels per value unit. If max equals min this is a division by zero, giving infinity
            // or NaN positions.
            float scaleY = chartCtx.getFrontWall().getHeight() / (maxValue - minValue);
            if (axisRenderer.getAxis().getShowMajorGridLines() && (majorUnit > 0)) {
                float x1 = cy;
                float y1 = cy2;
                float width = w;
                // The loop steps from min to max inclusive with float accumulation. Min 0, max 100
                // and unit 20 on a 200-high wall give scaleY 2 and six lines, at offsets 0, 40,
                // and so on up to 200.
                for (float value = minValue; value <= maxValue; value += majorUnit) {
                    float x2 = x1 + width;
                    // Lines are placed at decreasing y from getTop, so getTop acts as the baseline
                    // for the minimum value.
                    float y2 = y1 - (value - minValue) * scaleY;
                    {
                        GraphicsPath graphicsPath =
                                new GraphicsPath();
                        try {
                            // The front line spans the full wall width with no offset.
                            graphicsPath.addLine(x1, y2, x2, y2); axisRenderer.drawMajorGridLinesOn(graphicsPath, 0, 0);
                        } finally {graphicsPath.dispose();}

                    }

                    // back side 
                    // Bottom axis switches sides in the last value quadrant. Grid line of this axis is 
                    // expected to switch side either.
                    if (rotationY < 180)
                        x2 = x1;
                    {
                        GraphicsPath graphicsPath = new GraphicsPath();
                        try {
                            // The back mark is a 0.01-long segment at the chosen edge, drawn with
                            // the -depth offset so it lands on the back of the chart.
                            graphicsPath.addLine(x2, y2, x2 + 0.01f, y2); axisRenderer.drawMajorGridLinesOn(graphicsPath, -depth, 0);
                        } finally {graphicsPath.dispose();}

                    }
                }
            }

            if (axisRenderer.getAxis().getShowMinorGridLines() && (minorUnit > 0)) {
                float x1 = cy;
                float y1 = cy2;
                float width = w;
                // The minor pass mirrors the major one, including a line at the minimum value.
                for (float value = minValue; value <= maxValue; value += minorUnit) {
                    float y2 = y1 - (value - minValue) * scaleY;
                    float x2 = x1 + width;
                    {
                        GraphicsPath graphicsPath = new GraphicsPath();
                        try {
                            graphicsPath.addLine(x1, y2, x2, y2); axisRenderer.drawMinorGridLinesOn(graphicsPath, 0, 0);
                        } finally {graphicsPath.dispose();}

                    }

                    // back side 
                    // Bottom axis switches sides in the last value quadrant. Grid line of this axis is 
                    // expected to switch side either.
                    if (rotationY < 180)
                        x2 = x1;
                    {
                        GraphicsPath graphicsPath = new GraphicsPath();
                        try {
                            // Unlike the major pass, the minor back mark is a vertical 0.01
                            // segment rather than a horizontal one.
                            graphicsPath.addLine(x2, y2 + 0.01f, x2, y2); axisRenderer.drawMinorGridLinesOn(graphicsPath, -depth, 0);
                        } finally {graphicsPath.dispose();}

                    }
                }
            }
        }
    }

    /* Only for axes of kind 4; lines are laid along the chart depth */
    private static void drawSideWallGridLines(ChartRenderContext2 chartCtx, AxisRenderer axisRenderer) {
        // Any axis kind other than 4 draws nothing here.
        if (axisRenderer.getAxisKind() != 4) {
            return;
        }

        float maxValue = (float) axisRenderer.getEffectiveMaxValue();
        float minValue = (float) axisRenderer.getEffectiveMinValue();
        float majorUnit = (float) (axisRenderer.getAxis().isLogarithmic() ?
                axisRenderer.toLogScale(axisRenderer.getMajorUnit()) : axisRenderer.getMajorUnit());
        float minorUnit = (float) (axisRenderer.getAxis().isLogarithmic() ?
                axisRenderer.toLogScale(axisRenderer.getMinorUnit()) : axisRenderer.getMinorUnit());

        if ((axisRenderer.getAxis().getShowMajorGridLines() && majorUnit > 0)
                || (axisRenderer.getAxis().getShowMinorGridLines() && minorUnit > 0)) {
            IRotation3D rotation3D = chartCtx.getChart().getRotation3D();
            float rotationY = rotation3D.getRotationY();
            float depth = rotation3D.getDepthPercents() / 100.0f * chartCtx.getFrontWall().getDepth();
            IChartSeries series = chartCtx.getChart().getChartData().getSeries().get_Item(0);
            float addedDepth = series.getParentSeriesGroup().getGapDepth() / 100.0f * depth;
            depth += addedDepth;
            // The value range that maps values onto depth. A zero range gives non-finite offsets.
            float seriesRange = (maxValue - minValue);

            // x1 and x3 are the wall's left and right edges, and x2 and x4 are the vertical
            // extent, from getTop minus the height up to getTop.
            float x1 = chartCtx.getFrontWall().getLeft();
            float x2 = chartCtx.getFrontWall().getTop() - chartCtx.getFrontWall().getHeight();
            float x3 = chartCtx.getFrontWall().getLeft() + chartCtx.getFrontWall().getWidth();
            float x4 = chartCtx.getFrontWall().getTop();

            if (axisRenderer.getAxis().getShowMajorGridLines() && majorUnit > 0) {
                for (float value = minValue; value <= maxValue; value += majorUnit) {
                    // Depth offset in proportion to the value. Min 0, max 4, unit 1 and depth 125
                    // give d = 0, 31.25, 62.5, 93.75 and 125.
                    float d = (value - minValue) * depth / seriesRange;
                    {
                        GraphicsPath graphicsPath =
                                new GraphicsPath();
                        try {
                            // The vertical segment sits on the left edge below 180 degrees of Y
                            // rotation and on the right edge otherwise.
                            if (rotationY < 180f) {
                                graphicsPath.addLine(x1, x2, x1, x4);
                            } else {
                                graphicsPath.addLine(x3, x2, x3, x4);
                            }

                            axisRenderer.drawMajorGridLinesOn(graphicsPath, 0, d);
                        } finally {graphicsPath.dispose();} }

                    {
                        GraphicsPath graphicsPath =
                                new GraphicsPath();
                        try {
                            // A second segment runs across the full width at getTop, drawn with
                            // the same depth offset.
                            graphicsPath.addLine(x1, x4, x3, x4); axisRenderer.drawMajorGridLinesOn(graphicsPath, 0, d);
                        } finally {graphicsPath.dispose();}
                    }
                }
            }

            if (axisRenderer.getAxis().getShowMinorGridLines() && minorUnit > 0) {
                for (float value = minValue; value <= maxValue; value += minorUnit) {
                    // Same depth mapping as the major pass, stepping by the minor unit.
                    float d = (value - minValue) * depth / seriesRange;
                    {
                        GraphicsPath graphicsPath =
                                new GraphicsPath();
                        try {
                            if (rotationY < 180f) {
                                graphicsPath.addLine(x1, x2, x1, x4);
                            } else {
                                graphicsPath.addLine(x3, x2, x3, x4);
                            }
                            axisRenderer.drawMinorGridLinesOn(graphicsPath, 0, d);
                        } finally {graphicsPath.dispose();}}

                    {
                        GraphicsPath graphicsPath =
                                new GraphicsPath();
                        try {
                            graphicsPath.addLine(x1, x4, x3, x4); axisRenderer.drawMinorGridLinesOn(graphicsPath, 0, d);
                        } finally {graphicsPath.dispose();}
                    }
                }
            }
        }
    }

    /**
     * Vertical lines are spaced across the front wall width, with a short back mark at the wall's
     * base.
     */
    private static void drawAxisGridLines(ChartRenderContext2 chartCtx, AxisRenderer axisRenderer) {
        float maxValue = (float) axisRenderer.getEffectiveMaxValue();
        float minValue = (float) axisRenderer.getEffectiveMinValue();
        float majorUnit = (float) (axisRenderer.getAxis().isLogarithmic() ?
                axisRenderer.toLogScale(axisRenderer.getMajorUnit()) : axisRenderer.getMajorUnit());
        float minorUnit = (float) (axisRenderer.getAxis().isLogarithmic() ?
                axisRenderer.toLogScale(axisRenderer.getMinorUnit()) : axisRenderer.getMinorUnit());

        if ((axisRenderer.getAxis().getShowMajorGridLines() && majorUnit > 0)
                || (axisRenderer.getAxis().getShowMinorGridLines() && minorUnit > 0)) {
            IRotation3D rotation3D = chartCtx.getChart().getRotation3D();
            float depth = rotation3D.getDepthPercents() / 100.0f * chartCtx.getFrontWall().getDepth();
            IChartSeries series = chartCtx.getChart().getChartData().getSeries().get_Item(0);
            float addedDepth = series.getParentSeriesGroup().getGapDepth() / 100.0f * depth;
            depth += addedDepth;
            int baseUnitScale = axisRenderer.getAxis().getBaseUnitScale();
            // For axis kind 0 with category axis type 1, the range is the computeUnitSpan count
            // between min and max in base units plus one. Otherwise it is max minus min.
            float range =
                    axisRenderer.getAxisKind() == 0 && axisRenderer.getAxis().getCategoryAxisType() == 1
                            ? AxisMeasurer.computeUnitSpan(baseUnitScale, Operators.castToInt32(Float.valueOf(maxValue), 13), Operators.castToInt32(Float.valueOf(minValue), 13), false) + 1.0f
                            : maxValue - minValue;
            float cx = chartCtx.getFrontWall().getLeft();
            float cy = chartCtx.getFrontWall().getTop();
            // Despite its name, this is the horizontal scale: width divided by range. Min 0, max
            // 10 and width 300 give 30 per unit.
            float scaleY = chartCtx.getFrontWall().getWidth() / range;
            float height = chartCtx.getFrontWall().getHeight();
            if (axisRenderer.getAxis().getShowMajorGridLines() && majorUnit > 0) {
                // In the special category case, the start and each next position come from
                // computeUnitValue using the major unit scale. Otherwise the loop starts at min
                // and adds majorUnit each time.
                for (
                        double currentIdx = axisRenderer.getAxisKind() == 0 && axisRenderer.getAxis().getCategoryAxisType() == 1 ?
                                AxisMeasurer.computeUnitValue(axisRenderer.getAxis().getBaseUnitScale(), axisRenderer.getMajorUnitScale(), Operators.castToInt32(Float.valueOf(majorUnit), 13), Operators.castToInt32(Float.valueOf(minValue), 13), false)
                                : ((double) minValue);
                        currentIdx <= maxValue ||
                                axisRenderer.getAxisKind() == 0 && axisRenderer.getAxis().getCategoryAxisType() == 1 && currentIdx <= maxValue
                        ;
                        currentIdx = axisRenderer.getAxisKind() == 0 && axisRenderer.getAxis().getCategoryAxisType() == 1 ?
                                AxisMeasurer.computeUnitValue(axisRenderer.getAxis().getBaseUnitScale(), axisRenderer.getMajorUnitScale(), Operators.castToInt32(Float.valueOf(majorUnit), 13), Operators.castToInt32(Double.valueOf(currentIdx), 14), false)
                                : (currentIdx + majorUnit)) {
                    // The x position is the span from min times the scale. With the numbers above,
                    // a value of 4 lands at cx + 120.
                    float x = (float) (cx + (axisRenderer.getAxisKind() == 0 && axisRenderer.getAxis().getCategoryAxisType() == 1 ?
                            AxisMeasurer.computeUnitSpan(baseUnitScale, Operators.castToInt32(currentIdx, 14), Operators.castToInt32(Float.valueOf(minValue), 13), false) :
                              (currentIdx - minValue)
                  ) * scaleY);
                    float y = cy - height;
                    {
                        GraphicsPath graphicsPath =
                                new GraphicsPath();
                        try {
                            // The line rises from getTop by the full wall height.
                            graphicsPath.addLine(x, cy, x, y); axisRenderer.drawMajorGridLinesOn(graphicsPath, 0, 0);
                        } finally {graphicsPath.dispose();} }

                    // The back mark's length is the major grid line width, or 0.01 when no line
                    // format is set. It is drawn along getTop with the -depth offset.
                    float xBack = (axisRenderer.getAxis().getMajorGridLinesFormat().getLine() != null ? (float) axisRenderer.getAxis().getMajorGridLinesFormat().getLine().getWidth() : 0.01f) + x;
                    {
                        GraphicsPath graphicsPath =
                                new GraphicsPath();
                        try {
                            graphicsPath.addLine(x, cy, xBack, cy); axisRenderer.drawMajorGridLinesOn(graphicsPath, -depth, 0);
                        } finally {graphicsPath.dispose();} }
                }
            }

            if (axisRenderer.getAxis().getShowMinorGridLines() && minorUnit > 0) {
                // In the linear case minor lines start at min plus one unit, so there is none at
                // the minimum, unlike the major pass.
                for (
                        double currentIdx = axisRenderer.getAxisKind() == 0 && axisRenderer.getAxis().getCategoryAxisType() == 1 ?
                                AxisMeasurer.computeUnitValue(axisRenderer.getAxis().getBaseUnitScale(), axisRenderer.getMinorUnitScale(), Operators.castToInt32(Float.valueOf(minorUnit), 13), Operators.castToInt32(Float.valueOf(minValue), 13), false)
                                : (minValue + minorUnit); currentIdx <= maxValue ||
                        (axisRenderer.getAxisKind() == 0 && axisRenderer.getAxis().getCategoryAxisType() == 1 && currentIdx <= maxValue);
                     currentIdx = axisRenderer.getAxisKind() == 0 && axisRenderer.getAxis().getCategoryAxisType() == 1 ?
                     AxisMeasurer.computeUnitValue(axisRenderer.getAxis().getBaseUnitScale(), axisRenderer.getMinorUnitScale(), Operators.castToInt32(Float.valueOf(minorUnit), 13), Operators.castToInt32(Double.valueOf(currentIdx), 14), false)
                     : (currentIdx + minorUnit)
        ) {
                    // Same position rule as the major pass: the span in base units for the special
                    // category case, the linear difference otherwise.
                    double aux = axisRenderer.getAxisKind() == 0 && axisRenderer.getAxis().getCategoryAxisType() == 1 ?
                            AxisMeasurer.computeUnitSpan(baseUnitScale, Operators.castToInt32(currentIdx, 14), Operators.castToInt32(Float.valueOf(minValue), 13), false)
                            : (currentIdx - minValue);
                    float x = (float) (cx + (aux * scaleY));
                    float y = cy - height;
                    {
                        GraphicsPath graphicsPath =
                                new GraphicsPath();
                        try {
                            graphicsPath.addLine(x, cy, x, y); axisRenderer.drawMinorGridLinesOn(graphicsPath, 0, 0);
                        } finally {graphicsPath.dispose();} }

                    // The back mark uses the minor line width, or 0.01 without a line format.
                    float xBack = (axisRenderer.getAxis().getMinorGridLinesFormat().getLine() != null ? (float) axisRenderer.getAxis().getMinorGridLinesFormat().getLine().getWidth() : 0.01f) + x;
                    {
                        GraphicsPath graphicsPath =
                                new GraphicsPath();
                        try {
                            graphicsPath.addLine(x, cy, xBack, cy); axisRenderer.drawMinorGridLinesOn(graphicsPath, -depth, 0);
                        } finally {graphicsPath.dispose();} }
                }
            }
        }
    }
}
