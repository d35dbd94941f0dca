/*
 * Float 2D vector value type used for points and directions. Arithmetic helpers return new vectors
 * and leave their operands unchanged; copyTo writes into an existing vector and duplicate makes a
 * new one. The lower-case statics and copy/cloneTo forward to the operator-named methods.
 */
package com.aspose.slides.internal.geometry;

import com.aspose.slides.internal.drawing.Span;
import com.aspose.slides.internal.runtime.Struct;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.ObjectHelper;

public class Vector2 extends Struct {
    private float x;

    private float y;

    public Vector2() {
    }

    public Vector2(float xy) {
        this.setX(xy);
        this.setY(xy);
    }

    public Vector2(float x, float y) {
        this.setX(x);
        this.setY(y);
    }

    /**
     * Takes the span's x and y as the vector's components.
     */
    public Vector2(Span pointF) {
        this.setX(pointF.getX());
        this.setY(pointF.getY());
    }

    public static Vector2 op_Multiply(Vector2 op, float op3) {
        return new Vector2(op.getX() * op3, op.getY() * op3);
    }

    public static Vector2 op_Addition(Vector2 op1, Vector2 op2) {
        return new Vector2(op1.getX() + op2.getX(), op1.getY() + op2.getY());
    }

    public static float Dot(Vector2 a, Vector2 b) {
        return (a.getX() * b.getX()) + (a.getY() * b.getY());
    }

    /**
     * A zero divisor follows float rules, giving infinite or NaN components rather than throwing.
     */
    public static Vector2 op_Division(Vector2 op, float op3) {
        return new Vector2(op.getX() / op3, op.getY() / op3);
    }

    public static Vector2 op_Subtraction(Vector2 op1, Vector2 op2) {
        return new Vector2(op1.getX() - op2.getX(), op1.getY() - op2.getY());
    }

    private boolean isEqualTo(Vector2 other) {
        // Compares components exactly with ==, so NaN components never match and 0.0 equals -0.0.
        return x == other.x && y == other.y;
    }

    public static Vector2 add(Vector2 a, Vector2 b) {
        return op_Addition(a, b);
    }

    public static Vector2 subtract(Vector2 a, Vector2 b) {
        return op_Subtraction(a, b);
    }

    public static Vector2 multiply(Vector2 v, float factor) {
        return op_Multiply(v, factor);
    }

    public static float dot(Vector2 a, Vector2 b) {
        return Dot(a, b);
    }

    public Vector2 copy() {
        return duplicate();
    }

    public void cloneTo(Vector2 dest) {
        copyTo(dest);
    }

    public final float getX() {
        return x;
    }

    public final void setX(float value) {
        x = value;
    }

    public void copyTo(Vector2 dest) {
        dest.setX(this.getX());
        dest.setY(this.getY());
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectHelper.referenceEquals(null, obj)) return false;
        if (ObjectHelper.referenceEquals(this, obj)) return true;
        if (!(obj instanceof Vector2)) return false;
        return isEqualTo((Vector2) obj);
    }

    public final float getLength() {
        return (float) MathUtil.sqrt((this.getX() * this.getX()) + (this.getY() * this.getY()));
    }

    public final float getY() {
        return y;
    }

    public final void setY(float value) {
        y = value;
    }

    public final Vector2 getNormalized() {
        float length = (float) MathUtil.sqrt((this.getX() * this.getX()) + (this.getY() * this.getY()));
        // Example: (3,4) has length 5 and gives (0.6,0.8). A zero vector returns (0,0) instead of
        // dividing by zero.
        return length > 0 ? new Vector2(this.getX() / length, this.getY() / length) : new Vector2(0);
    }

    public Vector2 duplicate() {
        Vector2 dest = new Vector2();
        copyTo(dest);
        return dest;
    }

    @Override
    public Object Clone() {
        return duplicate();
    }

    @Override
    public void CloneTo(Object target) {
        // Throws ClassCastException when target is not a Vector2.
        copyTo((Vector2) target);
    }

    @Override
    public Object clone() {
        return duplicate();
    }
}
