/*
 * Works out an automatically scaled value axis from the raw data extremes rawMin and rawMax and
 * the axis settings. The results are the bounds scaleMin and scaleMax, the major step, and the
 * list of tick labels. updateLayout sets autoScaleFlag from the automatic-minimum setting and
 * bubbleAdjusted from the automatic-maximum setting. It then calls either calculateScale
 * (automatic major unit) or computeRange. Both of those may clear a flag before updateScaleMode
 * reads the flags to choose labelStep. prepareSeries uses the step, bounds and labelStep that
 * updateLayout leaves to fill labelItems, which getTickValues, getGridValues, getLength and
 * getScale then read.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.globalization.NumberFormatInfo;
import com.aspose.slides.ms.System.Char;
import com.aspose.slides.ms.System.Convert;
import com.aspose.slides.ms.System.Decimal;
import com.aspose.slides.ms.System.DoubleUtil;
import com.aspose.slides.ms.System.IntConverter;
import com.aspose.slides.ms.System.MathUtil;

/**
 * labelStep picks the tick generator: 2 grows labels both ways from zero, 1 grows them upward from
 * scaleMin, and 0 grows them downward from scaleMax. Each of the three generators leaves
 * labelItems ordered largest value first.
 */
public abstract class ValueAxisAutoScale extends ValueAxisBase {

    protected ValueAxisAutoScale(AxisRenderer axisRenderer) {
        super(axisRenderer);
    }

    /**
     * Computes candidate bounds adjMin and adjMax as step multiples past the data, on the side or
     * sides labelStep selects. adjMin and adjMax are locals, so the lasting effects are the new
     * step and the ±1 pins for percent-stacked series.
     */
    private void adjustAutoBounds() {
        double adjMax = scaleMax;
        double adjMin = scaleMin;

        // Rounding each walked value to the step's precision stops repeated addition from
        // drifting, for example to 0.30000000000000004.
        int precision = AxisUtils.getPrecision(step);

        switch (labelStep) {
            case 1:
                if (getAxisData().getAxis().isAutomaticMaxValue()) {
                    double next = MathUtil.round(scaleMin, precision);
                    double stepTemp = step;
                    // keep the last step that still yields fewer than ten steps
                    while ((rawMax - scaleMin + step) / step < 10) {
                        stepTemp = step;
                        decreaseMajorUnit();
                    }

                    // Example: rawMax 45, scaleMin 0, step 10 gives (45-0+10)/10 = 5.5, so the
                    // loop runs and step drops to 5. Then (45+5)/5 = 10 ends the loop, and step is
                    // set back to 10.
                    step = stepTemp;

                    // Walks up from scaleMin. With scaleMin 0, step 10 and rawMax 45, adjMax ends
                    // at 50, the last multiple below rawMax plus one step.
                    while (next < step + rawMax) {
                        adjMax = MathUtil.round(next, precision);
                        next = AxisUtils.add(adjMax, step);
                    }

                    // One more step is added only when the top is within a step of the data and
                    // the data fill more than the 0.95238… share of the span. Example: rawMax 48
                    // over 0..50 gives 0.96, so adjMax becomes 60; rawMax 45 gives 0.9, so it
                    // stays at 50.
                    if (!(AxisUtils.subtract(adjMax, rawMax) > step && adjMax != 0.0)) {
                        if (((rawMax - scaleMin) / (adjMax - scaleMin)) > 0.9523809523809523 && adjMax != 0.0) {
                            adjMax = MathUtil.round(adjMax + step, precision);
                        }
                    }
                } else {
                    adjMax = getEffectiveMax();
                }

                break;
            case 0:
                if (getAxisData().getAxis().isAutomaticMinValue()) {
                    // Walks down from scaleMax, including the first value below scaleMin that lies
                    // within one step. Example: scaleMax 0, scaleMin -45, step 10 ends with adjMin
                    // -50.
                    double next = scaleMax;
                    while (next >= scaleMin || scaleMin - next < step) {
                        adjMin = MathUtil.round(next, precision);
                        next = AxisUtils.subtract(adjMin, step);
                    }

                    if (!(AxisUtils.subtract(rawMin, adjMin) > step && adjMin != 0.0)) {
                        if (((rawMin - scaleMin) / (adjMin - scaleMax)) > 0.9523809523809523 && adjMin != 0.0) {
                            adjMin = MathUtil.round(adjMin - step, precision);
                        }
                    }

                } else {
                    adjMin = getEffectiveMin();
                }
                break;
            case 2:
                if (getAxisData().getAxis().isAutomaticMinValue()) {
                    // With labelStep 2 both bounds are walked outward from zero, so each side
                    // lands on a multiple of step counted from 0.
                    double next = 0.0;
                    while (next >= scaleMin || scaleMin - next < step) {
                        adjMin = MathUtil.round(next, precision);
                        next = AxisUtils.subtract(adjMin, step);
                    }

                    if (!(AxisUtils.subtract(rawMin, adjMin) > step && adjMin != 0.0)) {
                        if (((rawMin - scaleMin) / (adjMin - scaleMax)) > 0.9523809523809523 && adjMin != 0.0) {
                            adjMin = MathUtil.round(adjMin - step, precision);
                        }
                    }
                } else {
                    adjMin = getEffectiveMin();
                }

                if (getAxisData().getAxis().isAutomaticMaxValue()) {
                    double next = 0.0;
                    while (next <= scaleMax || next < scaleMax + step) {
                        adjMax = MathUtil.round(next, precision);
                        next = AxisUtils.add(adjMax, step);
                    }

                    if (!(AxisUtils.subtract(adjMax, rawMax) > step && adjMax != 0.0)) {
                        if (((rawMax - scaleMin) / (adjMax - scaleMin)) > 0.9523809523809523 && adjMax != 0.0) {
                            adjMax = MathUtil.round(adjMax + step, precision);
                        }
                    }
                } else {
                    adjMax = getEffectiveMax();
                }

                break;


        }


        // For a percent-stacked first series, a raw extreme of exactly 1 or -1 on an automatic
        // bound pins both the scale field and the candidate bound to that value.
        if (ChartTypeCharacterizer.isPercentStackedType(getAxisData().getChartContext().getFirstSeries().getType())
                || ChartTypeCharacterizer.isPercentStackedType(seriesList.get_Item(0).getSeries().getType())) {
            if (rawMax == 1 && getAxisData().getAxis().isAutomaticMaxValue()) {
                scaleMax = 1;
                adjMax = 1;
            }

            if (rawMin == -1 && getAxisData().getAxis().isAutomaticMinValue()) {
                scaleMin = -1;
                adjMin = -1;
            }
        }

        // Final tuning of the step against the candidate span. With 0..50 and step 10 there are 5
        // steps, so the step drops to 5, and 50 > 5*10 is false, so 5 stays. With 0..60 the span
        // 60 exceeds 50, so step goes back to 10.
        double stepTemp1 = step;

        if ((adjMax - adjMin) / stepTemp1 > 11) {
            increaseMajorUnit();
        } else {
            decreaseMajorUnit();
            if (adjMax - adjMin > step * 10) {
                step = stepTemp1;
            }
        }

    }


