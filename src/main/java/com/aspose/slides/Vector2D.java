package com.aspose.slides;

import com.aspose.slides.ms.System.MathUtil;

/**
 * A displacement in the plane, used by the diagram layout; a value type like PointD.
 */
public class Vector2D extends com.aspose.slides.internal.runtime.Struct {
    private double x;
    private double y;

    public Vector2D() {
    }

    public Vector2D(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public final double getX() {
        return x;
    }

    public final double getY() {
        return y;
    }

    public final double length() {
        return MathUtil.sqrt(x * x + y * y);
    }

    public final double dot(Vector2D v) {
        return x * v.x + y * v.y;
    }

    public final Vector2D negate() {
        return new Vector2D(-x, -y);
    }

    /**
     * The unit vector of the same direction; the zero vector stays zero.
     */
    public final Vector2D normalize() {
        double len = length();
        return len == 0 ? new Vector2D() : new Vector2D(x / len, y / len);
    }

    /**
     * The vector turned a quarter turn, (x, y) to (-y, x).
     */
    public final Vector2D perpendicular() {
        return new Vector2D(-y, x);
    }

    public static Vector2D multiply(Vector2D v, double factor) {
        return new Vector2D(v.x * factor, v.y * factor);
    }

    /**
     * The sum of the two vectors.
     */
    public static Vector2D of(Vector2D a, Vector2D b) {
        return new Vector2D(a.x + b.x, a.y + b.y);
    }

    public void copyTo(Vector2D target) {
        target.x = x;
        target.y = y;
    }

    public Vector2D copy() {
        Vector2D v = new Vector2D();
        copyTo(v);
        return v;
    }

    @Override
    public void CloneTo(Object target) {
        copyTo((Vector2D) target);
    }

    @Override
    public Object Clone() {
        return copy();
    }
}
