/*
 * Grows the first rectangle of an array so that it reaches a given coordinate. clampToLeft does
 * this horizontally, clampToRight does it vertically, and clampToBounds applies both from a Span's
 * left and top. Instances hold no fields, so copies carry no data and equality depends only on the
 * type.
 */
package com.aspose.slides;

import com.aspose.slides.internal.geometry.GeometryMath;
import com.aspose.slides.internal.geometry.Span;
import com.aspose.slides.internal.runtime.CloneableBase;
import com.aspose.slides.ms.System.TypeExtensions;

public class ClampHelper extends CloneableBase {
    public static void clampToLeft(GeometryMath[] strips, float left) {
        if (left < strips[0].getX()) {
            // Width is set before X because getRight reads the current X and width. For example,
            // x=10, width=5 and left=4 give width 15-4=11 and x=4, so the right edge stays at 15.
            strips[0].setWidth(strips[0].getRight() - left);
            strips[0].setX(left);
        } else if (left > strips[0].getRight()) {
            // A coordinate past the right edge keeps X and stretches the width: x=10, width=5,
            // left=20 gives width 10. A coordinate inside the strip changes nothing.
            strips[0].setWidth(left - strips[0].getX());
        }
    }

    public static void clampToBounds(GeometryMath[] strips, Span bounds) {
        clampToLeft(strips, bounds.getLeft());
        clampToRight(strips, bounds.getTop());
    }

    public static void clampToRight(GeometryMath[] strips, float right) {
        // Vertical counterpart of clampToLeft: height is set before Y because getBottom reads
        // both. Only strips[0] is ever touched.
        if (right < strips[0].getY()) {
            strips[0].setHeight(strips[0].getBottom() - right);
            strips[0].setY(right);
        } else if (right > strips[0].getBottom()) {
            strips[0].setHeight(right - strips[0].getY());
        }
    }

    private boolean isCompatible(ClampHelper other) {
        // Always true, so any two ClampHelper instances compare equal through equals.
        return true;
    }

    @Override
    public Object Clone() {
        return copy();
    }

    @Override
    public void CloneTo(Object target) {
        copyTo((ClampHelper)target);
    }

    @Override
    public Object clone() {
        return copy();
    }

    public ClampHelper copy() {
        ClampHelper copy = new ClampHelper();
        copyTo(copy);
        return copy;
    }

    public void copyTo(ClampHelper target) {
    }

    @Override
    public boolean equals(Object anObject) {
        if (TypeExtensions.referenceEquals(null, anObject)) return false;
        if (TypeExtensions.referenceEquals(this, anObject)) return true;
        if (!(anObject instanceof ClampHelper)) return false;
        return isCompatible((ClampHelper) anObject);
    }
}
