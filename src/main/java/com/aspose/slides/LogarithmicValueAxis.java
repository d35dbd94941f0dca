/*
 * Lays out a value axis on a logarithmic scale. updateLayout sets scaleMin, scaleMax and step in
 * log units, and prepareSeries reads those fields to build one label per step, converted back from
 * log scale. getTickValues and getGridValues map label values, and the minor values between powers
 * of the log base, onto pixel offsets along the plot width or height. getScale picks the log-scale
 * point where the crossing axis meets this one.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.MathUtil;

public abstract class LogarithmicValueAxis extends ValueAxisBase
{
    LogarithmicValueAxis(AxisRenderer axisRenderer) {
        super(axisRenderer);
    }

    /**
     * Rounds toward negative infinity by flooring the magnitude, so 2.7 gives 2, -1.5 gives -2,
     * and an exact -2 stays -2.
     */
    private double floorLogValue(double value) {
        final boolean isPositive = value >= 0;
        final double absValue = MathUtil.abs(value);
        final double valueFloor = RoundingUtil.floor(absValue);
        return isPositive ? valueFloor : -(valueFloor == absValue ? valueFloor : valueFloor + 1);
    }

    /**
     * Rounds toward positive infinity, so 1.2 gives 2 and an exact 3 stays 3, while a negative
     * value keeps its floored magnitude, so -1.5 gives -1.
     */
    private double ceilLogValue(double value) {
        final boolean isPositive = value >= 0;
        final double absValue = MathUtil.abs(value);
        final double valueFloor = RoundingUtil.floor(absValue);
        return isPositive ? valueFloor == absValue ? valueFloor : valueFloor + 1 : -(valueFloor);
    }

    /**
     * True as soon as any series on this axis is a bubble type; the finally block disposes the
     * enumerator on that early return as well.
     */
    private boolean padBubbleAutoValues() {
        List.Enumerator<SeriesRenderer> enumerator = seriesList.iterator();
        try {
            while (enumerator.hasNext()) {
                if (ChartTypeCharacterizer.isBubbleType(enumerator.next().getSeries().getType())) {
                    return true;
                }
            }
        } finally {
            if (TypeHelper.canCast(enumerator, IDisposable.class)) {
                enumerator.dispose();
            }
        }
        return false;
    }

    /**
     * Returns the offsets of the ticks along the axis.
     *
     * @return Offsets of the ticks along the axis.
     */
    @Override
    public List<Float> getTickValues() {
        List<Float> result = new List<Float>();
        // min is read from the scale maximum and max from the scale minimum, so (min - num) / (min
        // - max) is 0 at the top of the scale and 1 at its bottom.
        final double min = getAxisData().toLogScale(getScaleMax());
        final double max = getAxisData().toLogScale(getScaleMin());
        float length = usesCategoryLayout() ? getPlotWidth() : getPlotHeight();
        for (int i = 0; i < labelItems.size(); ++i) {
            if (labelItems.get_Item(i).isVisible2()) {
                final double num = getAxisData().toLogScale(
                        TypeHelper.castTo(labelItems.get_Item(i).getSourceData(), double.class).doubleValue());
                // The offset counts from the far end when reversal and category layout agree (both
                // on or both off), otherwise from the near end; with length 200 and fraction 0.25
                // that gives 150 or 50.
                result.addItem(
                        !getAxisData().getAxis().isPlotOrderReversed() && !usesCategoryLayout()
                                || getAxisData().getAxis().isPlotOrderReversed() && usesCategoryLayout()
                                ? length - (float) ((min - num) / (min - max) * length)
                                : (float) ((min - num) / (min - max) * length)
                );
            }
        }
        return result;
    }

    /**
     * Returns an array of grid offset values.
     *
     * @return The array of grid offset values.
     */
    @Override
    public List<Float> getGridValues() {
        List<Float> result = new List<Float>();
        final double min = getAxisData().toLogScale(getScaleMax());
        final double max = getAxisData().toLogScale(getScaleMin());
        float length = usesCategoryLayout() ? getPlotWidth() : getPlotHeight();
        // Each pass covers one power of the base, with minor lines at 2, 3 and further multiples
        // of step. With base 10, scale 1 to 100, lines fall at 2 to 9, then at 20 to 90, and the
        // loop ends once i reaches 200.
        for (double i = 2 * getScaleMin(), step = getScaleMin(); i < getScaleMax(); step *= getAxisData().getAxis().getLogBase(), i = 2 * step) {
            // Stops before the next power of the base, where the next outer pass restarts at twice
            // the new step, and never passes the scale maximum.
            while (i < getAxisData().getAxis().getLogBase() * step && i < getScaleMax()) {
                final double j = getAxisData().toLogScale(i);
                result.addItem(
                        !getAxisData().getAxis().isPlotOrderReversed() && !usesCategoryLayout()
                                || getAxisData().getAxis().isPlotOrderReversed() && usesCategoryLayout()
                                ? length - (float) ((min - j) / (min - max) * length)
                                : (float) ((min - j) / (min - max) * length)
                );
                i += step;
            }
        }
        return result;
    }

    @Override
    protected void prepareSeries() {
        labelItems.clear();
        resetCachedLayout();
        // i lives outside the loop so that its final value can be compared with scaleMax below.
        double i = scaleMin;
        for (; i < scaleMax; i += step) {
            addLabel(getAxisData().fromLogScale(i));
        }
        addLabel(MathUtil.round(getAxisData().fromLogScale(scaleMax), 10));
        // The loop overshot the maximum, so the final label falls off the step grid and is hidden.
        // With scaleMin 0, scaleMax 2.5 and step 1, labels sit at 0, 1, 2 and 2.5, and i ends at
        // 3, which hides the 2.5 label; with scaleMax 2, i ends at 2 and the label stays visible.
        if (MathUtil.round(i, 4) > MathUtil.round(scaleMax, 4)) {
            labelItems.get_Item(labelItems.size() - 1).setVisible(false);
        }
    }

    @Override
    public float getLength() {
        return usesCategoryLayout() ? getPlotWidth() : getPlotHeight();
    }

    @Override
    protected void updateLayout() {
        autoScaleFlag = getAxisData().getAxis().isAutomaticMinValue();
        bubbleAdjusted = getAxisData().getAxis().isAutomaticMaxValue();
        labelStep = 1;
        step = 1.0;
        if (!getAxisData().getAxis().isAutomaticMajorUnit()) {
            // A manual major unit goes through toLogScale and is capped at 1.0, so one step never
            // spans more than one log unit.
            step = MathUtil.min(getAxisData().toLogScale(getAxisData().getAxis().getMajorUnit()), 1.0);
        }
        // The range is widened to whole log units first; a manual bound below then replaces only
        // its own side.
        scaleMin = floorLogValue(scaleMin);
        scaleMax = ceilLogValue(scaleMax);
        // A single manual bound is rounded to 10 decimals after conversion, while two manual
        // bounds are used exactly as converted.
        if (getAxisData().getAxis().isAutomaticMaxValue() && getAxisData().getAxis().isAutomaticMinValue()) {
            labelStep = 1;
        } else if (!getAxisData().getAxis().isAutomaticMaxValue() && getAxisData().getAxis().isAutomaticMinValue()) {
            labelStep = 1;
            scaleMax = MathUtil.round(getAxisData().toLogScale(getAxisData().getAxis().getMaxValue()), 10);
        } else if (getAxisData().getAxis().isAutomaticMaxValue() && !getAxisData().getAxis().isAutomaticMinValue()) {
            labelStep = 1;
            scaleMin = MathUtil.round(getAxisData().toLogScale(getAxisData().getAxis().getMinValue()), 10);
        } else {
            scaleMin = getAxisData().toLogScale(getAxisData().getAxis().getMinValue());
            scaleMax = getAxisData().toLogScale(getAxisData().getAxis().getMaxValue());
        }
        // doubles the step until the range holds no more than 1000 steps
        for (; (scaleMax - scaleMin) / step > 1000.0; step *= 2.0) {
        }
    }

    @Override
    public double getScale() {
        double d;
        // A crossing value of 0 cannot be placed on a log axis, so while scaleMin lies between 0
        // and 1 the cross point falls back to 1.0.
        if (getAxisData().getAxis().getCrossAt() == 0.0F && scaleMin > 0.0 && scaleMin < 1.0) {
            d = getAxisData().toLogScale(1.0);
        } else {
            d = getAxisData().toLogScale(getAxisData().getAxis().getCrossAt());
        }
        double end = getAxisData().toLogScale(scaleMax);
        double lend = getAxisData().toLogScale(scaleMin);
        // Cross type 1 puts the crossing at the scale end; the clamps below then keep any other
        // value within the scale ends.
        if (getAxisData().getAxis().getCrossType() == 1) {
            d = end;
        }
        if (d > end) {
            d = end;
        }
        if (d < lend) {
            d = lend;
        }
        // With cross type 0 and any bubble series present, the crossing is forced to the scale end
        // after clamping.
        if (getAxisData().getAxis().getCrossType() == 0 && padBubbleAutoValues()) {
            d = end;
        }
        return d;
    }
}