    /**
     * Chooses labelStep and anchors a bound at zero where needed, based on the two flags. The
     * flags may have been cleared by the range methods, so they can differ from the axis settings
     * here.
     */
    private void updateScaleMode() {
        if (autoScaleFlag && bubbleAdjusted) {
            labelStep = 2;
            if (rawMin != 0 && rawMax == rawMin && rawMax > 0) {
                labelStep = 1;
                scaleMin = 0;
            }

            // Later checks override earlier ones. Example: rawMin = rawMax = 0 first sets
            // labelStep 1 and scaleMin 0, then labelStep 0 and scaleMax 0.
            if (rawMin == 0) {
                labelStep = 1;
                scaleMin = 0;
            }

            if (rawMax == 0 || (rawMax == rawMin && rawMax < 0)) {
                labelStep = 0;
                scaleMax = 0;
            }

        } else if (autoScaleFlag && !bubbleAdjusted) {
            // Only the minimum is automatic: labels are generated downward from the effective
            // maximum. A positive rawMin below the 0.8333… share of that maximum drops the minimum
            // to zero.
            labelStep = 0;
            scaleMax = getEffectiveMax();
            if (rawMin > 0 && rawMin / scaleMax < 0.8333333134651184) {
                scaleMin = 0;
            }

        } else if (!autoScaleFlag && bubbleAdjusted) {
            // Only the maximum is automatic: labels are generated upward from the effective
            // minimum.
            labelStep = 1;
            scaleMin = getEffectiveMin();
        } else {
            // Both bounds are fixed. If the major unit is automatic, the step is recomputed from
            // the fixed span alone.
            labelStep = 1;
            scaleMin = getEffectiveMin();
            scaleMax = getEffectiveMax();
            if (getAxisData().getAxis().isAutomaticMajorUnit()) {
                double dif = AxisUtils.subtract(scaleMax, scaleMin);
                double[] d = {0};
                double[] d2 = {0};
                AxisTickCalculator.calcNiceUnit(dif, d, d2, getAxisData());
                step = d[0];
            }
        }
    }


