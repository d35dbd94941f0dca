/*
 * Holds a two-dimensional point in double precision whose fields are set only by the constructors
 * or by copyTo, and converts it to and from the float-based Span type. copy, Clone and clone each
 * build a new point through copyTo.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.ObjectExt;
import com.aspose.slides.ms.System.StringExtensions;

public class PointD extends com.aspose.slides.internal.runtime.Struct {
    private double x;
    private double y;

    public PointD() {
    }

    public PointD(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public final double getX() {
        return x;
    }

    public final double getY() {
        return y;
    }

    /**
     * Overwrites both coordinates of the given target with this point's; the parameter named y is
     * the target point, not a coordinate.
     */
    public void copyTo(PointD y) {
        y.x = this.x;
        y.y = this.y;
    }

    @Override
    public void CloneTo(Object y) {
        copyTo((PointD)y);
    }

    @Override
    public Object Clone() {
        return copy();
    }

    public PointD copy() {
        PointD y = new PointD();
        copyTo(y);

        return y;
    }

    public static PointD fromPointF(com.aspose.slides.internal.drawing.Span value) {
        return new PointD(value.getX(), value.getY());
    }

    /**
     * Narrows each coordinate to float, so digits beyond float precision are lost and a round trip
     * through fromPointF may not give back an equal point.
     */
    public static com.aspose.slides.internal.drawing.Span toPointF(PointD value) {
        return new com.aspose.slides.internal.drawing.Span((float)value.x, (float)value.y);
    }

    public static Vector2D subtract(PointD a, PointD b) {
        return new Vector2D(a.getX() - b.getX(), a.getY() - b.getY());
    }

    /**
     * Compares with exact ==, so a NaN coordinate never matches and 0.0 matches -0.0.
     */
    private boolean equalsPoint(PointD y) {
        return y.x == this.x && y.y == this.y;
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectExt.referenceEquals(null, obj))
            return false;
        if (ObjectExt.referenceEquals(this, obj))
            return true;
        if (!(obj instanceof PointD))
            return false;

        return equalsPoint((PointD)obj);
    }

    @Override
    public Object clone() {
        return copy();
    }

    @Override
    public String toString() {
        return StringExtensions.format("X = {0:0.#} Y = {1:0.#}", x, y);
    }
}
