/*
 * Renders an axis line, its tick marks and its tick labels from an AxisRenderer's settings,
 * margins, pending label values and line-drawing method, with geometry from the spans
 * ChartLabelPlacer returns. measureLabels runs first: it stores the largest label size in
 * leftMargin and topMargin and sets the axis offset, which the drawers then use to size and place
 * text boxes. Each label drawer ends by calling a tick routine with matching geometry. It passes
 * the pixel distance to the crossing axis so the ticks can be repeated at that shifted position.
 * Tick sides follow the axis tick mark values and, for sloped axes, the chart's clamped rotation.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing.GeometryMath;
import com.aspose.slides.internal.drawing.Measure;
import com.aspose.slides.internal.drawing.Rectangle;
import com.aspose.slides.internal.drawing.SizeF2;
import com.aspose.slides.internal.drawing.Span;
import com.aspose.slides.internal.drawing.TextBrush;
import com.aspose.slides.internal.runtime.CastHelper;
import com.aspose.slides.ms.System.MathUtil;

// Draws sequences of tick marks along an axis and measures tick-label space.
public class AxisTickPainter extends com.aspose.slides.internal.runtime.Struct {
    // Measures the largest tick label and stores its size on the renderer.
    static Measure measureLabels(List<Object> values, Rectangle bounds, AxisRenderer axisRenderer) {
        Axis axis = axisRenderer.getAxis();
        int index = 0;
        // A missing axis, a tick label position of 3 or an empty value list skips measuring. The
        // method then returns a zero measure and leaves the renderer's margins and axis offset
        // unchanged, so later label boxes keep their earlier size.
        if (axis != null && axisRenderer.getAxis().getTickLabelPosition() != 3 && values.size() != 0) {
            SizeF2 labelBound = new SizeF2(0.0F, 0.0F);
            int count = values.size();
            // Each label is measured inside an equal share of the bounds: the width divided by the
            // label count and widened by the tick label spacing, and half the height. For bounds
            // 400 wide and 200 high with 8 values and spacing 2, each label may use 400 / 8 * 2 =
            // 100 by 100.
            labelBound.setWidth((float) bounds.getWidth() / count * axisRenderer.getTickLabelSpacing());
            labelBound.setHeight(bounds.getHeight() * 0.5F);
            // These are running maxima over all labels, not sums, so one long label sets the
            // margin that every label box later uses.
            int width = 0;
            int height = 0;
            for (; index < values.size(); index++) {
                // The text measured is the renderer's pendingItems entry at the same index, while
                // the loop bound comes from values, so pendingItems must hold at least
                // values.size() entries. The label is formatted with AxisMeasurer.formatLabel and
                // measured with the renderer's rotation and font bounds, so its size matches the
                // text the drawers produce.
                Measure measure = TextDrawer.measureText(
                        AxisMeasurer.formatLabel(axisRenderer.pendingItems.get_Item(index), axisRenderer),
                        axisRenderer.getRotation(), axisRenderer.createTextBounds(), labelBound.toSize(), 1, 1)
                        .getMeasure();
                if (measure.getWidth() > width) {
                    width = measure.getWidth();
                }
                if (measure.getHeight() > height) {
                    height = measure.getHeight();
                }
                // On the first label only, the axis offset is set from the width of a one-letter
                // sample measured in the full bounds, scaled by the renderer's label offset over
                // 250. A sample width of 10 with a label offset of 100 gives 10 * 100 / 250 = 4.
                // The drawers later add this offset to the gap between the axis and its labels.
                if (index == 0) {
                    axisRenderer.setAxisOffset(TextDrawer.measureSample("a", axisRenderer.getRotation(),
                            axisRenderer.createTextBounds(), bounds.getSize().getMeasure(), 1, 1).getMeasure()
                            .getWidth() * axisRenderer.getLabelOffset() / 250);
                }
            }
            // leftMargin receives the widest label and topMargin the tallest. The value, date and
            // rotated-label drawers use these as the width and height of every label box.
            axisRenderer.leftMargin = width;
            axisRenderer.topMargin = height;
            return new Measure(width, height);
        }
        return new Measure(0, 0);
    }

    /**
     * Draws minor ticks along a vertical axis at x, between start and end. drawVerticalValueLabels
     * passes the front wall's top and the axis origin as that range. Nothing is drawn when the
     * minor tick mark value is 2 or the axis is hidden.
     */
    private static void drawMinorTicks(float x, float start, float end, AxisRenderer axisRenderer) {
        if (axisRenderer.getAxis().getMinorTickMark() != 2 && axisRenderer.getAxis().isVisible()) {
            ChartRenderContext2 chartContext = axisRenderer.getChartContext();
            int minorTickMark = axisRenderer.getAxis().getMinorTickMark();
            // Side selection works as follows. Mark 0 draws both sides. Mark 1 draws only toward
            // smaller x when the axis lies right of the front wall's centre, and only toward
            // larger x otherwise. Mark 3 is the mirror of mark 1. Any other value leaves both
            // flags false, so the loop below runs without drawing.
            boolean displayRight = false;
            boolean displayLeft = true;
            if (minorTickMark != 0) {
                if (minorTickMark != 1) {
                    if (minorTickMark != 3) {
                        displayLeft = false;
                    } else if (x > chartContext.getFrontWall().getCenterX()) {
                        displayLeft = false;
                        displayRight = true;
                    }
                } else if (!(x > chartContext.getFrontWall().getCenterX())) {
                    displayLeft = false;
                    displayRight = true;
                }
            } else {
                displayRight = true;
            }
            // spacer between minor ticks
            float step = (float) (axisRenderer.getMinorUnit() / (axisRenderer.getMaxValue() - axisRenderer.getMinValue())
                    * (end - start));
            float y;
            // The step is one minor unit's share of the value range times the pixel span. With
            // values 0 to 100, a minor unit of 10, start 50 and end 250, the step is 10 / 100 *
            // 200 = 20. Unless plot order is reversed, ticks begin at end and move toward start
            // with a negative step, giving 250, 230 and so on down to 50. When reversed, they
            // begin at start and move toward end.
            if (!axisRenderer.getAxis().isPlotOrderReversed()) {
                step = -step;
                y = end;
            } else {
                y = start;
            }
            float length = AxisMeasurer.getMinorTickLength(axisRenderer.createTextBounds().getFontSize());
            // This is a do-while, so the first tick is drawn before any range test. The loop stops
            // as soon as y leaves [start, end], with no rounding tolerance, unlike the loops in
            // the grid tick routines.
            do {
                if (displayRight) {
                    axisRenderer.drawAxisLine(x, y, x + length, y);
                }
                if (displayLeft) {
                    axisRenderer.drawAxisLine(x - length, y, x, y);
                }
                y += step;
            } while (start <= y && y <= end);
        }
    }

    /**
     * Draws one horizontal major tick at (x, y) on a vertical axis, with a length derived from the
     * font size. drawVerticalValueLabels calls it once for each value that passes its neighbour
     * filter. The side rules match drawMinorTicks but are read from the major tick mark value; a
     * value of 2 or a hidden axis draws nothing.
     */
    private static void drawMajorTicks(float x, float y, AxisRenderer axisRenderer) {
        if (axisRenderer.getAxis().getMajorTickMark() != 2 && axisRenderer.getAxis().isVisible()) {
            ChartRenderContext2 chartContext = axisRenderer.getChartContext();
            int majorTickMark = axisRenderer.getAxis().getMajorTickMark();
            boolean displayRight = false;
            boolean displayLeft = true;
            if (majorTickMark != 0) {
                if (majorTickMark != 1) {
                    if (majorTickMark != 3) {
                        displayLeft = false;
                    } else if (x > chartContext.getFrontWall().getCenterX()) {
                        displayLeft = false;
                        displayRight = true;
                    }
                } else if (!(x > chartContext.getFrontWall().getCenterX())) {
                    displayLeft = false;
                    displayRight = true;
                }
            } else {
                displayRight = true;
            }
            float length = AxisMeasurer.getMajorTickLength(axisRenderer.createTextBounds().getFontSize());
            if (displayRight) {
                axisRenderer.drawAxisLine(x, y, x + length, y);
            }
            if (displayLeft) {
                axisRenderer.drawAxisLine(x - length, y, x, y);
            }
        }
    }

    // Draws major ticks at each division and minor ticks halfway between them.
    private static void drawGridTicks(int majorTicks, int minorTicks, AxisRenderer axisRenderer) {
        // majorTicks is used as a pixel shift, not a count. Callers pass the distance from the
        // axis to where the crossing axis meets it, and the ticks are drawn again that far toward
        // smaller y. minorTicks is the category count, which is turned into a number of divisions
        // below.
        ChartRenderContext2 chartContext = axisRenderer.getChartContext();
        // Returns before drawing when both mark values are 2, so neither kind of tick is wanted,
        // or when the axis is hidden.
        if (axisRenderer.getAxis().getMajorTickMark() == 2 && axisRenderer.getAxis().getMinorTickMark() == 2
                || !axisRenderer.getAxis().isVisible()) {
            return;
        }
        float heightIncrement = AxisMeasurer.getMajorTickLength(axisRenderer.createTextBounds().getFontSize());
        float minorLength = AxisMeasurer.getMinorTickLength(axisRenderer.createTextBounds().getFontSize());
        // When the axis sits between categories or the chart has a data table, ticks mark category
        // boundaries, so the span gets one division per category. Axis kind 4 is handled the same
        // way and takes its geometry from the label bounds instead of the series bounds.
        boolean isCategoryAxis = axisRenderer.isAxisBetweenCategories()
                || axisRenderer.getChartContext().getChart().hasDataTable();
        Span[] seriesspans;
        if (axisRenderer.getAxisKind() == 4) {
            seriesspans = ChartLabelPlacer.getLabelBounds(chartContext);
            isCategoryAxis = true;
        } else {
            seriesspans = ChartLabelPlacer.getSeriesBounds(chartContext);
        }
        // This is the slope of the axis line folded into the range 0 to pi/2; a vertical line
        // gives pi/2 without any division by zero. An axis from (0, 100) to (200, 100) gives 0,
        // and one from (0, 100) to (100, 0) gives pi/4. Up to pi/4 the axis is handled as level
        // with vertical ticks; above that it is handled as steep with horizontal ticks.
        double angle;
        if (seriesspans[1].getX() == seriesspans[0].getX()) {
            angle = Math.PI / 2;
        } else {
            angle = MathUtil.atan(MathUtil.absF((seriesspans[0].getY() - seriesspans[1].getY())
                    / (seriesspans[1].getX() - seriesspans[0].getX())));
        }
        // With ticks on the categories rather than between them, n categories need n - 1
        // divisions, so 5 categories give 4 divisions and 5 ticks. A single category would give 0
        // divisions, so the count is raised to 1 to keep the step finite.
        if (!isCategoryAxis) {
            minorTicks--;
            if (minorTicks == 0) {
                minorTicks = 1;
            }
        }
        // With a negative X rotation and a positive shift, the ticks are drawn once, already
        // shifted. With a non-negative rotation and a positive shift, they are drawn on the axis
        // first and then again at the shifted position. A shift of zero or less gives a single
        // unshifted pass.
        if (chartContext.getClampedRotationX() < 0 && majorTicks > 0) {
            float shift = majorTicks;
            seriesspans[0].setY(seriesspans[0].getY() - shift);
            seriesspans[1].setY(seriesspans[1].getY() - shift);
            majorTicks = 0;
        }
        // The loop runs at most twice. The tail of each pass either returns or moves both spans by
        // the shift and clears it, so the next pass ends at that same tail.
        while (true) {
            Span start = new Span();
            Span end = new Span();
            if (angle <= Math.PI / 4) {
                boolean displayLeft;
                boolean displayRight;
                // For a level axis, the major tick side depends on the X rotation. Mark 0 draws
                // both sides. Mark 1 draws toward larger y when the rotation is negative and
                // toward smaller y otherwise. Mark 3 does the opposite, and any other value draws
                // none.
                switch (axisRenderer.getAxis().getMajorTickMark()) {
                    case 0:
                        displayLeft = true;
                        displayRight = true;
                        break;
                    case 1:
                        if (chartContext.getClampedRotationX() < 0) {
                            displayLeft = false;
                            displayRight = true;
                        } else {
                            displayRight = false;
                            displayLeft = true;
                        }
                        break;
                    case 3:
                        if (chartContext.getClampedRotationX() >= 0) {
                            displayLeft = false;
                            displayRight = true;
                        } else {
                            displayRight = false;
                            displayLeft = true;
                        }
                        break;
                    default:
                        displayLeft = false;
                        displayRight = false;
                        break;
                }
                Span endSource;
                // Ticks always run from start to end, so a reversed plot order swaps which span
                // serves as start.
                if (!axisRenderer.getAxis().isPlotOrderReversed()) {
                    seriesspans[0].copyTo(start);
                    endSource = seriesspans[1];
                } else {
                    seriesspans[1].copyTo(start);
                    endSource = seriesspans[0];
                }
                endSource.copyTo(end);
                float divisions = minorTicks;
                // majorStep is the x change and minorStep the y change of one division, so a
                // sloped axis gets its ticks along its own line. From x 100 to 500 at a constant y
                // with 4 divisions, majorStep is 100 and minorStep is 0.
                float majorStep = (end.getX() - start.getX()) / divisions;
                float minorStep = (end.getY() - start.getY()) / divisions;
                // A zero-length axis has no direction to step along, so the method returns here,
                // which also skips the shifted second pass.
                if (majorStep == 0.0F && minorStep == 0.0F) {
                    return;
                }
                float x = start.getX();
                float y = start.getY();
                // A position counts as on the axis when it lies between start and end in either
                // direction, or when it rounds half-even to the same value as either end. The
                // rounding keeps the last tick despite float drift. In the example, x takes the
                // values 100, 200, 300, 400 and 500, and 600 then ends the loop.
                while (start.getX() <= x && x <= end.getX() || start.getX() >= x && x >= end.getX()
                        || MathUtil.roundHalfEven(x) == MathUtil.roundHalfEven(start.getX())
                        || MathUtil.roundHalfEven(x) == MathUtil.roundHalfEven(end.getX())) {
                    if (displayLeft) {
                        axisRenderer.drawAxisLine(x, y - heightIncrement, x, y);
                    }
                    if (displayRight) {
                        axisRenderer.drawAxisLine(x, y, x, y + heightIncrement);
                    }
                    // getDisplayStep scales the stride, so a display step of 2 draws every other
                    // division: 100, 300 and 500.
                    x += axisRenderer.getDisplayStep() * majorStep;
                    y += axisRenderer.getDisplayStep() * minorStep;
                }
                boolean minorLeft;
                boolean minorRight;
                // Minor tick sides follow the same rotation rule as the major ticks but are read
                // from the minor tick mark value.
                switch (axisRenderer.getAxis().getMinorTickMark()) {
                    case 0:
                        minorLeft = true;
                        minorRight = true;
                        break;
                    case 1:
                        if (chartContext.getClampedRotationX() < 0) {
                            minorLeft = false;
                            minorRight = true;
                        } else {
                            minorLeft = true;
                            minorRight = false;
                        }
                        break;
                    case 3:
                        if (chartContext.getClampedRotationX() >= 0) {
                            minorLeft = false;
                            minorRight = true;
                        } else {
                            minorLeft = true;
                            minorRight = false;
                        }
                        break;
                    default:
                        minorLeft = false;
                        minorRight = false;
                        break;
                }
                // Minor ticks sit half a displayed step after each major position, that is,
                // between divisions; in the example they fall at 150, 250, 350 and 450.
                float tic = start.getX() + axisRenderer.getDisplayStep() * majorStep / 2.0F;
                float tac = start.getY() + axisRenderer.getDisplayStep() * minorStep / 2.0F;
                while (start.getX() <= tic && tic <= end.getX() || start.getX() >= tic && tic >= end.getX()
                        || MathUtil.roundHalfEven(tic) == MathUtil.roundHalfEven(start.getX())
                        || MathUtil.roundHalfEven(tic) == MathUtil.roundHalfEven(end.getX())) {
                    if (minorLeft) {
                        axisRenderer.drawAxisLine(tic, tac - minorLength, tic, tac);
                    }
                    if (minorRight) {
                        axisRenderer.drawAxisLine(tic, tac, tic, tac + minorLength);
                    }
                    // The extra tick drawn here is checked against the y range only. For a level
                    // axis that check passes, because the y value never changes.
                    if (axisRenderer.getAxis().getMajorTickMark() == 2) {
                        // without major ticks, also draw a minor tick on each division line
                        float nextTic = tic + axisRenderer.getDisplayStep() * majorStep / 2.0F;
                        float nextTac = tac + axisRenderer.getDisplayStep() * minorStep / 2.0F;
                        if (start.getY() <= nextTac && nextTac <= end.getY()
                                || start.getY() >= nextTac && nextTac >= end.getY()
                                || MathUtil.roundHalfEven(nextTac) == MathUtil.roundHalfEven(start.getY())
                                || MathUtil.roundHalfEven(nextTac) == MathUtil.roundHalfEven(end.getY())) {
                            if (minorLeft) {
                                axisRenderer.drawAxisLine(nextTic, nextTac - minorLength, nextTic, nextTac);
                            }
                            if (minorRight) {
                                axisRenderer.drawAxisLine(nextTic, nextTac, nextTic, nextTac + minorLength);
                            }
                        }
                        // This takes back the half step just added, so the stride below still
                        // advances one full step. Starting from 150, minor ticks fall at 150 and
                        // 200, then at 250 and 300, and so on.
                        tic = nextTic - axisRenderer.getDisplayStep() * majorStep / 2.0F;
                        tac = nextTac - axisRenderer.getDisplayStep() * minorStep / 2.0F;
                    }
                    tic += axisRenderer.getDisplayStep() * majorStep;
                    tac += axisRenderer.getDisplayStep() * minorStep;
                }
            } else {
                // For a steep axis, the tick sides depend on the Y rotation instead. Mark 1 draws
                // toward larger x when the rotation is below 90 or lies from 225 up to 270, and
                // toward smaller x otherwise. Mark 3 draws toward larger x in exactly the other
                // cases. Mark 0 draws both sides and any other value none.
                boolean displayLeft;
                boolean displayRight;
                switch (axisRenderer.getAxis().getMajorTickMark()) {
                    case 0:
                        displayLeft = true;
                        displayRight = true;
                        break;
                    case 1:
                        if (chartContext.getClampedRotationY() < 90 || chartContext.getClampedRotationY() >= 225
                                && chartContext.getClampedRotationY() < 270) {
                            displayLeft = false;
                            displayRight = true;
                        } else {
                            displayLeft = true;
                            displayRight = false;
                        }
                        break;
                    case 3:
                        if (chartContext.getClampedRotationY() >= 90 && (chartContext.getClampedRotationY() < 225
                                || chartContext.getClampedRotationY() >= 270)) {
                            displayLeft = false;
                            displayRight = true;
                        } else {
                            displayLeft = true;
                            displayRight = false;
                        }
                        break;
                    default:
                        displayLeft = false;
                        displayRight = false;
                        break;
                }
                if (!axisRenderer.getAxis().isPlotOrderReversed()) {
                    seriesspans[0].copyTo(start);
                    seriesspans[1].copyTo(end);
                } else {
                    seriesspans[1].copyTo(start);
                    seriesspans[0].copyTo(end);
                }
                float divisions = minorTicks;
                float majorStep = (end.getX() - start.getX()) / divisions;
                float minorStep = (end.getY() - start.getY()) / divisions;
                if (majorStep == 0.0F && minorStep == 0.0F) {
                    return;
                }
                float x = start.getX();
                float y = start.getY();
                // This is the same walk as the level branch, but the range test uses y because a
                // steep axis may barely change in x, and the ticks are horizontal.
                while (start.getY() <= y && y <= end.getY() || start.getY() >= y && y >= end.getY()
                        || MathUtil.roundHalfEven(y) == MathUtil.roundHalfEven(start.getY())
                        || MathUtil.roundHalfEven(y) == MathUtil.roundHalfEven(end.getY())) {
                    if (displayRight) {
                        axisRenderer.drawAxisLine(x, y, x + heightIncrement, y);
                    }
                    if (displayLeft) {
                        axisRenderer.drawAxisLine(x - heightIncrement, y, x, y);
                    }
                    x += axisRenderer.getDisplayStep() * majorStep;
                    y += axisRenderer.getDisplayStep() * minorStep;
                }
                boolean minorLeft;
                boolean minorRight;
                switch (axisRenderer.getAxis().getMinorTickMark()) {
                    case 0:
                        minorRight = true;
                        minorLeft = true;
                        break;
                    case 1:
                        if (chartContext.getClampedRotationY() < 90 || chartContext.getClampedRotationY() >= 225
                                && chartContext.getClampedRotationY() < 270) {
                            minorRight = true;
                            minorLeft = false;
                        } else {
                            minorRight = false;
                            minorLeft = true;
                        }
                        break;
                    case 3:
                        if (chartContext.getClampedRotationY() >= 90 && (chartContext.getClampedRotationY() < 225
                                || chartContext.getClampedRotationY() >= 270)) {
                            minorRight = true;
                            minorLeft = false;
                        } else {
                            minorRight = false;
                            minorLeft = true;
                        }
                        break;
                    default:
                        minorRight = false;
                        minorLeft = false;
                        break;
                }
                // Minor ticks again start half a displayed step after start, but here they are
                // tested by their y position.
                float tic = start.getX() + axisRenderer.getDisplayStep() * majorStep / 2.0F;
                float tac = start.getY() + axisRenderer.getDisplayStep() * minorStep / 2.0F;
                while (start.getY() <= tac && tac <= end.getY() || start.getY() >= tac && tac >= end.getY()
                        || MathUtil.roundHalfEven(tac) == MathUtil.roundHalfEven(start.getY())
                        || MathUtil.roundHalfEven(tac) == MathUtil.roundHalfEven(end.getY())) {
                    if (minorRight) {
                        axisRenderer.drawAxisLine(tic, tac, tic + minorLength, tac);
                    }
                    if (minorLeft) {
                        axisRenderer.drawAxisLine(tic - minorLength, tac, tic, tac);
                    }
                    if (axisRenderer.getAxis().getMajorTickMark() == 2) {
                        // without major ticks, also draw a minor tick on each division line
                        float nextTic = tic + axisRenderer.getDisplayStep() * majorStep / 2.0F;
                        float nextTac = tac + axisRenderer.getDisplayStep() * minorStep / 2.0F;
                        // Both the loop and this extra division-line tick test y here, so an extra
                        // tick past the far end is dropped.
                        if (start.getY() <= nextTac && nextTac <= end.getY()
                                || start.getY() >= nextTac && nextTac >= end.getY()
                                || MathUtil.roundHalfEven(nextTac) == MathUtil.roundHalfEven(start.getY())
                                || MathUtil.roundHalfEven(nextTac) == MathUtil.roundHalfEven(end.getY())) {
                            if (minorRight) {
                                axisRenderer.drawAxisLine(nextTic, nextTac, nextTic + minorLength, nextTac);
                            }
                            if (minorLeft) {
                                axisRenderer.drawAxisLine(nextTic - minorLength, nextTac, nextTic, nextTac);
                            }
                        }
                        tic = nextTic - axisRenderer.getDisplayStep() * majorStep / 2.0F;
                        tac = nextTac - axisRenderer.getDisplayStep() * minorStep / 2.0F;
                    }
                    tic += axisRenderer.getDisplayStep() * majorStep;
                    tac += axisRenderer.getDisplayStep() * minorStep;
                }
            }
            // At the end of a pass, the method returns if no shift is left. Otherwise both spans
            // move toward smaller y by the shift, and the loop draws the same ticks there once
            // more.
            if (majorTicks <= 0) {
                return;
            }
            float shift = majorTicks;
            seriesspans[0].setY(seriesspans[0].getY() - shift);
            seriesspans[1].setY(seriesspans[1].getY() - shift);
            majorTicks = 0;
        }
    }

    // Draws ticks on a date axis, stepping by the base-unit scaled major and minor units.
    private static void drawScaledGridTicks(int majorTicks, AxisRenderer axisRenderer) {
        // majorTicks is again a pixel shift, handled as in drawGridTicks. Here the axis is cut
        // into getBaseUnitTicks equal steps. Each tick advances by the count
        // AxisMeasurer.countSteps returns for one unit, times that step.
        ChartRenderContext2 chartContext = axisRenderer.getChartContext();
        if (axisRenderer.getAxis().getMajorTickMark() == 2 && axisRenderer.getAxis().getMinorTickMark() == 2
                || !axisRenderer.getAxis().isVisible()) {
            return;
        }
        float heightIncrement = AxisMeasurer.getMajorTickLength(axisRenderer.createTextBounds().getFontSize());
        float minorLength = AxisMeasurer.getMinorTickLength(axisRenderer.createTextBounds().getFontSize());
        // Only series bounds are used here. There is no axis-kind switch to label bounds and no
        // division count derived from categories.
        Span[] seriesspans = ChartLabelPlacer.getSeriesBounds(chartContext);
        double angle;
        if (seriesspans[1].getX() == seriesspans[0].getX()) {
            angle = Math.PI / 2;
        } else {
            angle = MathUtil.atan(MathUtil.absF((seriesspans[0].getY() - seriesspans[1].getY())
                    / (seriesspans[1].getX() - seriesspans[0].getX())));
        }
        Span start = new Span();
        Span end = new Span();
        // majortickValue holds the axis base unit scale and is the first argument to every
        // countSteps call below. scalePoints is the number of equal steps the axis span is cut
        // into.
        int majortickValue = axisRenderer.getAxis().getBaseUnitScale();
        int scalePoints = axisRenderer.getBaseUnitTicks();
        if (chartContext.getClampedRotationX() < 0 && majorTicks > 0) {
            float shift = majorTicks;
            seriesspans[0].setY(seriesspans[0].getY() - shift);
            seriesspans[1].setY(seriesspans[1].getY() - shift);
            majorTicks = 0;
        }
        while (true) {
            if (angle <= Math.PI / 4) {
                boolean displayLeft;
                boolean displayRight;
                switch (axisRenderer.getAxis().getMajorTickMark()) {
                    case 0:
                        displayLeft = true;
                        displayRight = true;
                        break;
                    case 1:
                        if (chartContext.getClampedRotationX() < 0) {
                            displayRight = true;
                            displayLeft = false;
                        } else {
                            displayLeft = true;
                            displayRight = false;
                        }
                        break;
                    case 3:
                        if (chartContext.getClampedRotationX() >= 0) {
                            displayRight = true;
                            displayLeft = false;
                        } else {
                            displayLeft = true;
                            displayRight = false;
                        }
                        break;
                    default:
                        displayLeft = false;
                        displayRight = false;
                        break;
                }
                Span endSource;
                if (!axisRenderer.getAxis().isPlotOrderReversed()) {
                    seriesspans[0].copyTo(start);
                    endSource = seriesspans[1];
                } else {
                    seriesspans[1].copyTo(start);
                    endSource = seriesspans[0];
                }
                endSource.copyTo(end);
                float points = scalePoints;
                // This is the per-point step. With spans from x 100 to 700 and 12 points,
                // majorStep is 50, and minorStep is the matching y change.
                float majorStep = (end.getX() - start.getX()) / points;
                float minorStep = (end.getY() - start.getY()) / points;
                float x = start.getX();
                float y = start.getY();
                while (start.getX() <= x && x <= end.getX() || start.getX() >= x && x >= end.getX()
                        || MathUtil.roundHalfEven(x) == MathUtil.roundHalfEven(start.getX())
                        || MathUtil.roundHalfEven(x) == MathUtil.roundHalfEven(end.getX())) {
                    if (displayLeft) {
                        axisRenderer.drawAxisLine(x, y - heightIncrement, x, y);
                    }
                    if (displayRight) {
                        axisRenderer.drawAxisLine(x, y, x, y + heightIncrement);
                    }
                    // The stride depends only on renderer settings, so it is the same on every
                    // iteration. The major unit, its scale and the axis minimum go through
                    // computeStepValue and countSteps, and the result multiplies the per-point
                    // step. If countSteps yields 3 in the example above, major ticks fall every
                    // 150 pixels: at 100, 250, 400, 550 and 700.
                    x += AxisMeasurer.countSteps(majortickValue,
                            AxisMeasurer.computeStepValue(axisRenderer.getAxis().getBaseUnitScale(),
                            axisRenderer.getMajorUnitScale(), CastHelper.toInt(axisRenderer.getMajorUnit(), 14),
                            CastHelper.toInt(axisRenderer.getMinValue(), 14), false),
                            CastHelper.toInt(axisRenderer.getMinValue(), 14), false) * majorStep;
                    y += AxisMeasurer.countSteps(majortickValue,
                            AxisMeasurer.computeStepValue(axisRenderer.getAxis().getBaseUnitScale(),
                            axisRenderer.getMajorUnitScale(), CastHelper.toInt(axisRenderer.getMajorUnit(), 14),
                            CastHelper.toInt(axisRenderer.getMinValue(), 14), false),
                            CastHelper.toInt(axisRenderer.getMinValue(), 14), false) * minorStep;
                }
                boolean minorLeft;
                boolean minorRight;
                switch (axisRenderer.getAxis().getMinorTickMark()) {
                    case 0:
                        minorLeft = true;
                        minorRight = true;
                        break;
                    case 1:
                        if (chartContext.getClampedRotationX() < 0) {
                            minorLeft = false;
                            minorRight = true;
                        } else {
                            minorLeft = true;
                            minorRight = false;
                        }
                        break;
                    case 3:
                        if (chartContext.getClampedRotationX() >= 0) {
                            minorLeft = false;
                            minorRight = true;
                        } else {
                            minorLeft = true;
                            minorRight = false;
                        }
                        break;
                    default:
                        minorLeft = false;
                        minorRight = false;
                        break;
                }
                // Unlike drawGridTicks, minor ticks here start at the axis start itself rather
                // than half a step in. They advance by the minor unit and the minor unit scale.
                float tic = start.getX();
                float tac = start.getY();
                while (start.getX() <= tic && tic <= end.getX() || start.getX() >= tic && tic >= end.getX()
                        || MathUtil.roundHalfEven(tic) == MathUtil.roundHalfEven(start.getX())
                        || MathUtil.roundHalfEven(tic) == MathUtil.roundHalfEven(end.getX())) {
                    if (minorLeft) {
                        axisRenderer.drawAxisLine(tic, tac - minorLength, tic, tac);
                    }
                    if (minorRight) {
                        axisRenderer.drawAxisLine(tic, tac, tic, tac + minorLength);
                    }
                    tic += AxisMeasurer.countSteps(majortickValue,
                            AxisMeasurer.computeStepValue(axisRenderer.getAxis().getBaseUnitScale(),
                            axisRenderer.getMinorUnitScale(), CastHelper.toInt(axisRenderer.getMinorUnit(), 14),
                            CastHelper.toInt(axisRenderer.getMinValue(), 14), false),
                            CastHelper.toInt(axisRenderer.getMinValue(), 14), false) * majorStep;
                    tac += AxisMeasurer.countSteps(majortickValue,
                            AxisMeasurer.computeStepValue(axisRenderer.getAxis().getBaseUnitScale(),
                            axisRenderer.getMinorUnitScale(), CastHelper.toInt(axisRenderer.getMinorUnit(), 14),
                            CastHelper.toInt(axisRenderer.getMinValue(), 14), false),
                            CastHelper.toInt(axisRenderer.getMinValue(), 14), false) * minorStep;
                }
            } else {
                // The steep-axis variant mirrors the level one, using the Y-rotation side rules, a
                // y-range test and horizontal ticks.
                boolean displayLeft;
                boolean displayRight;
                switch (axisRenderer.getAxis().getMajorTickMark()) {
                    case 0:
                        displayRight = true;
                        displayLeft = true;
                        break;
                    case 1:
                        if (chartContext.getClampedRotationY() < 90 || chartContext.getClampedRotationY() >= 225
                                && chartContext.getClampedRotationY() < 270) {
                            displayRight = true;
                            displayLeft = false;
                        } else {
                            displayRight = false;
                            displayLeft = true;
                        }
                        break;
                    case 3:
                        if (chartContext.getClampedRotationY() >= 90 && (chartContext.getClampedRotationY() < 225
                                || chartContext.getClampedRotationY() >= 270)) {
                            displayRight = true;
                            displayLeft = false;
                        } else {
                            displayRight = false;
                            displayLeft = true;
                        }
                        break;
                    default:
                        displayRight = false;
                        displayLeft = false;
                        break;
                }
                if (!axisRenderer.getAxis().isPlotOrderReversed()) {
                    seriesspans[0].copyTo(start);
                    seriesspans[1].copyTo(end);
                } else {
                    seriesspans[1].copyTo(start);
                    seriesspans[0].copyTo(end);
                }
                float points = scalePoints;
                float majorStep = (end.getX() - start.getX()) / points;
                float minorStep = (end.getY() - start.getY()) / points;
                float x = start.getX();
                float y = start.getY();
                while (start.getY() <= y && y <= end.getY() || start.getY() >= y && y >= end.getY()
                        || MathUtil.roundHalfEven(y) == MathUtil.roundHalfEven(start.getY())
                        || MathUtil.roundHalfEven(y) == MathUtil.roundHalfEven(end.getY())) {
                    if (displayRight) {
                        axisRenderer.drawAxisLine(x, y, x + heightIncrement, y);
                    }
                    if (displayLeft) {
                        axisRenderer.drawAxisLine(x - heightIncrement, y, x, y);
                    }
                    x += AxisMeasurer.countSteps(majortickValue,
                            AxisMeasurer.computeStepValue(axisRenderer.getAxis().getBaseUnitScale(),
                            axisRenderer.getMajorUnitScale(), CastHelper.toInt(axisRenderer.getMajorUnit(), 14),
                            CastHelper.toInt(axisRenderer.getMinValue(), 14), false),
                            CastHelper.toInt(axisRenderer.getMinValue(), 14), false) * majorStep;
                    y += AxisMeasurer.countSteps(majortickValue,
                            AxisMeasurer.computeStepValue(axisRenderer.getAxis().getBaseUnitScale(),
                            axisRenderer.getMajorUnitScale(), CastHelper.toInt(axisRenderer.getMajorUnit(), 14),
                            CastHelper.toInt(axisRenderer.getMinValue(), 14), false),
                            CastHelper.toInt(axisRenderer.getMinValue(), 14), false) * minorStep;
                }
                boolean minorLeft;
                boolean minorRight;
                switch (axisRenderer.getAxis().getMinorTickMark()) {
                    case 0:
                        minorRight = true;
                        minorLeft = true;
                        break;
                    case 1:
                        if (chartContext.getClampedRotationY() < 90 || chartContext.getClampedRotationY() >= 225
                                && chartContext.getClampedRotationY() < 270) {
                            minorRight = true;
                            minorLeft = false;
                        } else {
                            minorRight = false;
                            minorLeft = true;
                        }
                        break;
                    case 3:
                        if (chartContext.getClampedRotationY() >= 90 && (chartContext.getClampedRotationY() < 225
                                || chartContext.getClampedRotationY() >= 270)) {
                            minorRight = true;
                            minorLeft = false;
                        } else {
                            minorRight = false;
                            minorLeft = true;
                        }
                        break;
                    default:
                        minorRight = false;
                        minorLeft = false;
                        break;
                }
                float tic = start.getX();
                float tac = start.getY();
                while (start.getY() <= tac && tac <= end.getY() || start.getY() >= tac && tac >= end.getY()
                        || MathUtil.roundHalfEven(tac) == MathUtil.roundHalfEven(start.getY())
                        || MathUtil.roundHalfEven(tac) == MathUtil.roundHalfEven(end.getY())) {
                    if (minorRight) {
                        axisRenderer.drawAxisLine(tic, tac, tic + minorLength, tac);
                    }
                    if (minorLeft) {
                        axisRenderer.drawAxisLine(tic - minorLength, tac, tic, tac);
                    }
                    tic += AxisMeasurer.countSteps(majortickValue,
                            AxisMeasurer.computeStepValue(axisRenderer.getAxis().getBaseUnitScale(),
                            axisRenderer.getMinorUnitScale(), CastHelper.toInt(axisRenderer.getMinorUnit(), 14),
                            CastHelper.toInt(axisRenderer.getMinValue(), 14), false),
                            CastHelper.toInt(axisRenderer.getMinValue(), 14), false) * majorStep;
                    tac += AxisMeasurer.countSteps(majortickValue,
                            AxisMeasurer.computeStepValue(axisRenderer.getAxis().getBaseUnitScale(),
                            axisRenderer.getMinorUnitScale(), CastHelper.toInt(axisRenderer.getMinorUnit(), 14),
                            CastHelper.toInt(axisRenderer.getMinValue(), 14), false),
                            CastHelper.toInt(axisRenderer.getMinValue(), 14), false) * minorStep;
                }
            }
            // This ends each pass the same way as drawGridTicks: a remaining shift moves both
            // spans toward smaller y, and the drawing repeats once.
            if (majorTicks <= 0) {
                return;
            }
            float shift = majorTicks;
            seriesspans[0].setY(seriesspans[0].getY() - shift);
            seriesspans[1].setY(seriesspans[1].getY() - shift);
            majorTicks = 0;
        }
    }

    // Draws category labels along a vertical category axis.
    static void drawCategoryLabels(int categories, Rectangle rectangle, AxisRenderer axisRenderer,
            ChartRenderContext2 chartContext) {
        // Category axis type 1 is handed entirely to drawSeriesTicks, which places labels by value
        // rather than by index.
        if (axisRenderer.getAxis().getCategoryAxisType() == 1) {
            drawSeriesTicks(axisRenderer, chartContext);
            return;
        }
        Span[] seriesspans = ChartLabelPlacer.getSeriesBounds(chartContext);
        double maxValue;
        double crossAtValue;
        // This computes the distance from the cross axis's start to where this axis crosses it, in
        // cross-axis values. It is max minus crossAt when the cross axis is reversed, and crossAt
        // minus min otherwise. The two variables hold the two terms of that difference.
        if (chartContext.getPrimaryCrossAxis().getAxis().isPlotOrderReversed()) {
            maxValue = chartContext.getPrimaryCrossAxis().getMaxValue();
            crossAtValue = chartContext.getPrimaryCrossAxis().getCrossAt();
        } else {
            maxValue = chartContext.getPrimaryCrossAxis().getCrossAt();
            crossAtValue = chartContext.getPrimaryCrossAxis().getMinValue();
        }
        // The distance becomes a share of the cross axis range times the front wall width,
        // converted to an int. With a range of 0 to 100, crossAt 25 and a 400-wide wall, y1 is 25
        // / 100 * 400 = 100 pixels to the right of the axis base.
        int y1 = CastHelper.toInt((maxValue - crossAtValue)
                / (chartContext.getPrimaryCrossAxis().getMaxValue() - chartContext.getPrimaryCrossAxis().getMinValue())
                * chartContext.getFrontWall().getWidth(), 14);
        // A non-zero distance draws the axis line at the crossing position, running the full wall
        // height up from the base y.
        if (y1 != 0) {
            float offset = y1;
            axisRenderer.drawAxisLine(seriesspans[0].getX() + offset, seriesspans[0].getY(),
                    seriesspans[0].getX() + offset, seriesspans[0].getY() - chartContext.getFrontWall().getHeight());
        }
        // With a non-negative X rotation, the axis line is also drawn at its unshifted x, so both
        // lines can appear.
        if (chartContext.getClampedRotationX() >= 0) {
            axisRenderer.drawAxisLine(seriesspans[0].getX(), seriesspans[0].getY(), seriesspans[0].getX(),
                    seriesspans[0].getY() - chartContext.getFrontWall().getHeight());
        }
        // Label position 2 moves the labels with the crossing line by shifting the base span's x
        // by y1. The line drawing above has already used the old x.
        if (axisRenderer.getAxis().getTickLabelPosition() == 2) {
            seriesspans[0].setX(seriesspans[0].getX() + y1);
        }
        // This is the gap between the axis and its labels: the axis offset from measureLabels plus
        // one major and one minor tick length. When labels are hidden at position 3, only the
        // offset remains.
        float bottomMarginIncrement = axisRenderer.getAxisOffset();
        if (axisRenderer.getAxis().getTickLabelPosition() != 3) {
            float fontSize = axisRenderer.createTextBounds().getFontSize();
            bottomMarginIncrement += AxisMeasurer.getMajorTickLength(fontSize) + AxisMeasurer.getMinorTickLength(fontSize);
        }
        // This is the left edge of every label box; boxes are bottomMargin wide and end one gap
        // before the axis. With the axis at x 200, bottomMargin 60 and a gap of 10, each box spans
        // 130 to 190.
        float bottomMarginInset = seriesspans[0].getX() - axisRenderer.bottomMargin - bottomMarginIncrement;
        // Each category gets an equal slice of the wall height, and each label is centred in its
        // slice.
        float heightIncrement = chartContext.getFrontWall().getHeight() / categories;
        List<CategoryGroupNode> category2s = chartContext.getCategories2();
        // When the number format is linked and category nodes exist, labels come from each node's
        // label and collapsed flag through ChartLabelLayout, not from the axis number format.
        boolean dataTableExists = axisRenderer.isNumberFormatLinked() && category2s.size() > 0;
        for (int categoryIndx = 0; categoryIndx < categories; categoryIndx++) {
            // This is the centre of slice i, measured from the base. With a 300-high wall and 3
            // categories, the slices are 100 high and the centres are at 50, 150 and 250.
            double heightMid = (double) (categoryIndx * heightIncrement) + heightIncrement / 2.0F;
            // Unreversed, category 0 sits nearest the base and the rest go toward smaller y;
            // reversed, category 0 sits at the top of the wall. Half of rightMargin, the box
            // height, is subtracted so the box centres on its slice. With the base at y 400 and
            // rightMargin 20, category 0 gets a box from 340 to 360.
            float labelY = (float) (axisRenderer.getAxis().isPlotOrderReversed()
                    ? seriesspans[0].getY() - chartContext.getFrontWall().getHeight() + heightMid
                    : seriesspans[0].getY() - heightMid) - axisRenderer.rightMargin / 2.0F;
            // A label is drawn only when labels are shown, its index is a multiple of the tick
            // label spacing, and a pending value exists for it. With spacing 2, only categories 0,
            // 2, 4 and so on are labelled.
            if (axisRenderer.getAxis().getTickLabelPosition() != 3
                    && categoryIndx % axisRenderer.getTickLabelSpacing() == 0
                    && categoryIndx < axisRenderer.pendingItems.size()) {
                TextBrush textBrush = axisRenderer.createTextBrush().copy();
                String formattedString;
                if (!dataTableExists) {
                    formattedString = AxisMeasurer.formatLabel(axisRenderer.pendingItems.get_Item(categoryIndx), axisRenderer);
                    // The brush colour is derived from the value and the axis number format, and
                    // the result replaces textBrush before drawing.
                    ChartLabelLayout.applyNegativeRedColor(axisRenderer.pendingItems.get_Item(categoryIndx),
                            axisRenderer.getAxis().getNumberFormat(), textBrush.copy()).copyTo(textBrush);
                } else {
                    String categoryName;
                    // A category index beyond the node list gets an empty name and counts as not
                    // collapsed.
                    if (categoryIndx < category2s.size()) {
                        categoryName = category2s.get_Item(categoryIndx).getLabel();
                    } else {
                        categoryName = "";
                    }
                    boolean categoryCollapsed = categoryIndx < category2s.size()
                            && category2s.get_Item(categoryIndx).isCollapsed();
                    formattedString = ChartLabelLayout.formatValue(axisRenderer.pendingItems.get_Item(categoryIndx),
                            categoryName, categoryCollapsed);
                    ChartLabelLayout.applyNegativeRedColor(axisRenderer.pendingItems.get_Item(categoryIndx),
                            categoryName, textBrush.copy()).copyTo(textBrush);
                }
                TextDrawer.drawText(GeometryMath.fromRectangle(Rectangle.normalize(new GeometryMath(bottomMarginInset,
                        labelY, axisRenderer.bottomMargin, axisRenderer.rightMargin).toRectangle())).toRectangle(),
                        formattedString, axisRenderer.getRotation(), axisRenderer.getLayoutBox(), textBrush.copy(), 2,
                        2, chartContext);
            }
        }
        // Ticks are drawn after all labels. y1 is passed as the sideways shift for a second tick
        // pass, and the category count as the number of divisions.
        drawSubdivisionTicks(y1, categories, axisRenderer);
        List<CategoryGroupNode>[] categoryLevels = chartContext.getCategoryLevels();
        // Multi-level category labels are drawn only when levels and category nodes exist and
        // labels are shown.
        if (categoryLevels != null && categoryLevels.length > 0 && category2s.size() > 0
                && axisRenderer.getAxis().getTickLabelPosition() != 3) {
            // The levels start at the axis base, or at the wall top when reversed, matching where
            // category 0 was placed above.
            float startY = !axisRenderer.getAxis().isPlotOrderReversed() ? seriesspans[0].getY()
                    : seriesspans[0].getY() - chartContext.getFrontWall().getHeight();
            // This is the outer x limit for the level labels: one gap per level plus one, plus the
            // widest label, to the left of the axis. With the axis at 200, two levels, a gap of 10
            // and leftMargin 50, endX is 200 - 30 - 50 = 120.
            float endX = seriesspans[0].getX() - (categoryLevels.length + 1) * bottomMarginIncrement
                    - axisRenderer.leftMargin;
            float axisX = seriesspans[0].getX();
            AxisMeasurer.drawVerticalCategoryLevels(categoryLevels, true, heightIncrement,
                    rectangle.getCategoryExtent(), bottomMarginIncrement, axisX, endX, startY, axisRenderer);
        }
    }

    // Draws category labels along a horizontal category axis.
    static void drawAxisLabels(int categories, Rectangle rectangle, boolean isSecondary, AxisRenderer axisRenderer,
            ChartRenderContext2 chartContext) {
        // Category axis type 1 is drawn by drawScaleLabels instead, which places labels on
        // base-unit steps.
        if (axisRenderer.getAxis().getCategoryAxisType() == 1) {
            drawScaleLabels(axisRenderer, chartContext);
            return;
        }
        Span[] seriesspans = ChartLabelPlacer.getSeriesBounds(chartContext);
        // The crossing distance uses the cross axis's display values, while crossesAtMinimum
        // compares its raw minimum with its crossAt.
        double maxValue = chartContext.getPrimaryCrossAxis().getDisplayMaxValue();
        double minValue = chartContext.getPrimaryCrossAxis().getDisplayMinValue();
        double crossAtValue = chartContext.getPrimaryCrossAxis().getDisplayCrossAt();
        boolean crossesAtMinimum;
        if (chartContext.getPrimaryCrossAxis().getMinValue() == chartContext.getPrimaryCrossAxis().getCrossAt()) {
            crossesAtMinimum = true;
        } else {
            crossesAtMinimum = false;
        }
        // This is the crossing distance in pixels along the wall height. With display values 0 to
        // 50, crossAt 10, an unreversed cross axis and a 200-high wall, yDist is 10 / 50 * 200 =
        // 40.
        int yDist = CastHelper.toInt((chartContext.getPrimaryCrossAxis().getAxis().isPlotOrderReversed()
                ? maxValue - crossAtValue : crossAtValue - minValue) / (maxValue - minValue)
                * chartContext.getFrontWall().getHeight(), 14);
        // A non-zero distance draws a second axis line that far toward smaller y. With a
        // non-negative X rotation, the original line is drawn as well.
        if (yDist != 0) {
            float offset = yDist;
            axisRenderer.drawAxisLine(seriesspans[0].getX(), seriesspans[0].getY() - offset, seriesspans[1].getX(),
                    seriesspans[1].getY() - offset);
        }
        if (chartContext.getClampedRotationX() >= 0) {
            axisRenderer.drawAxisLine(seriesspans[0].getX(), seriesspans[0].getY(), seriesspans[1].getX(),
                    seriesspans[1].getY());
        }
        // Label position 2 moves both spans by yDist, so the labels and the category levels follow
        // the crossing line.
        if (axisRenderer.getAxis().getTickLabelPosition() == 2) {
            float offset = yDist;
            seriesspans[0].setY(seriesspans[0].getY() - offset);
            seriesspans[1].setY(seriesspans[1].getY() - offset);
        }
        List<CategoryGroupNode> categories2 = chartContext.getCategories2();
        float bottomMarginIncrement = axisRenderer.getAxisOffset();
        if (axisRenderer.getAxis().getTickLabelPosition() != 3) {
            float fontSize = axisRenderer.createTextBounds().getFontSize();
            bottomMarginIncrement += AxisMeasurer.getMajorTickLength(fontSize) + AxisMeasurer.getMinorTickLength(fontSize);
        }
        boolean dataTableExists;
        // This flag is true when labels sit between tick marks, which happens for a
        // between-categories axis or a chart with a data table, giving one division per category.
        // Otherwise labels sit on the ticks, and n categories need n - 1 divisions, raised to 1
        // for a single category.
        if (!axisRenderer.isAxisBetweenCategories() && !chartContext.getChart().hasDataTable()) {
            dataTableExists = false;
        } else {
            dataTableExists = true;
        }
        int divisions;
        if (dataTableExists) {
            divisions = categories;
        } else {
            divisions = categories - 1;
            if (divisions == 0) {
                divisions = 1;
            }
        }
        double angle;
        if (seriesspans[1].getX() == seriesspans[0].getX()) {
            angle = Math.PI / 2;
        } else {
            angle = MathUtil.atan(MathUtil.absF((seriesspans[0].getY() - seriesspans[1].getY())
                    / (seriesspans[1].getX() - seriesspans[0].getX())));
        }
        float divisionCount = divisions;
        // widthIncrement is the x change and labelWidth the y change of one division, so a sloped
        // axis spreads its labels along its line. From x 100 to 500 with 4 divisions,
        // widthIncrement is 100.
        float widthIncrement = (seriesspans[1].getX() - seriesspans[0].getX()) / divisionCount;
        float labelWidth = (seriesspans[1].getY() - seriesspans[0].getY()) / divisionCount;
        // This point is set only in the level, between-categories case, and is read only when that
        // label is drawn rotated.
        Span labelMiddlePoint = Span.ZERO.copy();
        for (int categoryIndex = 0; categoryIndex < categories; categoryIndex++) {
            int tActual;
            // Reversal is applied by reading items from the end while positions still count from
            // the first span, so this method never swaps the spans.
            if (axisRenderer.getAxis().isPlotOrderReversed()) {
                tActual = categories - 1 - categoryIndex;
            } else {
                tActual = categoryIndex;
            }
            TextBrush textBrush = axisRenderer.createTextBrush().copy();
            int size = axisRenderer.pendingItems.size();
            String categoryName = "";
            String formattedString;
            // A position with no pending value gets an empty label.
            if (tActual < size) {
                formattedString = AxisMeasurer.formatLabel(axisRenderer.pendingItems.get_Item(tActual), axisRenderer);
                ChartLabelLayout.applyNegativeRedColor(axisRenderer.pendingItems.get_Item(tActual),
                        axisRenderer.getAxis().getNumberFormat(), textBrush.copy()).copyTo(textBrush);
                // With a linked number format and category nodes, the node's label and collapsed
                // flag override the formatted value and its colour.
                if (axisRenderer.isNumberFormatLinked() && categories2.size() > 0) {
                    if (tActual < categories2.size()) {
                        categoryName = categories2.get_Item(tActual).getLabel();
                    }
                    String label = categoryName;
                    boolean categoryCollapsed = tActual < categories2.size()
                            ? categories2.get_Item(tActual).isCollapsed() : false;
                    categoryName = ChartLabelLayout.formatValue(axisRenderer.pendingItems.get_Item(tActual), label,
                            categoryCollapsed);
                    ChartLabelLayout.applyNegativeRedColor(axisRenderer.pendingItems.get_Item(tActual), label,
                            textBrush.copy()).copyTo(textBrush);
                    formattedString = categoryName;
                }
            } else {
                formattedString = categoryName;
            }
            // The spacing filter is applied to the item index, not the position, so in reversed
            // order the labelled slots follow the item numbering.
            if (axisRenderer.getAxis().getTickLabelPosition() != 3 && tActual % axisRenderer.getTickLabelSpacing() == 0) {
                GeometryMath drawBounds = new GeometryMath(0.0F, 0.0F, 0.0F, 0.0F);
                // set only for a label centred on a horizontal axis between categories
                boolean centeredLabel = false;
                // Labels here sit on the ticks. With a non-negative X rotation, they go on the
                // side of larger y, one gap from the axis.
                if (!dataTableExists) {
                    if (chartContext.getClampedRotationX() >= 0) {
                        if (seriesspans[0].getY() == seriesspans[1].getY()) {
                            // On a level axis, the box is one division wide and centred on tick i,
                            // whichever way x runs. With start 100 and widthIncrement 50, category
                            // 2 gets x 175 and width 50, centred on 200. With widthIncrement -50
                            // it gets x -25, centred on 0.
                            drawBounds.setX(widthIncrement < 0.0F
                                    ? seriesspans[0].getX() + categoryIndex * widthIncrement + widthIncrement / 2.0F
                                    : seriesspans[0].getX() + categoryIndex * widthIncrement - widthIncrement / 2.0F);
                            drawBounds.setY(seriesspans[0].getY() + bottomMarginIncrement);
                            drawBounds.setWidth(MathUtil.absF(widthIncrement));
                            drawBounds.setHeight(axisRenderer.rightMargin);
                        } else if (!(angle <= Math.PI / 4)) {
                            // On a steep axis, the box is bottomMargin wide and placed beside the
                            // axis, pushed sideways by sin(angle) times the gap. The sign of
                            // widthIncrement times labelWidth picks the side, and the far side
                            // also subtracts the box width. The box is centred vertically on its
                            // tick.
                            drawBounds.setX(seriesspans[0].getX() + categoryIndex * widthIncrement);
                            drawBounds.setX(widthIncrement * labelWidth <= 0.0F
                                    ? drawBounds.getX() + (float) MathUtil.sin(angle) * bottomMarginIncrement
                                    : drawBounds.getX() - (float) MathUtil.sin(angle) * bottomMarginIncrement
                                    - axisRenderer.bottomMargin);
                            drawBounds.setY(seriesspans[0].getY() + categoryIndex * labelWidth
                                    - axisRenderer.rightMargin / 2.0F);
                            drawBounds.setWidth(axisRenderer.bottomMargin);
                            drawBounds.setHeight(axisRenderer.rightMargin);
                        } else {
                            // On a shallow sloped axis, the box is centred in x on its tick and
                            // follows the slope in y, offset by the gap.
                            drawBounds.setX(seriesspans[0].getX() + categoryIndex * widthIncrement
                                    - MathUtil.absF(widthIncrement) / 2.0F);
                            drawBounds.setY(seriesspans[0].getY() + categoryIndex * labelWidth + bottomMarginIncrement);
                            drawBounds.setWidth(MathUtil.absF(widthIncrement));
                            drawBounds.setHeight(axisRenderer.rightMargin);
                        }
                    } else if (chartContext.getClampedRotationX() < 0 && !crossesAtMinimum
                            && axisRenderer.getAxis().getTickLabelPosition() == 2) {
                        // With a negative X rotation, labels are drawn only when the axis does not
                        // cross at the cross axis minimum and labels use position 2. The boxes
                        // then go on the side of smaller y, a box height plus a gap from the axis.
                        if (seriesspans[0].getY() == seriesspans[1].getY()) {
                            drawBounds.setX(widthIncrement > 0.0F
                                    ? seriesspans[0].getX() + categoryIndex * widthIncrement - widthIncrement / 2.0F
                                    : seriesspans[0].getX() + categoryIndex * widthIncrement + widthIncrement / 2.0F);
                            drawBounds.setY(seriesspans[0].getY() - axisRenderer.rightMargin - bottomMarginIncrement);
                            drawBounds.setWidth(MathUtil.absF(widthIncrement));
                            drawBounds.setHeight(axisRenderer.rightMargin);
                        } else if (!(angle <= Math.PI / 4)) {
                            drawBounds.setX(seriesspans[0].getX() + categoryIndex * widthIncrement);
                            drawBounds.setX(widthIncrement * labelWidth >= 0.0F
                                    ? drawBounds.getX() + (float) MathUtil.sin(angle) * bottomMarginIncrement
                                    : drawBounds.getX() - (float) MathUtil.sin(angle) * bottomMarginIncrement
                                    - axisRenderer.bottomMargin);
                            drawBounds.setY(seriesspans[0].getY() + categoryIndex * labelWidth
                                    - axisRenderer.rightMargin / 2.0F);
                            drawBounds.setWidth(axisRenderer.bottomMargin);
                            drawBounds.setHeight(axisRenderer.rightMargin);
                        } else {
                            drawBounds.setX(seriesspans[0].getX() + categoryIndex * widthIncrement
                                    - MathUtil.absF(widthIncrement) / 2.0F);
                            drawBounds.setY(seriesspans[0].getY() + categoryIndex * labelWidth);
                            drawBounds.setY(drawBounds.getY() - (axisRenderer.rightMargin + bottomMarginIncrement));
                            drawBounds.setWidth(MathUtil.absF(widthIncrement));
                            drawBounds.setHeight(axisRenderer.rightMargin);
                        }
                    }
                } else if (chartContext.getClampedRotationX() >= 0) {
                    // Labels here sit between ticks, and each box covers its whole division. On a
                    // level axis with start 100 and widthIncrement 50, category 2 gets x 200,
                    // width 50 and a middle point at 225. When widthIncrement is negative, the (i
                    // + 1) term puts x at the low end of the slot so the width stays positive.
                    if (seriesspans[0].getY() == seriesspans[1].getY()) {
                        float labelX;
                        if (widthIncrement < 0.0F) {
                            labelX = seriesspans[0].getX() + (categoryIndex + 1) * widthIncrement;
                        } else {
                            labelX = seriesspans[0].getX() + categoryIndex * widthIncrement;
                        }
                        drawBounds.setX(labelX);
                        drawBounds.setY(seriesspans[0].getY() + bottomMarginIncrement);
                        drawBounds.setWidth(MathUtil.absF(widthIncrement));
                        drawBounds.setHeight(axisRenderer.rightMargin);
                        labelMiddlePoint.setX(widthIncrement < 0.0F ? drawBounds.getX() - widthIncrement / 2.0F
                                : drawBounds.getX() + widthIncrement / 2.0F);
                        labelMiddlePoint.setY(drawBounds.getY());
                        centeredLabel = true;
                    } else if (angle <= Math.PI / 4) {
                        // On a shallow sloped axis, x starts at the slot's smaller end. y takes
                        // the slot end with the larger y when labelWidth is positive.
                        drawBounds.setX(widthIncrement < 0.0F
                                ? seriesspans[0].getX() + (categoryIndex + 1) * widthIncrement
                                : categoryIndex * widthIncrement + seriesspans[0].getX());
                        drawBounds.setY(labelWidth > 0.0F
                                ? seriesspans[0].getY() + (categoryIndex + 1) * labelWidth
                                : seriesspans[0].getY() + categoryIndex * labelWidth);
                        drawBounds.setWidth(MathUtil.absF(widthIncrement));
                        drawBounds.setHeight(axisRenderer.rightMargin);
                    } else {
                        // On a steep axis, the box moves sideways from the axis as in the on-tick
                        // case and is centred in the slot's height. The offset is the slot height
                        // |labelWidth| minus the box height, times sin(angle), halved. For a
                        // vertical axis with 60-high slots and a 20-high box, the offset is (60 -
                        // 20) * 1 / 2 = 20.
                        drawBounds.setX(labelWidth > 0.0F ? seriesspans[0].getX() + categoryIndex * widthIncrement
                                : (categoryIndex + 1) * widthIncrement + seriesspans[0].getX());
                        float labelX;
                        if (widthIncrement * labelWidth <= 0.0F) {
                            labelX = drawBounds.getX() + (float) MathUtil.sin(angle) * bottomMarginIncrement;
                        } else {
                            labelX = drawBounds.getX() - (float) MathUtil.sin(angle) * bottomMarginIncrement
                                    - axisRenderer.bottomMargin;
                        }
                        drawBounds.setX(labelX);
                        drawBounds.setY(labelWidth > 0.0F ? seriesspans[0].getY() + categoryIndex * labelWidth
                                : (categoryIndex + 1) * labelWidth + seriesspans[0].getY());
                        drawBounds.setY(drawBounds.getY() + (MathUtil.absF(labelWidth) - axisRenderer.rightMargin)
                                * (float) MathUtil.sin(angle) / 2.0F);
                        drawBounds.setWidth(axisRenderer.bottomMargin);
                        drawBounds.setHeight(axisRenderer.rightMargin);
                    }
                } else if (chartContext.getClampedRotationX() < 0 && !crossesAtMinimum
                        && axisRenderer.getAxis().getTickLabelPosition() == 2) {
                    // For a negative X rotation with a non-minimum crossing and label position 2,
                    // the same slot layouts are used, moved toward smaller y by the box height.
                    if (seriesspans[0].getY() != seriesspans[1].getY()) {
                        if (!(angle <= Math.PI / 4)) {
                            drawBounds.setX(labelWidth < 0.0F ? seriesspans[0].getX() + categoryIndex * widthIncrement
                                    : (categoryIndex + 1) * widthIncrement + seriesspans[0].getX());
                            drawBounds.setX(widthIncrement * labelWidth >= 0.0F
                                    ? drawBounds.getX() + (float) MathUtil.sin(angle) * bottomMarginIncrement
                                    : drawBounds.getX() - (float) MathUtil.sin(angle) * bottomMarginIncrement
                                    - axisRenderer.bottomMargin);
                            drawBounds.setY(labelWidth < 0.0F ? seriesspans[0].getY() + categoryIndex * labelWidth
                                    : (categoryIndex + 1) * labelWidth + seriesspans[0].getY());
                            drawBounds.setY(drawBounds.getY() - (MathUtil.absF(labelWidth) - axisRenderer.rightMargin)
                                    * (float) MathUtil.sin(angle) / 2.0F);
                            drawBounds.setY(drawBounds.getY() - axisRenderer.rightMargin);
                            drawBounds.setWidth(axisRenderer.bottomMargin);
                            drawBounds.setHeight(axisRenderer.rightMargin);
                        } else {
                            float position = widthIncrement < 0.0F ? categoryIndex + 1 : categoryIndex;
                            drawBounds.setX(seriesspans[0].getX() + position * widthIncrement);
                            drawBounds.setY(labelWidth < 0.0F ? seriesspans[0].getY() + (categoryIndex + 1) * labelWidth
                                    : categoryIndex * labelWidth + seriesspans[0].getY());
                            drawBounds.setY(drawBounds.getY() - axisRenderer.rightMargin);
                            drawBounds.setWidth(MathUtil.absF(widthIncrement));
                            drawBounds.setHeight(axisRenderer.rightMargin);
                        }
                    } else {
                        float position = widthIncrement > 0.0F ? categoryIndex : categoryIndex + 1;
                        drawBounds.setX(seriesspans[0].getX() + position * widthIncrement);
                        drawBounds.setY(seriesspans[0].getY() - axisRenderer.rightMargin - bottomMarginIncrement);
                        drawBounds.setWidth(MathUtil.absF(widthIncrement));
                        drawBounds.setHeight(axisRenderer.rightMargin);
                    }
                }
                // A level, between-categories label with a rotation other than 0, 90 or -90 is
                // drawn around its slot middle point by drawRotatedLabel. Every other label goes
                // through drawText in its box.
                if (axisRenderer.getRotation() != 0 && axisRenderer.getRotation() != 90
                        && axisRenderer.getRotation() != -90 && centeredLabel) {
                    AxisMeasurer.drawRotatedLabel(formattedString, labelMiddlePoint.copy(),
                            new SizeF2(axisRenderer.bottomMargin, axisRenderer.rightMargin), textBrush.copy(),
                            axisRenderer);
                } else {
                    TextDrawer.drawText(GeometryMath.fromRectangle(Rectangle.normalize(drawBounds.toRectangle()))
                            .toRectangle(), formattedString, axisRenderer.getRotation(), axisRenderer.getLayoutBox(),
                            textBrush.copy(), 1, 2, chartContext);
                }
            }
        }
        // Ticks use the category count, and yDist is passed so the ticks are repeated at the
        // crossing line.
        drawGridTicks(yDist, categories, axisRenderer);
        List<CategoryGroupNode>[] categoryLevels = chartContext.getCategoryLevels();
        // This value is read after the label-position shift, so the levels follow a moved axis.
        float axisY = seriesspans[0].getY();
        if (categoryLevels != null && categoryLevels.length > 0 && categories2.size() > 0
                && axisRenderer.getAxis().getTickLabelPosition() != 3) {
            float startX = !axisRenderer.getAxis().isPlotOrderReversed() ? seriesspans[0].getX()
                    : seriesspans[1].getX();
            // The levels start beyond the labels on the side of larger y: one gap per level plus
            // one, plus the tallest label height, from the axis y. With axisY 300, two levels, a
            // gap of 10 and topMargin 15, that gives 345. Only a level axis draws the levels.
            float levelsY = (categoryLevels.length + 1) * bottomMarginIncrement + axisY + axisRenderer.topMargin;
            if (seriesspans[0].getY() == seriesspans[1].getY()) {
                AxisMeasurer.drawHorizontalCategoryLevels(categoryLevels, startX, levelsY, bottomMarginIncrement, false,
                        widthIncrement, 1, axisY, rectangle.getCategoryExtent(), isSecondary, axisRenderer);
            }
        }
    }

    // Draws value labels along a horizontal value axis.
    static void drawHorizontalValueLabels(AxisRenderer axisRenderer) {
        // Chart type 73 takes the type of the first series instead. The chosen type only decides
        // the percent-stacked formatting below.
        ChartRenderContext2 chartContext = axisRenderer.getChartContext();
        int chartType = chartContext.getChart().getType() != 73 ? chartContext.getChart().getType()
                : chartContext.getChart().getChartData().getSeries().get_Item(0).getType();
        Span[] seriesspans = ChartLabelPlacer.getSeriesBounds(chartContext);
        float startX;
        float startY;
        float endX;
        float endY;
        // An unreversed crossing axis with a cross type other than 1 places this axis on series
        // spans 0 and 1. Otherwise it uses spans 2 and 3, moved by the wall height toward smaller
        // y.
        if (!axisRenderer.getChartContext().getCrossingAxis().getAxis().isPlotOrderReversed()
                && axisRenderer.getChartContext().getCrossingAxis().getAxis().getCrossType() != 1) {
            startX = seriesspans[0].getX();
            startY = seriesspans[0].getY();
            endX = seriesspans[1].getX();
            endY = seriesspans[1].getY();
        } else {
            startX = seriesspans[2].getX();
            startY = seriesspans[2].getY() - chartContext.getFrontWall().getHeight();
            endX = seriesspans[3].getX();
            endY = seriesspans[3].getY() - chartContext.getFrontWall().getHeight();
        }
        axisRenderer.drawAxisLine(startX, startY, endX, endY);
        // The linked number format is read from the first point of the first series, so the chart
        // needs at least one series with at least one point. The same format is reused for every
        // label.
        String numberFormat = ((ChartPointInfo) ((ChartSeriesInfo) axisRenderer.getChartContext().getSeriesList()
                .get_Item(0)).getPoints().get_Item(0)).getNumberFormat();
        // In the first case, labels go one major tick length past the axis on the side of larger
        // y. In the second case, they go a tick length plus the label height toward smaller y from
        // the moved axis.
        float labelY = !axisRenderer.getChartContext().getCrossingAxis().getAxis().isPlotOrderReversed()
                && axisRenderer.getChartContext().getCrossingAxis().getAxis().getCrossType() != 1
                ? seriesspans[0].getY() + AxisMeasurer.getMajorTickLength(axisRenderer.createTextBounds().getFontSize())
                : seriesspans[2].getY() - chartContext.getFrontWall().getHeight()
                - AxisMeasurer.getMajorTickLength(axisRenderer.createTextBounds().getFontSize())
                - axisRenderer.getLabelMeasure().getHeight();
        List<Object> values = axisRenderer.pendingItems;
        // On a logarithmic axis, the bounds and the major unit are converted with toLogScale so
        // that positions stay linear in log space. Each label value is converted back with
        // fromLogScale.
        double maxValue = axisRenderer.getAxis().isLogarithmic() ? axisRenderer.toLogScale(axisRenderer.getMaxValue())
                : axisRenderer.getMaxValue();
        double minValue = axisRenderer.getAxis().isLogarithmic() ? axisRenderer.toLogScale(axisRenderer.getMinValue())
                : axisRenderer.getMinValue();
        double majorUnit = axisRenderer.getAxis().isLogarithmic() ? axisRenderer.toLogScale(axisRenderer.getMajorUnit())
                : axisRenderer.getMajorUnit();
        for (int index = 0; index < axisRenderer.pendingItems.size(); index++) {
            double value = CastHelper.unbox(axisRenderer.pendingItems.get_Item(index), double.class).doubleValue();
            double labelValue;
            if (axisRenderer.getAxis().isLogarithmic()) {
                labelValue = axisRenderer.fromLogScale(value);
            } else {
                labelValue = value;
            }
            // only label values that are one major unit from a neighbour
            int previous = index - 1;
            // The test previous > 0 means items 0 and 1 are both checked against the next item,
            // and later items against the previous one. Differences are compared with the major
            // unit exactly. With items 0, 20, 40, 50 and a major unit of 20, the first three pass,
            // and 50 is skipped because it is 10 from 40. A single item has no next item, so it
            // always passes.
            if (previous > 0) {
                if (MathUtil.abs(AxisUtils.difference(value,
                        CastHelper.unbox(values.get_Item(previous), double.class).doubleValue())) != majorUnit) {
                    continue;
                }
            } else {
                int next = index + 1;
                if (next < values.size() && MathUtil.abs(AxisUtils.difference(value,
                        CastHelper.unbox(values.get_Item(next), double.class).doubleValue())) != majorUnit) {
                    continue;
                }
            }
            // This is the pixel offset along the wall width. A value of 25 in a 0 to 100 range on
            // a 400-wide wall lands 100 pixels from the axis start.
            float offset = (float) ((value - minValue) / (maxValue - minValue) * chartContext.getFrontWall().getWidth());
            // The offset is measured from the start span, or back from the end span when this axis
            // is reversed. It uses spans 0 and 1, or 2 and 3, as chosen for the axis line.
            float labelX = !axisRenderer.getChartContext().getCrossingAxis().getAxis().isPlotOrderReversed()
                    && axisRenderer.getChartContext().getCrossingAxis().getAxis().getCrossType() != 1
                    ? !axisRenderer.getAxis().isPlotOrderReversed() ? seriesspans[0].getX() + offset
                    : seriesspans[1].getX() - offset
                    : !axisRenderer.getAxis().isPlotOrderReversed() ? seriesspans[2].getX() + offset
                    : seriesspans[3].getX() - offset;
            if (axisRenderer.getAxis().getTickLabelPosition() != 3) {
                // Percent-stacked charts store percentages, so 50 becomes 0.5 and the format
                // becomes "0%". The format change persists for later labels.
                if (ChartTypeCharacterizer.isPercentStacked(chartType)) {
                    labelValue /= 100.0;
                    numberFormat = "0%";
                }
                // Display units scale only linear axes.
                if (!axisRenderer.getAxis().isLogarithmic()) {
                    labelValue *= AxisMeasurer.getDisplayUnitFactor(axisRenderer);
                }
                TextBrush textBrush = axisRenderer.createTextBrush().copy();
                boolean linked = axisRenderer.isNumberFormatLinked();
                Double boxedValue = labelValue;
                String formattedString;
                TextBrush labelBrush;
                // A linked format uses the series point format; otherwise the axis formatter and
                // the axis number format are used. In both cases the negative-value colour
                // replaces the brush.
                if (linked) {
                    formattedString = ChartLabelLayout.formatValue(boxedValue, numberFormat, false);
                    labelBrush = ChartLabelLayout.applyNegativeRedColor(labelValue, numberFormat, textBrush.copy());
                } else {
                    formattedString = AxisMeasurer.formatLabel(boxedValue, axisRenderer);
                    labelBrush = ChartLabelLayout.applyNegativeRedColor(labelValue,
                            axisRenderer.getAxis().getNumberFormat(), textBrush.copy());
                }
                labelBrush.copyTo(textBrush);
                // Each box is leftMargin wide and centred on labelX, and topMargin high; both
                // sizes come from measureLabels.
                float labelWidth = axisRenderer.leftMargin;
                TextDrawer.drawText(GeometryMath.fromRectangle(Rectangle.normalize(new GeometryMath(labelX
                        - labelWidth / 2.0F, labelY, labelWidth, axisRenderer.topMargin).toRectangle())).toRectangle(),
                        formattedString, axisRenderer.getRotation(), axisRenderer.getLayoutBox(), textBrush.copy(), 1,
                        1, chartContext);
            }
        }
        // Ticks are drawn after all labels, from the series spans.
        drawValueTicks(axisRenderer);
    }

    // Draws value labels and ticks along a vertical value axis.
    static void drawVerticalValueLabels(AxisRenderer axisRenderer, ChartRenderContext2 chartContext) {
        ChartWall frontWall = chartContext.getFrontWall();
        Span origin = ChartLabelPlacer.getAxisOrigin(chartContext).copy();
        // The axis line runs from the origin up the full wall height toward smaller y.
        axisRenderer.drawAxisLine(origin.getX(), origin.getY(), origin.getX(), origin.getY() - frontWall.getHeight());
        String numberFormat = ((ChartPointInfo) ((ChartSeriesInfo) chartContext.getSeriesList().get_Item(0))
                .getPoints().get_Item(0)).getNumberFormat();
        float majorLength = AxisMeasurer.getMajorTickLength(axisRenderer.createTextBounds().getFontSize());
        float labelX;
        int alignment;
        // An origin to the right of the wall centre puts the labels to its right, with alignment
        // 0. Otherwise each box is leftMargin wide and ends one major tick length left of the
        // axis, with alignment 2. With the origin at x 50, leftMargin 40 and a tick length of 5,
        // labelX is 5.
        if (origin.getX() > chartContext.getFrontWall().getCenterX()) {
            labelX = origin.getX() + majorLength;
            alignment = 0;
        } else {
            labelX = origin.getX() - axisRenderer.leftMargin - majorLength;
            alignment = 2;
        }
        List<Object> values = axisRenderer.pendingItems;
        double maxValue = axisRenderer.getAxis().isLogarithmic() ? axisRenderer.toLogScale(axisRenderer.getMaxValue())
                : axisRenderer.getMaxValue();
        double minValue = axisRenderer.getAxis().isLogarithmic() ? axisRenderer.toLogScale(axisRenderer.getMinValue())
                : axisRenderer.getMinValue();
        double majorUnit = axisRenderer.getAxis().isLogarithmic() ? axisRenderer.toLogScale(axisRenderer.getMajorUnit())
                : axisRenderer.getMajorUnit();
        for (int index = 0; index < axisRenderer.pendingItems.size(); index++) {
            double value = CastHelper.unbox(axisRenderer.pendingItems.get_Item(index), double.class).doubleValue();
            double labelValue;
            if (axisRenderer.getAxis().isLogarithmic()) {
                labelValue = axisRenderer.fromLogScale(value);
            } else {
                labelValue = value;
            }
            // only label values that are one major unit from a neighbour
            int previous = index - 1;
            // This is the same neighbour filter as for the horizontal labels: items 0 and 1 are
            // compared with the next item and later items with the previous one, and only an exact
            // major-unit difference passes.
            if (previous > 0) {
                if (MathUtil.abs(AxisUtils.difference(value,
                        CastHelper.unbox(values.get_Item(previous), double.class).doubleValue())) != majorUnit) {
                    continue;
                }
            } else {
                int next = index + 1;
                if (next < values.size() && MathUtil.abs(AxisUtils.difference(value,
                        CastHelper.unbox(values.get_Item(next), double.class).doubleValue())) != majorUnit) {
                    continue;
                }
            }
            // This is the pixel offset along the wall height. Unreversed values rise from the
            // origin toward smaller y; reversed ones descend from the wall top.
            float offset = (float) ((value - minValue) / (maxValue - minValue) * chartContext.getFrontWall().getHeight());
            float labelY = !axisRenderer.getAxis().isPlotOrderReversed() ? origin.getY() - offset
                    : origin.getY() - frontWall.getHeight() + offset;
            if (axisRenderer.getAxis().getTickLabelPosition() != 3) {
                // Percent-stacked and display-unit handling here is the same as for the horizontal
                // value labels.
                if (ChartTypeCharacterizer.isPercentStacked(chartContext.getChart().getType() != 73
                        ? chartContext.getChart().getType()
                        : chartContext.getChart().getChartData().getSeries().get_Item(0).getType())) {
                    labelValue /= 100.0;
                    numberFormat = "0%";
                }
                if (!axisRenderer.getAxis().isLogarithmic()) {
                    labelValue *= AxisMeasurer.getDisplayUnitFactor(axisRenderer);
                }
                TextBrush textBrush = axisRenderer.createTextBrush().copy();
                String formattedString;
                TextBrush labelBrush;
                if (axisRenderer.isNumberFormatLinked()) {
                    formattedString = ChartLabelLayout.formatValue(labelValue, numberFormat, false);
                    labelBrush = ChartLabelLayout.applyNegativeRedColor(labelValue, numberFormat, textBrush.copy());
                } else {
                    formattedString = AxisMeasurer.formatLabel(labelValue, axisRenderer);
                    labelBrush = ChartLabelLayout.applyNegativeRedColor(labelValue,
                            axisRenderer.getAxis().getNumberFormat(), textBrush.copy());
                }
                labelBrush.copyTo(textBrush);
                float labelHeight = axisRenderer.topMargin;
                // The box is centred vertically on the value's y, and is leftMargin wide and
                // topMargin high.
                TextDrawer.drawText(GeometryMath.fromRectangle(Rectangle.normalize(new GeometryMath(labelX,
                        labelY - labelHeight / 2.0F, axisRenderer.leftMargin, labelHeight).toRectangle()))
                        .toRectangle(), formattedString, axisRenderer.getRotation(), axisRenderer.getLayoutBox(),
                        textBrush.copy(), alignment, 2, chartContext);
            }
            // The major tick is drawn for each value that passed the neighbour filter, even when
            // labels are hidden at position 3.
            drawMajorTicks(origin.getX(), labelY, axisRenderer);
        }
        // Minor ticks cover the whole wall height, from the top down to the origin, and are drawn
        // after all major ticks.
        drawMinorTicks(origin.getX(), origin.getY() - frontWall.getHeight(), origin.getY(), axisRenderer);
    }

    // Draws labels along a horizontal date axis.
    private static void drawScaleLabels(AxisRenderer axisRenderer, ChartRenderContext2 chartContext) {
        // The crossing computation is the same as in drawCategoryLabels, but scaled by the wall
        // height because this axis is horizontal.
        Span[] seriesspans = ChartLabelPlacer.getSeriesBounds(chartContext);
        double maxValue;
        double crossAtValue;
        if (chartContext.getPrimaryCrossAxis().getAxis().isPlotOrderReversed()) {
            maxValue = chartContext.getPrimaryCrossAxis().getMaxValue();
            crossAtValue = chartContext.getPrimaryCrossAxis().getCrossAt();
        } else {
            maxValue = chartContext.getPrimaryCrossAxis().getCrossAt();
            crossAtValue = chartContext.getPrimaryCrossAxis().getMinValue();
        }
        // crossDistance is kept in value units. A non-zero value lets negative-rotation labels at
        // position 2 move to the crossing side.
        double crossDistance = maxValue - crossAtValue;
        int yDist = CastHelper.toInt(crossDistance
                / (chartContext.getPrimaryCrossAxis().getMaxValue() - chartContext.getPrimaryCrossAxis().getMinValue())
                * chartContext.getFrontWall().getHeight(), 14);
        if (yDist != 0) {
            float offset = yDist;
            axisRenderer.drawAxisLine(seriesspans[0].getX(), seriesspans[0].getY() - offset, seriesspans[1].getX(),
                    seriesspans[1].getY() - offset);
        }
        if (chartContext.getClampedRotationX() >= 0) {
            axisRenderer.drawAxisLine(seriesspans[0].getX(), seriesspans[0].getY(), seriesspans[1].getX(),
                    seriesspans[1].getY());
        }
        if (axisRenderer.getAxis().getTickLabelPosition() == 2) {
            float offset = yDist;
            seriesspans[0].setY(seriesspans[0].getY() - offset);
            seriesspans[1].setY(seriesspans[1].getY() - offset);
        }
        List<CategoryGroupNode> categories2 = chartContext.getCategories2();
        float bottomMarginIncrement = axisRenderer.getAxisOffset();
        if (axisRenderer.getAxis().getTickLabelPosition() != 3) {
            float fontSize = axisRenderer.createTextBounds().getFontSize();
            bottomMarginIncrement += AxisMeasurer.getMajorTickLength(fontSize) + AxisMeasurer.getMinorTickLength(fontSize);
        }
        double angle;
        if (seriesspans[1].getX() == seriesspans[0].getX()) {
            angle = Math.PI / 2;
        } else {
            angle = MathUtil.atan(MathUtil.absF((seriesspans[0].getY() - seriesspans[1].getY())
                    / (seriesspans[1].getX() - seriesspans[0].getX())));
        }
        // The between-categories layout applies when the axis is between categories or the chart
        // has a data table.
        boolean betweenCategories = axisRenderer.isAxisBetweenCategories() || chartContext.getChart().hasDataTable();
        // The span is cut into getBaseUnitTicks equal steps, and item i is placed at step i, so
        // items are laid out by index, one base unit each.
        int tickCount = axisRenderer.getBaseUnitTicks();
        float divisionCount = tickCount;
        float widthIncrement = (seriesspans[1].getX() - seriesspans[0].getX()) / divisionCount;
        float labelWidth = (seriesspans[1].getY() - seriesspans[0].getY()) / divisionCount;
        List<Object> values = axisRenderer.pendingItems;
        for (int index = 0; index < values.size(); index++) {
            int t;
            // Reversed plot order reads items from the end, while positions still follow the
            // index.
            if (axisRenderer.getAxis().isPlotOrderReversed()) {
                t = values.size() - 1 - index;
            } else {
                t = index;
            }
            com.aspose.slides.ms.System.Convert.toInt32(axisRenderer.pendingItems.get_Item(index));
            TextBrush textBrush = axisRenderer.createTextBrush().copy();
            int size = axisRenderer.pendingItems.size();
            String categoryName = "";
            String formattedString;
            if (t < size) {
                formattedString = AxisMeasurer.formatLabel(axisRenderer.pendingItems.get_Item(t), axisRenderer);
                ChartLabelLayout.applyNegativeRedColor(axisRenderer.pendingItems.get_Item(t),
                        axisRenderer.getAxis().getNumberFormat(), textBrush.copy()).copyTo(textBrush);
                if (axisRenderer.isNumberFormatLinked() && categories2.size() > 0) {
                    if (t < categories2.size()) {
                        categoryName = categories2.get_Item(t).getLabel();
                    }
                    String label = categoryName;
                    boolean categoryCollapsed = t < categories2.size() && categories2.get_Item(t).isCollapsed();
                    categoryName = ChartLabelLayout.formatValue(axisRenderer.pendingItems.get_Item(t), label,
                            categoryCollapsed);
                    ChartLabelLayout.applyNegativeRedColor(axisRenderer.pendingItems.get_Item(t), label,
                            textBrush.copy()).copyTo(textBrush);
                    formattedString = categoryName;
                }
            } else {
                formattedString = categoryName;
            }
            // Every item is labelled here, since the tick label spacing is not consulted. The
            // boxes use leftMargin and topMargin from measureLabels.
            if (axisRenderer.getAxis().getTickLabelPosition() != 3) {
                GeometryMath drawBounds = new GeometryMath(0.0F, 0.0F, 0.0F, 0.0F);
                if (!betweenCategories) {
                    // For labels on the steps with a negative X rotation, labels appear only when
                    // the axis crosses at a non-zero distance and labels use position 2. They then
                    // sit on the side of smaller y.
                    if (chartContext.getClampedRotationX() < 0) {
                        if (chartContext.getClampedRotationX() < 0 && crossDistance != 0.0
                                && axisRenderer.getAxis().getTickLabelPosition() == 2) {
                            if (seriesspans[0].getY() == seriesspans[1].getY()) {
                                drawBounds.setX(widthIncrement > 0.0F
                                        ? seriesspans[0].getX() + index * widthIncrement - widthIncrement / 2.0F
                                        : seriesspans[0].getX() + index * widthIncrement + widthIncrement / 2.0F);
                                drawBounds.setY(seriesspans[0].getY() - axisRenderer.topMargin - bottomMarginIncrement);
                                drawBounds.setWidth(MathUtil.absF(widthIncrement));
                                drawBounds.setHeight(axisRenderer.topMargin);
                            } else if (!(angle <= Math.PI / 4)) {
                                drawBounds.setX(seriesspans[0].getX() + index * widthIncrement);
                                drawBounds.setX(widthIncrement * labelWidth >= 0.0F
                                        ? drawBounds.getX() + (float) MathUtil.sin(angle) * bottomMarginIncrement
                                        : drawBounds.getX() - (float) MathUtil.sin(angle) * bottomMarginIncrement
                                        - axisRenderer.leftMargin);
                                drawBounds.setY(seriesspans[0].getY() + index * labelWidth
                                        - axisRenderer.topMargin / 2.0F);
                                drawBounds.setWidth(axisRenderer.leftMargin);
                                drawBounds.setHeight(axisRenderer.topMargin);
                            } else {
                                drawBounds.setX(seriesspans[0].getX() + index * widthIncrement
                                        - MathUtil.absF(widthIncrement) / 2.0F);
                                drawBounds.setY(seriesspans[0].getY() + index * labelWidth);
                                drawBounds.setY(drawBounds.getY() - (axisRenderer.topMargin + bottomMarginIncrement));
                                drawBounds.setWidth(MathUtil.absF(widthIncrement));
                                drawBounds.setHeight(axisRenderer.topMargin);
                            }
                        }
                    } else if (seriesspans[0].getY() == seriesspans[1].getY()) {
                        // With a non-negative rotation on a level axis, each box is one step wide,
                        // centred on step i, and one gap beyond the axis.
                        drawBounds.setX(widthIncrement < 0.0F
                                ? seriesspans[0].getX() + index * widthIncrement + widthIncrement / 2.0F
                                : seriesspans[0].getX() + index * widthIncrement - widthIncrement / 2.0F);
                        drawBounds.setY(seriesspans[0].getY() + bottomMarginIncrement);
                        drawBounds.setWidth(MathUtil.absF(widthIncrement));
                        drawBounds.setHeight(axisRenderer.topMargin);
                    } else if (!(angle <= Math.PI / 4)) {
                        drawBounds.setX(seriesspans[0].getX() + index * widthIncrement);
                        drawBounds.setX(widthIncrement * labelWidth <= 0.0F
                                ? drawBounds.getX() + (float) MathUtil.sin(angle) * bottomMarginIncrement
                                : drawBounds.getX() - (float) MathUtil.sin(angle) * bottomMarginIncrement
                                - axisRenderer.leftMargin);
                        drawBounds.setY(seriesspans[0].getY() + index * labelWidth - axisRenderer.topMargin / 2.0F);
                        drawBounds.setWidth(axisRenderer.leftMargin);
                        drawBounds.setHeight(axisRenderer.topMargin);
                    } else {
                        drawBounds.setX(seriesspans[0].getX() + index * widthIncrement
                                - MathUtil.absF(widthIncrement) / 2.0F);
                        drawBounds.setY(seriesspans[0].getY() + index * labelWidth + bottomMarginIncrement);
                        drawBounds.setWidth(MathUtil.absF(widthIncrement));
                        drawBounds.setHeight(axisRenderer.topMargin);
                    }
                } else if (chartContext.getClampedRotationX() >= 0) {
                    // For labels between steps, each box spans step i to step i + 1. The (index +
                    // 1) term keeps the box anchored at the smaller x when steps run backwards.
                    if (seriesspans[0].getY() == seriesspans[1].getY()) {
                        float position = widthIncrement < 0.0F ? index + 1 : index;
                        drawBounds.setX(seriesspans[0].getX() + position * widthIncrement);
                        drawBounds.setY(seriesspans[0].getY() + bottomMarginIncrement);
                        drawBounds.setWidth(MathUtil.absF(widthIncrement));
                        drawBounds.setHeight(axisRenderer.topMargin);
                    } else if (angle <= Math.PI / 4) {
                        drawBounds.setX(widthIncrement < 0.0F ? seriesspans[0].getX() + (index + 1) * widthIncrement
                                : seriesspans[0].getX() + index * widthIncrement);
                        drawBounds.setY(labelWidth > 0.0F ? seriesspans[0].getY() + (index + 1) * labelWidth
                                : index * labelWidth + seriesspans[0].getY());
                        drawBounds.setWidth(axisRenderer.leftMargin);
                        drawBounds.setHeight(axisRenderer.topMargin);
                    } else {
                        drawBounds.setX(labelWidth > 0.0F ? seriesspans[0].getX() + index * widthIncrement
                                : seriesspans[0].getX() + (index + 1) * widthIncrement);
                        float labelX;
                        if (widthIncrement * labelWidth <= 0.0F) {
                            labelX = drawBounds.getX() + (float) MathUtil.sin(angle) * bottomMarginIncrement;
                        } else {
                            labelX = drawBounds.getX() - (float) MathUtil.sin(angle) * bottomMarginIncrement
                                    - axisRenderer.leftMargin;
                        }
                        drawBounds.setX(labelX);
                        drawBounds.setY(labelWidth > 0.0F ? seriesspans[0].getY() + index * labelWidth
                                : (index + 1) * labelWidth + seriesspans[0].getY());
                        drawBounds.setY(drawBounds.getY() + (MathUtil.absF(labelWidth) - axisRenderer.topMargin)
                                * (float) MathUtil.sin(angle) / 2.0F);
                        drawBounds.setWidth(axisRenderer.leftMargin);
                        drawBounds.setHeight(axisRenderer.topMargin);
                    }
                } else if (chartContext.getClampedRotationX() < 0 && crossDistance != 0.0
                        && axisRenderer.getAxis().getTickLabelPosition() == 2) {
                    // With a negative rotation, a non-zero crossing and position 2, the
                    // between-step layouts are used, moved toward smaller y by the box height.
                    // Width and height are set once after the branches.
                    if (seriesspans[0].getY() == seriesspans[1].getY()) {
                        float position = widthIncrement > 0.0F ? index : index + 1;
                        drawBounds.setX(seriesspans[0].getX() + position * widthIncrement);
                        drawBounds.setY(seriesspans[0].getY() - axisRenderer.topMargin - bottomMarginIncrement);
                    } else {
                        if (angle <= Math.PI / 4) {
                            float position = widthIncrement < 0.0F ? index + 1 : index;
                            drawBounds.setX(seriesspans[0].getX() + position * widthIncrement);
                            drawBounds.setY(labelWidth < 0.0F ? seriesspans[0].getY() + (index + 1) * labelWidth
                                    : index * labelWidth + seriesspans[0].getY());
                        } else {
                            drawBounds.setX(labelWidth < 0.0F ? seriesspans[0].getX() + index * widthIncrement
                                    : (index + 1) * widthIncrement + seriesspans[0].getX());
                            drawBounds.setX(widthIncrement * labelWidth >= 0.0F
                                    ? drawBounds.getX() + (float) MathUtil.sin(angle) * bottomMarginIncrement
                                    : drawBounds.getX() - (float) MathUtil.sin(angle) * bottomMarginIncrement
                                    - axisRenderer.leftMargin);
                            drawBounds.setY(labelWidth < 0.0F ? seriesspans[0].getY() + index * labelWidth
                                    : (index + 1) * labelWidth + seriesspans[0].getY());
                            drawBounds.setY(drawBounds.getY() - (MathUtil.absF(labelWidth) - axisRenderer.topMargin)
                                    * (float) MathUtil.sin(angle) / 2.0F);
                        }
                        drawBounds.setY(drawBounds.getY() - axisRenderer.topMargin);
                    }
                    drawBounds.setWidth(axisRenderer.leftMargin);
                    drawBounds.setHeight(axisRenderer.topMargin);
                }
                TextDrawer.drawText(GeometryMath.fromRectangle(Rectangle.normalize(drawBounds.toRectangle()))
                        .toRectangle(), formattedString, axisRenderer.getRotation(), axisRenderer.getLayoutBox(),
                        textBrush.copy(), 1, 2, chartContext);
            }
        }
        // Date-axis ticks use the same base-unit stepping, with yDist as the shift for the second
        // pass.
        drawScaledGridTicks(yDist, axisRenderer);
    }

    // Draws tick marks along a vertical category axis split into the given number of divisions.
    private static void drawSubdivisionTicks(int tickDisplacement, int divisions, AxisRenderer axisRenderer) {
        // tickDisplacement is a rightward pixel shift for a second pass; drawCategoryLabels passes
        // the crossing distance. divisions is the category count. Tick sides here ignore rotation.
        ChartRenderContext2 chartContext = axisRenderer.getChartContext();
        ChartWall frontWall = chartContext.getFrontWall();
        if (axisRenderer.getAxis().getMajorTickMark() == 2 && axisRenderer.getAxis().getMinorTickMark() == 2
                || !axisRenderer.getAxis().isVisible()) {
            return;
        }
        Span[] seriesspans = ChartLabelPlacer.getSeriesBounds(chartContext);
        new Span();
        new Span();
        while (true) {
            boolean displayLeft;
            boolean displayRight;
            // For major ticks, mark 0 draws both sides, mark 1 only toward larger x, mark 3 only
            // toward smaller x, and any other value neither.
            switch (axisRenderer.getAxis().getMajorTickMark()) {
                case 0:
                    displayRight = true;
                    displayLeft = true;
                    break;
                case 1:
                    displayLeft = false;
                    displayRight = true;
                    break;
                case 3:
                    displayRight = false;
                    displayLeft = true;
                    break;
                default:
                    displayRight = false;
                    displayLeft = false;
                    break;
            }
            // For minor ticks, mark 0 draws both sides, mark 1 only toward larger x, mark 3 only
            // toward smaller x, and any other value neither. minorRight starts true, so marks 0
            // and 1 keep it.
            boolean minorRight = true;
            boolean minorLeft;
            switch (axisRenderer.getAxis().getMinorTickMark()) {
                case 0:
                    minorLeft = true;
                    break;
                case 1:
                    minorLeft = false;
                    break;
                case 3:
                    minorLeft = true;
                    minorRight = false;
                    break;
                default:
                    minorLeft = false;
                    minorRight = false;
                    break;
            }
            Span start;
            Span end;
            // Unreversed, ticks run from the base up the wall height; reversed, they run from the
            // top down.
            if (axisRenderer.getAxis().isPlotOrderReversed()) {
                start = new Span(seriesspans[0].getX(), seriesspans[0].getY() - frontWall.getHeight());
                end = new Span(seriesspans[0].getX(), seriesspans[0].getY());
            } else {
                start = new Span(seriesspans[0].getX(), seriesspans[0].getY());
                end = new Span(seriesspans[0].getX(), seriesspans[0].getY() - frontWall.getHeight());
            }
            // This is the signed pixel height of one category. With the base at 400, a 300-high
            // wall and 3 divisions, step is -100 when unreversed, giving major ticks at 400, 300,
            // 200 and 100.
            float step = (end.getY() - start.getY()) / divisions;
            float tic = start.getX();
            float tac = start.getY();
            float tickLength = AxisMeasurer.getMajorTickLength(axisRenderer.createTextBounds().getFontSize());
            while (start.getY() <= tac && tac <= end.getY() || start.getY() >= tac && tac >= end.getY()
                    || MathUtil.roundHalfEven(tac) == MathUtil.roundHalfEven(start.getY())
                    || MathUtil.roundHalfEven(tac) == MathUtil.roundHalfEven(end.getY())) {
                if (start.getY() <= tac && tac <= end.getY() || start.getY() >= tac && tac >= end.getY()
                        || MathUtil.roundHalfEven(tac) == MathUtil.roundHalfEven(start.getY())
                        || MathUtil.roundHalfEven(tac) == MathUtil.roundHalfEven(end.getY())) {
                    if (displayRight) {
                        axisRenderer.drawAxisLine(tic, tac, tic + tickLength, tac);
                    }
                    if (displayLeft) {
                        axisRenderer.drawAxisLine(tic - tickLength, tac, tic, tac);
                    }
                }
                // minor tick at the centre of the category
                float middle = tac - axisRenderer.getDisplayStep() * step / 2.0F;
                // The middle lies half a displayed step back from tac. At 400 the middle is 450,
                // which is outside the axis and skipped; the ticks at 300, 200 and 100 give
                // centres at 350, 250 and 150. These minor ticks use the major tick length.
                if (start.getY() <= middle && middle <= end.getY() || start.getY() >= middle && middle >= end.getY()
                        || MathUtil.roundHalfEven(middle) == MathUtil.roundHalfEven(start.getY())
                        || MathUtil.roundHalfEven(middle) == MathUtil.roundHalfEven(end.getY())) {
                    if (minorRight) {
                        axisRenderer.drawAxisLine(tic, middle, tic + tickLength, middle);
                    }
                    if (minorLeft) {
                        axisRenderer.drawAxisLine(tic - tickLength, middle, tic, middle);
                    }
                }
                tac += axisRenderer.getDisplayStep() * step;
            }
            // When one displayed step is larger than the axis span, the loop stops after the first
            // tick, so the centre of that step is tried once more here. On a reversed axis from
            // 100 to 400 with step 100 and display step 4, tac ends at 500, and the centre at 300
            // is drawn.
            if (axisRenderer.getDisplayStep() * step > end.getY() - start.getY()) {
                float middle = tac - axisRenderer.getDisplayStep() * step / 2.0F;
                if (start.getY() <= middle && middle <= end.getY() || start.getY() >= middle && middle >= end.getY()
                        || MathUtil.roundHalfEven(middle) == MathUtil.roundHalfEven(start.getY())
                        || MathUtil.roundHalfEven(middle) == MathUtil.roundHalfEven(end.getY())) {
                    if (minorRight) {
                        axisRenderer.drawAxisLine(tic, middle, tic + tickLength, middle);
                    }
                    if (minorLeft) {
                        axisRenderer.drawAxisLine(tic - tickLength, middle, tic, middle);
                    }
                }
            }
            // In the second pass, the base span moves right by the displacement and the same ticks
            // repeat once.
            if (tickDisplacement <= 0) {
                return;
            }
            seriesspans[0].setX(seriesspans[0].getX() + tickDisplacement);
            tickDisplacement = 0;
        }
    }

    // Draws tick marks along a vertical date axis, stepping by the base-unit scaled units.
    private static void drawScaledSubdivisionTicks(int tickDisplacement, AxisRenderer axisRenderer) {
        // Ticks here step by base-unit counts rather than by equal category slices.
        // tickDisplacement works as in drawSubdivisionTicks, and the tick sides again ignore
        // rotation.
        ChartRenderContext2 chartContext = axisRenderer.getChartContext();
        ChartWall frontWall = chartContext.getFrontWall();
        if (axisRenderer.getAxis().getMajorTickMark() == 2 && axisRenderer.getAxis().getMinorTickMark() == 2
                || !axisRenderer.getAxis().isVisible()) {
            return;
        }
        Span[] seriesspans = ChartLabelPlacer.getSeriesBounds(chartContext);
        new Span();
        new Span();
        while (true) {
            boolean displayRight;
            boolean displayLeft;
            switch (axisRenderer.getAxis().getMajorTickMark()) {
                case 0:
                    displayRight = true;
                    displayLeft = true;
                    break;
                case 1:
                    displayLeft = false;
                    displayRight = true;
                    break;
                case 3:
                    displayRight = false;
                    displayLeft = true;
                    break;
                default:
                    displayRight = false;
                    displayLeft = false;
                    break;
            }
            Span end;
            Span start;
            if (axisRenderer.getAxis().isPlotOrderReversed()) {
                start = new Span(seriesspans[0].getX(), seriesspans[0].getY() - frontWall.getHeight());
                end = new Span(seriesspans[0].getX(), seriesspans[0].getY());
            } else {
                start = new Span(seriesspans[0].getX(), seriesspans[0].getY());
                end = new Span(seriesspans[0].getX(), seriesspans[0].getY() - frontWall.getHeight());
            }
            int baseUnitScale = axisRenderer.getAxis().getBaseUnitScale();
            // This is the number of units the wall height stands for. For axis kind 0 with
            // category axis type 1, it is the base-unit step count between min and max plus one
            // slot. Otherwise it is the raw max minus min.
            double range = axisRenderer.getAxisKind() == 0 && axisRenderer.getAxis().getCategoryAxisType() == 1
                    ? AxisMeasurer.countSteps(baseUnitScale,
                    CastHelper.toInt(Double.valueOf(axisRenderer.getMaxValue()), 14),
                    CastHelper.toInt(Double.valueOf(axisRenderer.getMinValue()), 14), false) + 1.0
                    : axisRenderer.getMaxValue() - axisRenderer.getMinValue();
            // This is the signed number of pixels per unit. A 300-high wall spanning 10 units
            // gives 30, which is negative when the axis runs up from the base.
            float step = (float) ((end.getY() - start.getY()) / range);
            float tic = start.getX();
            float tac = start.getY();
            float majorLength = AxisMeasurer.getMajorTickLength(axisRenderer.createTextBounds().getFontSize());
            while (start.getY() <= tac && tac <= end.getY() || start.getY() >= tac && tac >= end.getY()
                    || MathUtil.roundHalfEven(tac) == MathUtil.roundHalfEven(start.getY())
                    || MathUtil.roundHalfEven(tac) == MathUtil.roundHalfEven(end.getY())) {
                if (displayRight) {
                    axisRenderer.drawAxisLine(tic, tac, tic + majorLength, tac);
                }
                if (displayLeft) {
                    axisRenderer.drawAxisLine(tic - majorLength, tac, tic, tac);
                }
                // Each major stride is countSteps for the major unit and its scale, measured from
                // the axis minimum, times the per-unit step. The stride is the same on every
                // iteration.
                tac += AxisMeasurer.countSteps(baseUnitScale,
                        AxisMeasurer.computeStepValue(axisRenderer.getAxis().getBaseUnitScale(),
                        axisRenderer.getMajorUnitScale(), CastHelper.toInt(axisRenderer.getMajorUnit(), 14),
                        CastHelper.toInt(axisRenderer.getMinValue(), 14), false),
                        CastHelper.toInt(axisRenderer.getMinValue(), 14), false) * step;
            }
            boolean minorRight;
            boolean minorLeft;
            switch (axisRenderer.getAxis().getMinorTickMark()) {
                case 0:
                    minorRight = true;
                    minorLeft = true;
                    break;
                case 1:
                    minorRight = true;
                    minorLeft = false;
                    break;
                case 3:
                    minorLeft = true;
                    minorRight = false;
                    break;
                default:
                    minorRight = false;
                    minorLeft = false;
                    break;
            }
            // Minor ticks start at the axis start and step by the minor unit and its scale, using
            // the shorter minor tick length.
            float minorTic = start.getX();
            float minorTac = start.getY();
            float minorLength = AxisMeasurer.getMinorTickLength(axisRenderer.createTextBounds().getFontSize());
            while (start.getY() <= minorTac && minorTac <= end.getY() || start.getY() >= minorTac && minorTac >= end.getY()
                    || MathUtil.roundHalfEven(minorTac) == MathUtil.roundHalfEven(start.getY())
                    || MathUtil.roundHalfEven(minorTac) == MathUtil.roundHalfEven(end.getY())) {
                if (minorRight) {
                    axisRenderer.drawAxisLine(minorTic, minorTac, minorTic + minorLength, minorTac);
                }
                if (minorLeft) {
                    axisRenderer.drawAxisLine(minorTic - minorLength, minorTac, minorTic, minorTac);
                }
                minorTac += AxisMeasurer.countSteps(baseUnitScale,
                        AxisMeasurer.computeStepValue(axisRenderer.getAxis().getBaseUnitScale(),
                        axisRenderer.getMinorUnitScale(), CastHelper.toInt(axisRenderer.getMinorUnit(), 14),
                        CastHelper.toInt(axisRenderer.getMinValue(), 14), false),
                        CastHelper.toInt(axisRenderer.getMinValue(), 14), false) * step;
            }
            // As in drawSubdivisionTicks, a positive displacement moves the base span right and
            // repeats the ticks once.
            if (tickDisplacement <= 0) {
                return;
            }
            seriesspans[0].setX(seriesspans[0].getX() + tickDisplacement);
            tickDisplacement = 0;
        }
    }

    // Draws major and minor tick marks along a horizontal value axis.
    private static void drawValueTicks(AxisRenderer axisRenderer) {
        // A hidden axis draws nothing. Otherwise major and minor ticks are each skipped on their
        // own when their mark value is 2.
        if (!axisRenderer.getAxis().isVisible()) {
            return;
        }
        Span[] seriesspans = ChartLabelPlacer.getSeriesBounds(axisRenderer.getChartContext());
        Span start = new Span();
        Span end = new Span();
        Span endSource;
        if (!axisRenderer.getAxis().isPlotOrderReversed()) {
            seriesspans[0].copyTo(start);
            endSource = seriesspans[1];
        } else {
            seriesspans[1].copyTo(start);
            endSource = seriesspans[0];
        }
        endSource.copyTo(end);
        // This is the number of pixels per value unit along x. Spans from 100 to 500 over values 0
        // to 200 give 2, so a major unit of 50 puts ticks every 100 pixels: at 100, 200, 300, 400
        // and 500.
        float scale = (float) ((end.getX() - start.getX()) / (axisRenderer.getMaxValue() - axisRenderer.getMinValue()));
        if (axisRenderer.getAxis().getMajorTickMark() != 2) {
            boolean displayLeft;
            boolean displayRight;
            // Tick sides ignore rotation here. Mark 0 draws both sides, mark 1 only toward smaller
            // y, mark 3 only toward larger y, and any other value neither.
            switch (axisRenderer.getAxis().getMajorTickMark()) {
                case 0:
                    displayLeft = true;
                    displayRight = true;
                    break;
                case 1:
                    displayRight = false;
                    displayLeft = true;
                    break;
                case 3:
                    displayLeft = false;
                    displayRight = true;
                    break;
                default:
                    displayLeft = false;
                    displayRight = false;
                    break;
            }
            float x = start.getX();
            float y = start.getY();
            float majorLength = AxisMeasurer.getMajorTickLength(axisRenderer.createTextBounds().getFontSize());
            while (start.getX() <= x && x <= end.getX() || start.getX() >= x && x >= end.getX()
                    || MathUtil.roundHalfEven(x) == MathUtil.roundHalfEven(start.getX())
                    || MathUtil.roundHalfEven(x) == MathUtil.roundHalfEven(end.getX())) {
                if (displayLeft) {
                    axisRenderer.drawAxisLine(x, y - majorLength, x, y);
                }
                if (displayRight) {
                    axisRenderer.drawAxisLine(x, y, x, y + majorLength);
                }
                x += (float) axisRenderer.getMajorUnit() * scale;
            }
        }
        if (axisRenderer.getAxis().getMinorTickMark() == 2) {
            return;
        }
        // Minor sides follow the same rule: mark 1 keeps only minorLeft, and mark 3 only
        // minorRight.
        boolean minorLeft = true;
        boolean minorRight;
        switch (axisRenderer.getAxis().getMinorTickMark()) {
            case 0:
                minorRight = true;
                break;
            case 1:
                minorRight = false;
                break;
            case 3:
                minorRight = true;
                minorLeft = false;
                break;
            default:
                minorLeft = false;
                minorRight = false;
                break;
        }
        float x = start.getX();
        float y = start.getY();
        float minorLength = AxisMeasurer.getMinorTickLength(axisRenderer.createTextBounds().getFontSize());
        while (start.getX() <= x && x <= end.getX() || start.getX() >= x && x >= end.getX()
                || MathUtil.roundHalfEven(x) == MathUtil.roundHalfEven(start.getX())
                || MathUtil.roundHalfEven(x) == MathUtil.roundHalfEven(end.getX())) {
            if (minorLeft) {
                axisRenderer.drawAxisLine(x, y - minorLength, x, y);
            }
            if (minorRight) {
                axisRenderer.drawAxisLine(x, y, x, y + minorLength);
            }
            // Minor ticks start at the axis start too, so they coincide with major positions
            // wherever the minor unit divides the major unit.
            x += (float) axisRenderer.getMinorUnit() * scale;
        }
    }

    // Draws labels along a horizontal axis using the label bounds of the chart.
    static void drawRotatedLabels(AxisRenderer axisRenderer, ChartRenderContext2 chartContext) {
        // The axis line comes from the label bounds rather than the series bounds. The crossing
        // handling otherwise matches drawAxisLabels.
        Span[] seriesspans = ChartLabelPlacer.getLabelBounds(chartContext);
        double maxValue = chartContext.getPrimaryCrossAxis().getDisplayMaxValue();
        double minValue = chartContext.getPrimaryCrossAxis().getDisplayMinValue();
        double crossAtValue = chartContext.getPrimaryCrossAxis().getDisplayCrossAt();
        boolean crossesAtMinimum = chartContext.getPrimaryCrossAxis().getMinValue()
                == chartContext.getPrimaryCrossAxis().getCrossAt();
        int y1 = CastHelper.toInt((chartContext.getPrimaryCrossAxis().getAxis().isPlotOrderReversed()
                ? maxValue - crossAtValue : crossAtValue - minValue) / (maxValue - minValue)
                * chartContext.getFrontWall().getHeight(), 14);
        if (y1 != 0) {
            float offset = y1;
            axisRenderer.drawAxisLine(seriesspans[0].getX(), seriesspans[0].getY() - offset, seriesspans[1].getX(),
                    seriesspans[1].getY() - offset);
        }
        if (chartContext.getClampedRotationX() >= 0) {
            axisRenderer.drawAxisLine(seriesspans[0].getX(), seriesspans[0].getY(), seriesspans[1].getX(),
                    seriesspans[1].getY());
        }
        if (axisRenderer.getAxis().getTickLabelPosition() == 2) {
            float offset = y1;
            seriesspans[0].setY(seriesspans[0].getY() - offset);
            seriesspans[1].setY(seriesspans[1].getY() - offset);
        }
        // Only the axis offset separates labels from the axis here; tick lengths are not added.
        float bottomMarginIncrement = axisRenderer.getAxisOffset();
        double angle;
        if (seriesspans[1].getX() == seriesspans[0].getX()) {
            angle = Math.PI / 2;
        } else {
            angle = MathUtil.atan(MathUtil.absF((seriesspans[0].getY() - seriesspans[1].getY())
                    / (seriesspans[1].getX() - seriesspans[0].getX())));
        }
        // There is one slot per pending item, so labels sit between slot boundaries. An axis from
        // x 100 to 400 with 3 items gives slots 100 wide.
        float widthIncrement = (seriesspans[1].getX() - seriesspans[0].getX()) / axisRenderer.pendingItems.size();
        float labelWidth = (seriesspans[1].getY() - seriesspans[0].getY()) / axisRenderer.pendingItems.size();
        for (int i = 0; i < axisRenderer.pendingItems.size(); i++) {
            int t;
            if (axisRenderer.getAxis().isPlotOrderReversed()) {
                t = axisRenderer.pendingItems.size() - 1 - i;
            } else {
                t = i;
            }
            String formattedString = AxisMeasurer.formatLabel(axisRenderer.pendingItems.get_Item(t), axisRenderer);
            // A label is drawn when labels are shown and the item index is a multiple of the tick
            // label spacing. The boxes use leftMargin and topMargin.
            if (axisRenderer.getAxis().getTickLabelPosition() != 3 && t % axisRenderer.getTickLabelSpacing() == 0) {
                GeometryMath drawBounds = new GeometryMath(0.0F, 0.0F, 0.0F, 0.0F);
                // With a non-negative X rotation, the level, shallow and steep layouts match the
                // between-categories cases of drawAxisLabels, on the side of larger y.
                if (chartContext.getClampedRotationX() >= 0) {
                    if (seriesspans[0].getY() == seriesspans[1].getY()) {
                        float position = widthIncrement < 0.0F ? i + 1 : i;
                        drawBounds.setX(seriesspans[0].getX() + position * widthIncrement);
                        drawBounds.setY(seriesspans[0].getY() + bottomMarginIncrement);
                        drawBounds.setWidth(MathUtil.absF(widthIncrement));
                        drawBounds.setHeight(axisRenderer.topMargin);
                    } else if (angle <= Math.PI / 4) {
                        drawBounds.setX(widthIncrement < 0.0F ? seriesspans[0].getX() + (i + 1) * widthIncrement
                                : i * widthIncrement + seriesspans[0].getX());
                        float position = labelWidth > 0.0F ? i + 1 : i;
                        drawBounds.setY(seriesspans[0].getY() + position * labelWidth);
                        drawBounds.setWidth(MathUtil.absF(widthIncrement));
                        drawBounds.setHeight(axisRenderer.topMargin);
                    } else {
                        drawBounds.setX(labelWidth > 0.0F ? seriesspans[0].getX() + i * widthIncrement
                                : (i + 1) * widthIncrement + seriesspans[0].getX());
                        drawBounds.setX(widthIncrement * labelWidth <= 0.0F
                                ? drawBounds.getX() + (float) MathUtil.sin(angle) * bottomMarginIncrement
                                : drawBounds.getX() - (float) MathUtil.sin(angle) * bottomMarginIncrement
                                - axisRenderer.leftMargin);
                        float position = labelWidth > 0.0F ? i : i + 1;
                        drawBounds.setY(seriesspans[0].getY() + position * labelWidth);
                        drawBounds.setY(drawBounds.getY() + (MathUtil.absF(labelWidth) - axisRenderer.topMargin)
                                * (float) MathUtil.sin(angle) / 2.0F);
                        drawBounds.setWidth(axisRenderer.leftMargin);
                        drawBounds.setHeight(axisRenderer.topMargin);
                    }
                } else if (chartContext.getClampedRotationX() < 0 && !crossesAtMinimum
                        && axisRenderer.getAxis().getTickLabelPosition() == 2) {
                    // With a negative X rotation, labels are drawn only with a non-minimum
                    // crossing and position 2, on the side of smaller y.
                    float boundsWidth;
                    if (seriesspans[0].getY() == seriesspans[1].getY()) {
                        float position = widthIncrement > 0.0F ? i : i + 1;
                        drawBounds.setX(seriesspans[0].getX() + position * widthIncrement);
                        drawBounds.setY(seriesspans[0].getY() - axisRenderer.topMargin - bottomMarginIncrement);
                        boundsWidth = MathUtil.absF(widthIncrement);
                    } else if (!(angle <= Math.PI / 4)) {
                        drawBounds.setX(labelWidth < 0.0F ? seriesspans[0].getX() + i * widthIncrement
                                : (i + 1) * widthIncrement + seriesspans[0].getX());
                        drawBounds.setX(widthIncrement * labelWidth >= 0.0F
                                ? drawBounds.getX() + (float) MathUtil.sin(angle) * bottomMarginIncrement
                                : drawBounds.getX() - (float) MathUtil.sin(angle) * bottomMarginIncrement
                                - axisRenderer.leftMargin);
                        float position = labelWidth < 0.0F ? i : i + 1;
                        drawBounds.setY(seriesspans[0].getY() + position * labelWidth);
                        drawBounds.setY(drawBounds.getY() - (MathUtil.absF(labelWidth) - axisRenderer.topMargin)
                                * (float) MathUtil.sin(angle) / 2.0F);
                        drawBounds.setY(drawBounds.getY() - axisRenderer.topMargin);
                        boundsWidth = axisRenderer.leftMargin;
                    } else {
                        float positionX = widthIncrement < 0.0F ? i + 1 : i;
                        drawBounds.setX(seriesspans[0].getX() + positionX * widthIncrement);
                        float positionY = labelWidth < 0.0F ? i + 1 : i;
                        drawBounds.setY(seriesspans[0].getY() + positionY * labelWidth);
                        drawBounds.setY(drawBounds.getY() - axisRenderer.topMargin);
                        boundsWidth = MathUtil.absF(widthIncrement);
                    }
                    drawBounds.setWidth(boundsWidth);
                    drawBounds.setHeight(axisRenderer.topMargin);
                }
                TextDrawer.drawText(GeometryMath.fromRectangle(Rectangle.normalize(drawBounds.toRectangle()))
                        .toRectangle(), formattedString, axisRenderer.getRotation(), axisRenderer.getLayoutBox(),
                        axisRenderer.createTextBrush().copy(), 1, 2, chartContext);
            }
        }
        // Ticks get one division per item, with y1 as the second-pass shift. Inside drawGridTicks,
        // the axis kind decides whether label bounds are used again.
        drawGridTicks(y1, axisRenderer.pendingItems.size(), axisRenderer);
    }

    /**
     * The type has no fields, so this returns true and equals treats any two instances as equal.
     */
    private boolean matches(AxisTickPainter object) {
        return true;
    }

    // Draws labels along a vertical date axis.
    private static void drawSeriesTicks(AxisRenderer axisRenderer, ChartRenderContext2 chartContext) {
        // For these value-placed labels, the crossing distance is scaled by the wall width. It
        // moves the axis line and, at label position 2, the labels toward larger x.
        ChartWall frontWall = chartContext.getFrontWall();
        Span[] seriesspans = ChartLabelPlacer.getSeriesBounds(chartContext);
        double maxValue;
        double crossAtValue;
        if (chartContext.getPrimaryCrossAxis().getAxis().isPlotOrderReversed()) {
            maxValue = chartContext.getPrimaryCrossAxis().getMaxValue();
            crossAtValue = chartContext.getPrimaryCrossAxis().getCrossAt();
        } else {
            maxValue = chartContext.getPrimaryCrossAxis().getCrossAt();
            crossAtValue = chartContext.getPrimaryCrossAxis().getMinValue();
        }
        int xDist = CastHelper.toInt((maxValue - crossAtValue)
                / (chartContext.getPrimaryCrossAxis().getMaxValue() - chartContext.getPrimaryCrossAxis().getMinValue())
                * chartContext.getFrontWall().getWidth(), 14);
        if (xDist != 0) {
            float offset = xDist;
            axisRenderer.drawAxisLine(seriesspans[0].getX() + offset, seriesspans[0].getY(),
                    seriesspans[0].getX() + offset, seriesspans[0].getY() - chartContext.getFrontWall().getHeight());
        }
        if (chartContext.getClampedRotationX() >= 0) {
            axisRenderer.drawAxisLine(seriesspans[0].getX(), seriesspans[0].getY(), seriesspans[0].getX(),
                    seriesspans[0].getY() - chartContext.getFrontWall().getHeight());
        }
        if (axisRenderer.getAxis().getTickLabelPosition() == 2) {
            seriesspans[0].setX(seriesspans[0].getX() + xDist);
        }
        List<Object> values = axisRenderer.pendingItems;
        float axisOffset = axisRenderer.getAxisOffset();
        float halfHeight = axisRenderer.topMargin / 2.0F;
        // Boxes are leftMargin wide and end one axis offset left of the axis; tick lengths are not
        // part of this gap.
        float labelX = seriesspans[0].getX() - axisRenderer.leftMargin - axisOffset;
        List<CategoryGroupNode> category2s = chartContext.getCategories2();
        boolean dataTableExists = axisRenderer.isNumberFormatLinked() && category2s.size() > 0;
        int maxTick = CastHelper.toInt(axisRenderer.getMaxValue(), 14);
        int minTick = CastHelper.toInt(axisRenderer.getMinValue(), 14);
        int baseUnitScale = axisRenderer.getAxis().getBaseUnitScale();
        // The wall height is cut into one slot per base-unit step: countSteps between max and min,
        // plus one.
        int slots = AxisMeasurer.countSteps(baseUnitScale, maxTick, minTick, false) + 1;
        float slotHeight = frontWall.getHeight() / slots;
        for (int index = 0; index < values.size(); index++) {
            // Each label is centred in the slot its value falls in, counted from the minimum. With
            // 10 slots on a 300-high wall, each slot is 30 high, so a value 4 steps past the
            // minimum sits 4 * 30 + 15 = 135 from the base.
            float position = AxisMeasurer.countSteps(baseUnitScale,
                    com.aspose.slides.ms.System.Convert.toInt32(axisRenderer.pendingItems.get_Item(index)), minTick,
                    false) * slotHeight + slotHeight / 2.0F;
            // Unreversed positions rise from the base toward smaller y; reversed ones descend from
            // the wall top.
            float labelY = axisRenderer.getAxis().isPlotOrderReversed()
                    ? seriesspans[0].getY() - chartContext.getFrontWall().getHeight() + position
                    : seriesspans[0].getY() - position;
            if (axisRenderer.getAxis().getTickLabelPosition() != 3 && index % axisRenderer.getTickLabelSpacing() == 0
                    && index < axisRenderer.pendingItems.size()) {
                TextBrush textBrush = axisRenderer.createTextBrush().copy();
                String formattedString;
                // Without a linked format and category nodes, the axis formatter is used.
                // Otherwise the node label and collapsed flag are used, which are empty and false
                // past the end of the node list.
                if (!dataTableExists) {
                    formattedString = AxisMeasurer.formatLabel(axisRenderer.pendingItems.get_Item(index), axisRenderer);
                    ChartLabelLayout.applyNegativeRedColor(axisRenderer.pendingItems.get_Item(index),
                            axisRenderer.getAxis().getNumberFormat(), textBrush.copy()).copyTo(textBrush);
                } else {
                    String categoryName;
                    if (index < category2s.size()) {
                        categoryName = category2s.get_Item(index).getLabel();
                    } else {
                        categoryName = "";
                    }
                    boolean categoryCollapsed = index < category2s.size() && category2s.get_Item(index).isCollapsed();
                    formattedString = ChartLabelLayout.formatValue(axisRenderer.pendingItems.get_Item(index),
                            categoryName, categoryCollapsed);
                    ChartLabelLayout.applyNegativeRedColor(axisRenderer.pendingItems.get_Item(index), categoryName,
                            textBrush.copy()).copyTo(textBrush);
                }
                TextDrawer.drawText(GeometryMath.fromRectangle(Rectangle.normalize(new GeometryMath(labelX,
                        labelY - halfHeight, axisRenderer.leftMargin, axisRenderer.topMargin).toRectangle()))
                        .toRectangle(), formattedString, axisRenderer.getRotation(), axisRenderer.getLayoutBox(),
                        textBrush.copy(), 2, 2, chartContext);
            }
        }
        // Ticks follow, with xDist as the rightward shift for the second pass.
        drawScaledSubdivisionTicks(xDist, axisRenderer);
    }

    /**
     * Clone and clone both return a fresh instance from copy.
     */
    @Override
    public Object Clone() {
        return copy();
    }

    @Override
    public void CloneTo(Object dst) {
        copyTo((AxisTickPainter) dst);
    }

    @Override
    public Object clone() {
        return copy();
    }

    /**
     * copy creates a new instance, and copyTo adds nothing to it because the type holds no fields.
     */
    public AxisTickPainter copy() {
        AxisTickPainter dst = new AxisTickPainter();
        copyTo(dst);
        return dst;
    }

    public void copyTo(AxisTickPainter dst) {
    }

    /**
     * Null or a different type gives false, and the same reference gives true. Any other
     * AxisTickPainter gives true through matches.
     */
    @Override
    public boolean equals(Object value) {
        if (com.aspose.slides.ms.System.TypeHelper.referenceEquals(null, value)) {
            return false;
        }
        if (com.aspose.slides.ms.System.TypeHelper.referenceEquals(this, value)) {
            return true;
        }
        if (!(value instanceof AxisTickPainter)) {
            return false;
        }
        return matches((AxisTickPainter) value);
    }
}
