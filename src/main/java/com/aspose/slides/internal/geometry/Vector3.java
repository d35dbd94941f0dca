/*
 * Float 3D vector value type with arithmetic, dot and cross products and normalization. Every
 * arithmetic helper builds a new vector and leaves its operands unchanged, while copyTo writes
 * into an existing one. Lower-case statics such as add, cross and negate forward to the
 * operator-named methods, so a change to an operator also changes its alias.
 */
package com.aspose.slides.internal.geometry;

import com.aspose.slides.internal.runtime.Struct;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.ObjectHelper;

public class Vector3 extends Struct {
    private float x;

    private float y;

    private float z;

    public Vector3() {
    }

    public Vector3(float xyz) {
        this.setX(xyz);
        this.setY(xyz);
        this.setZ(xyz);
    }

    public Vector3(float x, float y, float z) {
        this.setX(x);
        this.setY(y);
        this.setZ(z);
    }

    /**
     * Scalar-first form; the vector-first overload gives the same result, and multiply(Vector3,
     * float) routes through this one.
     */
    public static Vector3 op_Multiply(float op, Vector3 op2) {
        return new Vector3(op2.getX() * op, op2.getY() * op, op2.getZ() * op);
    }

    public static Vector3 op_UnaryNegation(Vector3 op1) {
        // Computed as 0 minus each component, so a zero component comes back as +0.0 even when it
        // was -0.0.
        return new Vector3(0 - op1.getX(), 0 - op1.getY(), 0 - op1.getZ());
    }

    public static Vector3 op_Multiply(Vector3 op, float op3) {
        return new Vector3(op.getX() * op3, op.getY() * op3, op.getZ() * op3);
    }

    public static Vector3 op_Addition(Vector3 op1, Vector3 op2) {
        return new Vector3(op1.getX() + op2.getX(), op1.getY() + op2.getY(), op1.getZ() + op2.getZ());
    }

    /**
     * Sum of componentwise products; it is positive when the vectors point within 90 degrees of
     * each other.
     */
    public static float Dot(Vector3 a, Vector3 b) {
        return (a.getX() * b.getX()) + (a.getY() * b.getY()) + (a.getZ() * b.getZ());
    }

    private boolean isEqualTo(Vector3 other) {
        // Exact float comparison: NaN never matches and 0.0 equals -0.0.
        return x == other.x && y == other.y && z == other.z;
    }

    public static Vector3 add(Vector3 a, Vector3 b) {
        return op_Addition(a, b);
    }

    public static Vector3 subtract(Vector3 a, Vector3 b) {
        return op_Subtraction(a, b);
    }

    public static Vector3 multiply(float factor, Vector3 v) {
        return op_Multiply(factor, v);
    }

    public static Vector3 multiply(Vector3 v, float factor) {
        return multiply(factor, v);
    }

    public static Vector3 negate(Vector3 v) {
        return op_UnaryNegation(v);
    }

    public static float dot(Vector3 a, Vector3 b) {
        return Dot(a, b);
    }

    /**
     * Example: cross((1,0,0),(0,1,0)) gives (0*0-0*1, 0*0-1*0, 1*1-0*0) = (0,0,1); swapping the
     * arguments flips the sign.
     */
    public static Vector3 cross(Vector3 a, Vector3 b) {
        return op_Multiplication(a, b);
    }

    public Vector3 normalized() {
        return getNormalized();
    }

    public Vector3 copy() {
        return duplicate();
    }

    public static Vector3 op_Subtraction(Vector3 op1, Vector3 op2) {
        return new Vector3(op1.getX() - op2.getX(), op1.getY() - op2.getY(), op1.getZ() - op2.getZ());
    }

    // cross product
    public static Vector3 op_Multiplication(Vector3 op1, Vector3 op2) {
        // The result is perpendicular to both inputs and is zero when they are parallel.
        return new Vector3((op1.getY() * op2.getZ()) - (op1.getZ() * op2.getY()), (op1.getZ() * op2.getX()) - (op1.getX() * op2.getZ()), (op1.getX() * op2.getY()) - (op1.getY() * op2.getX()));
    }

    public final float getX() {
        return x;
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectHelper.referenceEquals(null, obj)) return false;
        if (ObjectHelper.referenceEquals(this, obj)) return true;
        if (!(obj instanceof Vector3)) return false;
        return isEqualTo((Vector3) obj);
    }

    public final void setZ(float value) {
        z = value;
    }

    public final void setX(float value) {
        x = value;
    }

    public final float getZ() {
        return z;
    }

    public final float getY() {
        return y;
    }

    public final void setY(float value) {
        y = value;
    }

    public void copyTo(Vector3 dest) {
        dest.setX(this.getX());
        dest.setY(this.getY());
        dest.setZ(this.getZ());
    }

    public final Vector3 getNormalized() {
        float length = (float) MathUtil.sqrt((this.getX() * this.getX()) + (this.getY() * this.getY()) + (this.getZ() * this.getZ()));
        // Example: (0,3,4) has length 5 and gives (0,0.6,0.8). A zero vector returns (0,0,0)
        // instead of dividing by zero.
        return length > 0 ? new Vector3(this.getX() / length, this.getY() / length, this.getZ() / length) : new Vector3(0);
    }

    public Vector3 duplicate() {
        Vector3 dest = new Vector3();
        copyTo(dest);
        return dest;
    }

    @Override
    public Object Clone() {
        return duplicate();
    }

    @Override
    public void CloneTo(Object target) {
        // Throws ClassCastException when target is not a Vector3.
        copyTo((Vector3) target);
    }

    @Override
    public Object clone() {
        return duplicate();
    }
}
