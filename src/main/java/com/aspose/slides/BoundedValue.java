/*
 * Keeps a double value between optional lower and upper limits, with NaN marking an unset limit or
 * value. The limit setters accept only values strictly inside the current effective range, so
 * limits can only tighten. When the current value falls outside a new limit, the limit setter
 * pulls it back to that limit.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.DoubleUtil;
import com.aspose.slides.ms.System.MathUtil;

public class BoundedValue {
    private final LayoutNode owner;
    private final int shapeType;
    private double lowerLimit = Double.NaN;
    private double currentValue = Double.NaN;
    private double upperLimit = Double.NaN;

    public BoundedValue(LayoutNode owner, int type, double maximumValue, double initialValue) {
        this.owner = owner;
        this.shapeType = type;
        upperLimit = maximumValue;
        currentValue = initialValue;
    }

    /**
     * An unset upper limit acts as Double.MAX_VALUE and an unset lower one as -Double.MAX_VALUE,
     * so comparisons never meet NaN.
     */
    private double getEffectiveUpper() {
        if ( !DoubleUtil.isNaN(upperLimit)) {
            return upperLimit;
        }

        return Double.MAX_VALUE;
    }

    private double getEffectiveLower() {
        if ( !DoubleUtil.isNaN(lowerLimit)) {
            return lowerLimit;
        }

        return - Double.MAX_VALUE;
    }

    public final LayoutNode getOwner() {
        return owner;
    }

    public final void setLowerLimit(double value) {
        if ((getEffectiveLower() < value) && (value < getEffectiveUpper())) {
            lowerLimit = value;
            // A NaN or lower current value is raised to the new limit; for example, lower 3 with
            // current 1 gives 3.
            if (DoubleUtil.isNaN(currentValue) || (currentValue < value))
                setCurrentValue(value);
        }
    }

    public final double getCurrentValue() {
        return currentValue;
    }

    /**
     * Values outside the limits are dropped silently and the current value stays unchanged.
     */
    public final void setCurrentValue(double value) {
        if (getEffectiveLower() <= value) {
            // For these shape types only the magnitude is bounded above
            if (SmartArtMath.isGroupOneCode(shapeType) || (shapeType == 63) || (shapeType == 17)) {
                // For example, with upper 10, type 17 rejects -15 because its magnitude exceeds
                // 10, while other types accept it.
                if (!(MathUtil.abs(value) <= MathUtil.abs(getEffectiveUpper())))
                {
                    return;
                }
            } else
            {
                if (!(value <= getEffectiveUpper()))
                {
                    return;
                }
            }
            currentValue = value;
        }
    }

    public final int getShapeType() {
        return shapeType;
    }

    public final void setUpperLimit(double value) {
        if ((getEffectiveLower() < value) && (value < getEffectiveUpper())) {
            upperLimit = value;
            // This check compares magnitudes for every type, so upper 5 turns current -8 into 5.
            if (DoubleUtil.isNaN(currentValue) || (MathUtil.abs(currentValue) > MathUtil.abs(value)))
                setCurrentValue(value);
        }
    }
}
