/*
 * Integer 2D point value type with subtraction, Euclidean length and copy operations; subtraction
 * and duplicate return new instances, while copyTo writes into an existing one.
 */
package com.aspose.slides.internal.geometry;

import com.aspose.slides.internal.runtime.Struct;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.ObjectHelper;

public class Point2 extends Struct {
    private int x;

    private int y;

    public Point2() {
    }

    public Point2(int x, int y) {
        this.setX(x);
        this.setY(y);
    }

    public static Point2 subtract(Point2 a, Point2 b) {
        return op_Subtraction(a, b);
    }

    public static Point2 op_Subtraction(Point2 op1, Point2 op2) {
        return new Point2(op1.getX() - op2.getX(), op1.getY() - op2.getY());
    }

    private boolean isEqualTo(Point2 other) {
        return true;
    }

    public final int getX() {
        return x;
    }

    public final void setX(int value) {
        x = value;
    }

    public void copyTo(Point2 dest) {
        dest.setX(this.getX());
        dest.setY(this.getY());
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectHelper.referenceEquals(null, obj)) return false;
        if (ObjectHelper.referenceEquals(this, obj)) return true;
        if (!(obj instanceof Point2)) return false;
        return isEqualTo((Point2) obj);
    }

    public final float getLength() {
        // Squares and their sum use int arithmetic before the square root, so the result is exact
        // only while x*x + y*y fits in an int; (3,4) gives 5.
        return (float) MathUtil.sqrt((this.getX() * this.getX()) + (this.getY() * this.getY()));
    }

    public final int getY() {
        return y;
    }

    public final void setY(int value) {
        y = value;
    }

    public Point2 duplicate() {
        Point2 dest = new Point2();
        copyTo(dest);
        return dest;
    }

    /**
     * Both clone forms return a new Point2 through duplicate.
     */
    @Override
    public Object Clone() {
        return duplicate();
    }

    @Override
    public void CloneTo(Object target) {
        // Throws ClassCastException when target is not a Point2.
        copyTo((Point2) target);
    }

    @Override
    public Object clone() {
        return duplicate();
    }
}