    /**
     * Handles data that are all non-negative. When rawMin is at least five times the range, the
     * data sit far from zero, so the axis starts near the data. Otherwise it starts at zero.
     */
    private void computePositiveRange() {
        double range = AxisUtils.subtract(rawMax, rawMin);
        double[] retStep = new double[]{0};
        double[] retSpan = new double[]{0};
        AxisTickCalculator.calcNiceUnit(range, retStep, retSpan, getAxisData());

        double dStep = retStep[0];
        double dSpan = retSpan[0];
        if (rawMin / range >= 5) {
            scaleMax = rawMin + dSpan;
            step = MathUtil.abs(dStep);
            if (AxisUtils.subtract(rawMax, rawMin) / step >= 5) {
                increaseMajorUnit();
            }

            int d = AxisUtils.getPrecision(step);

            // Example: rawMin 100, rawMax 110, step 2 gives (300-110)/4 = 47.5, floored to 47, so
            // scaleMin is 94. Then (100-94)/4 = 1.5 is not above 2, so 94 stays.
            double startOfAxis = MathUtil.round(rawMin * 3 - rawMax, 10);
            startOfAxis /= step * 2;
            startOfAxis = MathUtil.floor(startOfAxis);
            if (autoScaleFlag && bubbleAdjusted) {
                // Clearing autoScaleFlag while bubbleAdjusted stays set sends the later
                // updateScaleMode call into its labelStep 1 branch.
                autoScaleFlag = false;
                if (ChartTypeCharacterizer.isSeriesUsesXValueCoordinate(seriesList.get_Item(0).getSeries().getType())) {
                    scaleMin = rawMin - step;
                } else {
                    scaleMin = MathUtil.round(startOfAxis * step, d);
                    if ((rawMin - scaleMin) / (step * 2) > 2) {
                        scaleMin -= step;
                    }
                }

                return;
            }
        } else {
            if (autoScaleFlag && bubbleAdjusted) {
                autoScaleFlag = false;
            }

            scaleMin = 0;
        }
    }

    /**
     * Mirror of computePositiveRange for data that are all negative. range is non-positive, so
     * rawMin/range is the positive distance ratio.
     */
    private void computeNegativeRange() {
        double range = rawMin - rawMax;
        double start = 0;
        double[] retStep = new double[1];
        retStep[0] = 0;
        double[] retSpan = new double[]{0};
        AxisTickCalculator.calcNiceUnit(range, retStep, retSpan, getAxisData());

        double dStep = retStep[0];
        double dSpan = retSpan[0];
        if (rawMin / range >= 5) {
            scaleMax = rawMax - dSpan / 2;
            scaleMin = rawMax + dSpan;
            step = MathUtil.abs(dStep);
            if ((rawMax - rawMin) / step >= 8) {
                increaseMajorUnit();
            }

            int precision = AxisUtils.getPrecision(step);
            // Walks down from zero until three steps below start no longer clear rawMax. Example:
            // rawMax -100, step 10 stops at start -70.
            while (start - step * 3 > rawMax) {
                start = MathUtil.round(start, precision);
                start -= step;
            }

            if (autoScaleFlag && bubbleAdjusted) {
                scaleMax = start;
                // Clearing bubbleAdjusted while autoScaleFlag stays set sends updateScaleMode into
                // its labelStep 0 branch.
                bubbleAdjusted = false;
            }
        } else {
            if (autoScaleFlag && bubbleAdjusted) {
                bubbleAdjusted = false;
            }

            scaleMax = 0;
        }
    }

