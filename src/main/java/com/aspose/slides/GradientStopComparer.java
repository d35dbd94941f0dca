/*
 * Equality and hashing for a single gradient stop, based on its position and color. The color part
 * is delegated to ColorFormatComparer.
 */
package com.aspose.slides;

import com.aspose.slides.internal.markup.ExceptionHandler;
import com.aspose.slides.ms.System.SingleUtil;

/**
 * <p>A comparer for gradient stop</p>
 */
public class GradientStopComparer extends EqualityComparerBase<IGradientStop, GradientStopComparer> {
    /**
     * <p>Comparer instance</p>
     */
    public static final GradientStopComparer instance = new GradientStopComparer();

    /**
     * <p>The constructor</p>
     */
    GradientStopComparer() {
    }

    /**
     * <p>Gets the hash code of object</p>
     */
    @Override
    protected int getHashCode(IGradientStop iGradientStop) {
        int hashCode = 17;
        // Uses the same seed 17 and multiplier as the collection comparer, first folding in the
        // position hash and then the color hash; overflow wraps.
        hashCode = 486187739 * hashCode + SingleUtil.getHashCode(
                iGradientStop.getPosition());
        hashCode = 486187739 * hashCode + ColorFormatComparer.INSTANCE.hashOf(
                iGradientStop.getColor());
        return hashCode;
    }

    /**
     * <p>Whether two object is equal</p>
     */
    @Override
    protected boolean isEqual(IGradientStop iGradientStop,
                              IGradientStop iGradientStop1) {
        // Positions are compared through ExceptionHandler.isEqualFloat rather than ==, and colors
        // through ColorFormatComparer. Both must match.
        return ExceptionHandler.isEqualFloat(iGradientStop.getPosition(),
                iGradientStop1.getPosition())
                && ColorFormatComparer.INSTANCE.equals(iGradientStop.getColor(),
                iGradientStop1.getColor());
    }
}