    /**
     * Data span zero, so only the step is set here. It is raised once when the range holds more
     * than nine steps.
     */
    private void computeCrossingRange() {
        double range = rawMax - rawMin;
        double[] retStep = new double[]{0};
        double[] span = new double[]{0};

        AxisTickCalculator.calcNiceUnit(range, retStep, span, getAxisData());
        double dStep = retStep[0];
        double dSpan = span[0];
        step = MathUtil.abs(dStep);
        if ((rawMax - rawMin) / step > 9) {
            this.increaseMajorUnit();
        }

    }

    /**
     * Moves step one notch up the 1-2-5 sequence while keeping its sign. A leading digit of 1 or 5
     * doubles it (1→2, 5→10); any other digit multiplies by 2.5 (2→5).
     */
    private void increaseMajorUnit() {
        char decimalChar = Convert.toChar(NumberFormatInfo.getCurrentInfo().getDecimalSeparator());
        int index = 0;
        int num = 1;
        boolean positive = !(step < 0);
        step = MathUtil.abs(step);
        if (step > 1) {
            num = IntConverter.toInt(Char.getNumericValue(DoubleUtil.toStringG(step).charAt(index)));
        } else if (step == 0) {
            step = 0;
        }


        // For values below one, the leading digit is the first character that is neither '0' nor
        // the current culture's decimal separator. For example, 0.05 gives 5.
        if (step < 1) {
            String stepString = DoubleUtil.toStringG(step);
            for (int i = 0; i < stepString.length(); i++) {
                char currentDigit = stepString.charAt(i);
                if (currentDigit == '0' || currentDigit == decimalChar) {
                    continue;
                }

                num = IntConverter.toInt(Char.getNumericValue(stepString.charAt(i)));
                break;
            }
        }

        if (num == 1 || num == 5) {
            step = step * 2;
        } else {
            step = (step * 5) / 2;
        }

        if (!positive) {
            step = -step;
        }
    }

    /**
     * Moves step one notch down the 1-2-5 sequence, with sign kept. A leading 1 or 2 halves it
     * (10→5, 2→1); any other digit multiplies by 0.4 (5→2). A zero step returns at once.
     */
    private void decreaseMajorUnit() {
        char decimalChar = Convert.toChar(NumberFormatInfo.getCurrentInfo().getDecimalSeparator());
        int index = 0;
        int num = 1;
        boolean positive = !(step < 0);
        step = MathUtil.abs(step);
        if (step > 1) {
            num = IntConverter.toInt(Char.getNumericValue(DoubleUtil.toStringG(step).charAt(index)));
        } else if (step == 0) {
            step = 0;
            return;
        }


        if (step < 1) {
            String stepString = DoubleUtil.toStringG(step);
            for (int i = 0; i < stepString.length(); i++) {
                char currentDigit = stepString.charAt(i);
                if (currentDigit == '0' || currentDigit == decimalChar) {
                    continue;
                }

                num = IntConverter.toInt(Char.getNumericValue(stepString.charAt(i)));
                break;
            }
        }

        if (num == 1 || num == 2) {
            step = step / 2;
        } else {
            step = (step * 2) / 5;
        }

        if (!positive) {
            step = -step;
        }
    }

    /**
     * Path for a fixed major unit. Only unequal raw bounds with the same sign get adjusted; equal
     * or zero-crossing data go straight to updateScaleMode.
     */
    private void computeRange() {
        if (rawMin != rawMax) {
            if (rawMin >= 0 && rawMax >= 0) {
                adjustPositiveBounds();
            } else if (rawMin < 0 && rawMax < 0) {
                adjustNegativeBounds();
            }
        }

        updateScaleMode();
    }


    /**
     * Takes the step from the axis major unit. If the data sit far below zero, the top of the axis
     * is placed one major unit above the first multiple of the nice step at or below rawMax.
     */
    private void adjustNegativeBounds() {
        double range = rawMin - rawMax;

        step = getAxisData().getAxis().getMajorUnit();

        double[] retStep = new double[1];
        retStep[0] = 0;

        double[] retSpan = new double[]{0};

        AxisTickCalculator.calcNiceUnit(range, retStep, retSpan, getAxisData());

        double dStep = retStep[0];
        double dSpan = retSpan[0];

        if (rawMax / range >= 5) {
            scaleMax = rawMax;
            scaleMin = rawMax + dSpan;
            double dStepAbs = MathUtil.abs(dStep);
            int precision = AxisUtils.getPrecision(dStepAbs);
            double start = 0;
            // Example: rawMax -95, step 10 stops at start -100, so scaleMax becomes -100 plus the
            // major unit.
            while (start > scaleMax) {
                start = MathUtil.round(start, precision);
                start -= dStepAbs;
            }

            if (autoScaleFlag && bubbleAdjusted) {
                scaleMax = start + step;
                bubbleAdjusted = false;
                return;
            }
        } else {
            if (autoScaleFlag && bubbleAdjusted) {
                bubbleAdjusted = false;
            }

            scaleMax = 0;
        }
    }


    /**
     * Adds labels from scaleMin upward. Example: scaleMin 0, scaleMax 45, step 10 gives 0 through
     * 50, because one value past scaleMax is kept.
     */
    private void generateForwardTicks() {
        int precision = AxisUtils.getPrecision(step);
        double dMin = scaleMin;
        while (dMin <= scaleMax || dMin < scaleMax + step) {
            double value = MathUtil.round(dMin, precision);
            // With a fixed maximum the overshooting label is clamped, so 50 becomes 45 in the
            // example above.
            Double tickValue = !(getAxisData().getAxis().isAutomaticMaxValue()) && value > scaleMax ? scaleMax : value;
            addLabel(tickValue);
            dMin = value + step;
        }

        if (getAxisData().getAxis().isAutomaticMaxValue()) {
            // int-minimum sentinel used when no label exists.
            double last = -2147483647 - 1;
            if (labelItems.size() > 0) {
                last = TypeHelper.castTo(labelItems.get_Item(labelItems.size() - 1).getValue(), double.class).doubleValue();
            }

            // Trims an overshooting top. Example: scaleMin 0, rawMax 20, top 50 removes 50 and 40
            // and stops at 30, because 30-20 is no longer above the step.
            if (AxisUtils.subtract(last, rawMax) > step && last != 0.0) {
                while (AxisUtils.subtract(last, rawMax) > step && last != 0.0 && ((rawMax - scaleMin) / (last - scaleMin)) <= 0.9523809523809523) {
                    last -= step;
                    if (((rawMax - scaleMin) / (last - scaleMin)) <= 0.9523809523809523) {
                        this.removeLabel(labelItems.get_Item(labelItems.size() - 1));
                    }
                }
            } else if (((rawMax - scaleMin) / (last - scaleMin)) > 0.9523809523809523 && last != 0.0) {
                // Adds one more label when the data fill more than the 0.95238… share of
                // scaleMin..last. Example: 0..50 with rawMax 48.
                last = MathUtil.round(last + step, precision);
                this.addLabel(last);
            }
        }

        // The ascending list is reversed so the largest label comes first.
        labelItems.reverse();
    }

    /**
     * Adds labels from scaleMax downward using 14-digit Decimal arithmetic. This keeps repeated
     * subtraction of step from building up binary error.
     */
    private void generateDecimalTicks() {
        Decimal dcMin = TypeHelper.toDecimal(scaleMax, 14).copy();
        int precision = AxisUtils.getPrecision(step);
        // Example: scaleMax 0, scaleMin -45, step 10 yields 0 through -50.
        while (Decimal.greaterThanOrEqual(dcMin, TypeHelper.toDecimal(scaleMin, 14)) || Decimal.lessThan(Decimal.subtract(TypeHelper.toDecimal(scaleMin, 14), dcMin), TypeHelper.toDecimal(step, 14))) {
            double dMin = TypeHelper.toDouble(dcMin, 15);
            dMin = MathUtil.round(dMin, precision);
            // With a fixed minimum, a label below scaleMin is clamped to it.
            dMin = !(getAxisData().getAxis().isAutomaticMinValue()) && dMin < scaleMin ? scaleMin : dMin;
            addLabel(dMin);
            Decimal.subtract(dcMin, TypeHelper.toDecimal(step, 14)).copyTo(dcMin);
        }

        if (getAxisData().getAxis().isAutomaticMinValue()) {
            double last = 2147483647;
            if (labelItems.size() > 0) {
                last = TypeHelper.castTo(labelItems.get_Item(labelItems.size() - 1).getValue(), double.class).doubleValue();
            }

            // The lowest label is dropped when rawMin lies over a step above it and the ratio with
            // one step added back is at or below the threshold.
            if (rawMin - last > step && last != 0.0) {
                if (((rawMin - scaleMax) / (last + step - scaleMax)) <= 0.9523809523809523) {
                    this.removeLabel(labelItems.get_Item(labelItems.size() - 1));
                }
            } else if (((rawMin - scaleMax) / (last - scaleMax)) > 0.9523809523809523 && last != 0.0) {
                // dcMin is reused as the holder for the extra label, so a Decimal value enters
                // labelItems here.
                TypeHelper.toDecimal(MathUtil.round(last - step, precision), 14).copyTo(dcMin);
                this.addLabel(dcMin.copy());
            }
        }

        // Converts every label value to double, because getTickValues and padBubbleAutoValues cast
        // values to double.
        for (int i = 0; i < labelItems.size(); i++) {
            labelItems.get_Item(i).setValue(Convert.toDouble(labelItems.get_Item(i).getValue()));
        }
    }

    /**
     * Like adjustNegativeBounds, but for positive data. Unlike the other range methods, the range
     * comes from the current scaleMax and scaleMin.
     */
    private void adjustPositiveBounds() {
        double range = scaleMax - scaleMin;
        step = getAxisData().getAxis().getMajorUnit();
        double[] retStep = new double[1];
        retStep[0] = 0;
        double[] retSpan = new double[]{0};

        AxisTickCalculator.calcNiceUnit(range, retStep, retSpan, getAxisData());

        double dStep = retStep[0];
        double dSpan = retSpan[0];
        if (rawMin / range >= 5) {
            scaleMin = rawMin;
            scaleMax = rawMin + dSpan;
            double dStepAbs = MathUtil.abs(dStep);
            int d = AxisUtils.getPrecision(dStepAbs);
            double start = 0;
            // Example: rawMin 95, step 10 stops at start 100, so scaleMin becomes 100 minus the
            // major unit.
            while (start < scaleMin) {
                start = MathUtil.round(start, d);
                start += dStepAbs;
            }

            if (autoScaleFlag && bubbleAdjusted) {
                scaleMin = start - step;
                autoScaleFlag = false;
                return;
            }
        } else {
            if (autoScaleFlag && bubbleAdjusted) {
                autoScaleFlag = false;
            }

            scaleMin = 0;
        }
    }

    /**
     * In this method, local max holds rawMin or the effective minimum and local min holds rawMax
     * or the effective maximum. Each gets its own nice unit, and the smaller step is kept.
     */
    private void calculateScale() {
        double max = getAxisData().getAxis().isAutomaticMinValue() ? rawMin : getEffectiveMin();
        double min = getAxisData().getAxis().isAutomaticMaxValue() ? rawMax : getEffectiveMax();
        double[] retStep = new double[]{0};
        double[] retSpan = new double[]{0};

        AxisTickCalculator.calcNiceUnit(max, retStep, retSpan, getAxisData());
        double maxStep = retStep[0];
        double maxSpan = retSpan[0];
        double[] retMinStep = new double[]{0};
        double[] retMinSpan = new double[]{0};

        AxisTickCalculator.calcNiceUnit(min, retMinStep, retMinSpan, getAxisData());
        double minStep = retMinStep[0];
        double minSpan = retMinSpan[0];
        double d = MathUtil.min(maxStep, minStep);
        this.step = MathUtil.abs(d);
        this.scaleMin = MathUtil.max(max, maxSpan);
        this.scaleMax = MathUtil.min(min, minSpan);
        // A value of exactly zero in max with a positive min matches no branch, and neither do
        // equal values. In those cases only the initial bounds and step apply.
        if (max != min) {
            if (max > 0 && min > 0) {
                this.computePositiveRange();


            } else if (max < 0 && min < 0) {

                this.computeNegativeRange();


            } else if (max < 0 && min >= 0) {

                this.computeCrossingRange();

            }
        }

        // updateScaleMode must come before adjustAutoBounds, which branches on the labelStep it
        // sets.
        this.updateScaleMode();
        this.adjustAutoBounds();
    }

    /**
     * Builds labels for data that span zero, with zero itself as a label.
     */
    private void generateBidirectionalTicks() {
        int precision = AxisUtils.getPrecision(step);
        double negativeTick = 0.0;
        double positiveTick = 0.0;

        // ticks from zero up to the maximum
        while (positiveTick <= scaleMax || AxisUtils.subtract(positiveTick, scaleMax) < step) {
            double value = MathUtil.round(positiveTick, precision);
            Double tickValue = !(getAxisData().getAxis().isAutomaticMaxValue()) && value > scaleMax ? scaleMax : value;
            addLabel(tickValue);
            positiveTick = value + step;
        }

        if (getAxisData().getAxis().isAutomaticMaxValue()) {
            double last = -2147483647 - 1;
            if (labelItems.size() > 0) {
                last = TypeHelper.castTo(labelItems.get_Item(labelItems.size() - 1).getValue(), double.class).doubleValue();
            }

            // Top-end trim or extension, measured against rawMax-rawMin. Example: rawMin -20,
            // rawMax 48, top 50 gives 68/70 ≈ 0.971, so 60 is added.
            if (last - rawMax > step) {
                if (((rawMax - rawMin) / (last - step - rawMin)) <= 0.9523809523809523) {
                    this.removeLabel(labelItems.get_Item(labelItems.size() - 1));
                }
            } else if (((rawMax - rawMin) / (last - rawMin)) > 0.9523809523809523) {
                this.addLabel(MathUtil.round(last + step, precision));
            }
        }

        // Reversing puts the positive labels largest first. Negatives appended after them keep the
        // whole list descending.
        labelItems.reverse();

        // ticks from zero down to the minimum
        while (negativeTick - step >= scaleMin || AxisUtils.subtract(scaleMin, negativeTick - step) < step) {
            // Example: scaleMin -20, step 10 adds -10 and -20 and stops before -30.
            negativeTick = MathUtil.round(negativeTick - step, precision);
            Double tickValue = !(getAxisData().getAxis().isAutomaticMinValue()) && negativeTick < scaleMin ? scaleMin : negativeTick;
            addLabel(tickValue);
        }

        if (getAxisData().getAxis().isAutomaticMinValue()) {
            double last = 2147483647;
            if (labelItems.size() > 0) {
                last = TypeHelper.castTo(labelItems.get_Item(labelItems.size() - 1).getValue(), double.class).doubleValue();
            }

            // Bottom-end trim or extension. It mirrors the top-end rule with rawMin and rawMax
            // swapped.
            if (rawMin - last > step) {
                if (((rawMin - rawMax) / (last + step - rawMax)) <= 0.9523809523809523) {
                    this.removeLabel(labelItems.get_Item(labelItems.size() - 1));
                }
            } else if (((rawMin - rawMax) / (last - rawMax)) > 0.9523809523809523) {
                this.addLabel(MathUtil.round(last - step, precision));
            }
        }
    }


    /**
     * Reads labelItems from the end, so the descending storage comes out ascending. Hidden labels
     * are skipped and each value passes through convertValue.
     */
    @Override
    public List<Float> getTickValues() {
        List<Float> ticks = new List<Float>();
        for (int i = labelItems.size() - 1; i >= 0; i--) {
            if (!labelItems.get_Item(i).isVisible2()) {
                continue;
            }
            double val = TypeHelper.castTo(labelItems.get_Item(i).getValue(), double.class).doubleValue();
            val = convertValue(val);
            ticks.addItem((float) val);
        }
        return ticks;
    }

    /**
     * Builds minor grid positions along the layout length, from the far end down unless the plot
     * order is reversed.
     */
    @Override
    public List<Float> getGridValues() {
        List<Float> values = new List<Float>();
        float realLength = usesCategoryLayout() ? getCategoryLayoutLength() : getValueLayoutLength();
        // Converts the minor unit into layout units. Example: minor unit 5, span 50, length 200
        // gives 20.
        float step = (float) (getAxisData().getMinorUnit() / (getScaleMax() - getScaleMin()) * realLength);

        float curPosition;
        // A zero step would never leave the loop below, so it is rejected.
        if (step == 0.0F) {
            throw new PptxException("MinorTickMarkElement step can't be equal 0");
        }

        if (!getAxisData().getAxis().isPlotOrderReversed()) {
            step = -step;
            curPosition = realLength;
        } else {
            curPosition = 0.0F;
        }

        // The do-while always records the starting position, even when the first stride leaves the
        // 0..realLength range.
        do {
            values.addItem(curPosition);
            curPosition += step;
        } while (curPosition >= 0 && curPosition <= realLength);
        return values;
    }

    /**
     * Rebuilds labelItems from scratch. A labelStep outside 0 to 2 produces no generated ticks.
     */
    @Override
    protected void prepareSeries() {
        labelItems.clear();
        this.prepareLabels();
        switch (this.labelStep) {
            case 2:
                this.generateBidirectionalTicks();
                break;
            case 1:
                this.generateForwardTicks();
                break;
            case 0:
                this.generateDecimalTicks();
        }

        // For percent-stacked series, the first label is the largest one and is removed when it
        // exceeds scaleMax.
        if (ChartTypeCharacterizer.isPercentStackedType(getAxisData().getChartContext().getFirstSeries().getType())
                || ChartTypeCharacterizer.isPercentStackedType(seriesList.get_Item(0).getSeries().getType())) {
            if (TypeHelper.castTo(labelItems.get_Item(0).getValue(), double.class).doubleValue() > scaleMax) {
                this.removeLabel(labelItems.get_Item(0));
            }
        }
    }


    @Override
    public float getLength() {
        double sc = getScale();
        return (float) convertValue(sc);
    }

    /**
     * The flags must be set before calculateScale or computeRange, which read and may clear them.
     */
    @Override
    protected void updateLayout() {
        autoScaleFlag = getAxisData().getAxis().isAutomaticMinValue();
        bubbleAdjusted = getAxisData().getAxis().isAutomaticMaxValue();
        if (getAxisData().isAutoMajorUnit()) {
            calculateScale();
        } else {
            computeRange();
        }

        // A user-set minor unit larger than the computed step raises the step to it.
        if (!getAxisData().isAutoMinorUnit() && step < getAxisData().getMinorUnit()) {
            step = getAxisData().getMinorUnit();
        }

        // A fixed major unit overrides every step computed above.
        if (!getAxisData().getAxis().isAutomaticMajorUnit()) {
            step = getAxisData().getAxis().getMajorUnit();
        }

        // limit the number of steps on the axis
        while ((scaleMax - scaleMin) / step > 1000) {
            // Example: span 5000, step 1 doubles through 2 and 4 to 8, giving 625 steps.
            step *= 2;
        }
    }


    /**
     * Returns the crossing value clamped into scaleMin..scaleMax. Example: 0..50 returns 50 for
     * crossAt 70, 0 for -10 and 20 for 20.
     */
    @Override
    public double getScale() {
        double max = scaleMax;
        double min = scaleMin;
        double crossPoint = getAxisData().getAxis().getCrossAt();
        // Cross type 1 places the crossing at scaleMax.
        if (getAxisData().getAxis().getCrossType() == 1) {
            crossPoint = max;
        }

        double maxScale = max;
        if (!(crossPoint > maxScale)) {
            maxScale = crossPoint;
        }


        double minScale = (min > maxScale) ? min : maxScale;

        // For series types 78 and 79 the result is always scaleMin.
        if (seriesList.get_Item(0).getSeries().getType() == 78 || seriesList.get_Item(0).getSeries().getType() == 79) {
            minScale = min;
        }

        return minScale;
    }

    // hides labels whose distance to a neighbour differs from the major step
    protected final void padBubbleAutoValues() {
        // Labels from index 2 on are compared with the previous one, while indexes 0 and 1 are
        // compared with the next. A single label is never hidden.
        for (int i = 0; i < labelItems.size(); i++) {
            if (i - 1 > 0) {
                double dif = MathUtil.abs(AxisUtils.subtract(step, MathUtil.abs(AxisUtils.subtract(TypeHelper.castTo(labelItems.get_Item(i).getValue(), double.class).doubleValue(), TypeHelper.castTo(labelItems.get_Item(i - 1).getValue(), double.class).doubleValue()))));
                // Tolerance is relative to step. Example: labels 50, 40, 30, 25 with step 10 hide
                // 25, because |10-5|/10 = 0.5.
                if (!(dif / step > .000001)) {
                    continue;
                }
            } else {
                if (i + 1 >= labelItems.size()) {
                    continue;
                }
                double dif = MathUtil.abs(AxisUtils.subtract(step, MathUtil.abs(AxisUtils.subtract(TypeHelper.castTo(labelItems.get_Item(i).getValue(), double.class).doubleValue(), TypeHelper.castTo(labelItems.get_Item(i + 1).getValue(), double.class).doubleValue()))));
                if (!(dif / step > .000001)) {
                    continue;
                }
            }

            labelItems.get_Item(i).setVisible(false);
        }
    }
}
