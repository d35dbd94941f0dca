/*
 * Static math helpers for the rasterizer: angle conversion, interpolation, clamping, mapping
 * normalized coordinates to pixels, writing RGBA bytes and 2D segment intersection. It also has
 * swaps through one-element arrays that let callers exchange values as if passed by reference. A
 * three-slot Triangle value type carries mesh corners.
 */
package com.aspose.slides.internal.geometry;

import com.aspose.slides.internal.runtime.Struct;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.ObjectHelper;

public class GeometryUtil {
    public static double toRadians(double degrees) {
        return degrees * (Math.PI / 180f);
    }

    public static float toRadians(float degrees) {
        return (float) toRadians((double) degrees);
    }

    public static float lerp(float start, float end, float t) {
        return start + t * (end - start);
    }

    /**
     * Returns first unchanged when no further values are given.
     */
    public static float max(float first, float... values) {
        for (float value : values) {
            first = MathUtil.max(first, value);
        }
        return first;
    }

    /**
     * Maps x from [-1,1] to [0,w] and flips y so that +1 is the top row; for example, w=200, h=100
     * and (0, 0.5) give (100, 25).
     */
    public static Point2 toScreen(Vector4 v, int w, int h) {
        return new Point2(
                TypeHelper.toInt((v.getX() + 1.0f) * w * 0.5f, 13),
                TypeHelper.toInt((1.0f - v.getY()) * h * 0.5f, 13)
        );
    }

    public static Vector3 clampToUnit(Vector3 v) {
        return new Vector3(
                MathUtil.min(1.0f, MathUtil.max(0.0f, v.getX())),
                MathUtil.min(1.0f, MathUtil.max(0.0f, v.getY())),
                MathUtil.min(1.0f, MathUtil.max(0.0f, v.getZ()))
        );
    }

    /**
     * Each channel is clamped to [0,1], scaled to 0-255 and written R, G, B, A at offset through
     * offset+3, so four bytes must fit from offset.
     */
    public static void writePixel(Vector4 color, byte[] buffer, int offset) {
        buffer[offset] = TypeHelper.toByte(clamp01(color.getX()) * 255.0f, 13);
        buffer[offset + 1] = TypeHelper.toByte(clamp01(color.getY()) * 255.0f, 13);
        buffer[offset + 2] = TypeHelper.toByte(clamp01(color.getZ()) * 255.0f, 13);
        buffer[offset + 3] = TypeHelper.toByte(clamp01(color.getW()) * 255.0f, 13);
    }

    /**
     * Exchanges the single elements of two one-element arrays; callers copy the results back into
     * their own objects, as rasterizeMesh does with copyTo.
     */
    public static void swap(Vector2[] a, Vector2[] b) {
        Vector2 temp = a[0].duplicate();
        a[0] = b[0];
        b[0] = temp;
    }

    public static void swap(Point2[] a, Point2[] b) {
        Point2 temp = a[0].duplicate();
        a[0] = b[0];
        b[0] = temp;
    }

    public static void swap(Vector3[] a, Vector3[] b) {
        Vector3 temp = a[0].duplicate();
        a[0] = b[0];
        b[0] = temp;
    }

    public static void swap(Vector4[] a, Vector4[] b) {
        Vector4 temp = a[0].copy();
        a[0] = b[0];
        b[0] = temp;
    }

    public static void swap(PathBuilderBase.PathVertex[] a, PathBuilderBase.PathVertex[] b) {
        PathBuilderBase.PathVertex temp = a[0].copy();
        a[0] = b[0];
        b[0] = temp;
    }

    public static void swap(Float[] a, Float[] b) {
        Float temp = new Float(a[0]);
        a[0] = b[0];
        b[0] = temp;
    }

    /**
     * Both coordinates must differ by strictly less than the tolerance, which defaults to 0.001.
     */
    public static boolean isNearlyEqual(Vector2 a, Vector2 b) {
        return isNearlyEqual(a, b, 0.001f);
    }

    public static boolean isNearlyEqual(Vector2 a, Vector2 b, float tolerance) {
        return MathUtil.abs(a.getX() - b.getX()) < tolerance && MathUtil.abs(a.getY() - b.getY()) < tolerance;
    }

    /**
     * Solves a1 + s·ab = b1 + t·cd with 2D cross products, where s = cross2/cross and t =
     * cross1/cross, and the sign checks against cross require both to lie within the segments.
     * result[0] stays NaN unless true is returned, and parallel or collinear segments return
     * false. Example: (0,0)-(2,0) against (1,-1)-(1,1) gives cross=4, cross1=cross2=2, s=0.5 and
     * the point (1,0).
     */
    public static boolean intersectSegments(Vector2 a1, Vector2 a2, Vector2 b1, Vector2 b2, Vector2[] result) {
        result[0] = new Vector2(Float.NaN, Float.NaN);

        Vector2 ab = Vector2.subtract(a2, a1).duplicate();
        Vector2 cd = Vector2.subtract(b2, b1).duplicate();

        float cross = ab.getX() * cd.getY() - cd.getX() * ab.getY();
        if (cross == 0) return false;

        boolean sign = cross > 0;

        Vector2 ac = Vector2.subtract(a1, b1).duplicate();
        float cross1 = ab.getX() * ac.getY() - ab.getY() * ac.getX();
        if ((cross1 < 0) == sign) return false;

        float cross2 = cd.getX() * ac.getY() - cd.getY() * ac.getX();
        if ((cross2 < 0) == sign) return false;

        if ((cross1 > cross) == sign || (cross2 > cross) == sign) return false;

        float ratio = cross2 / cross;
        result[0] = new Vector2(a1.getX() + ab.getX() * ratio, a1.getY() + ratio * ab.getY());

        return true;
    }

    public static float clamp01(float value) {
        return MathUtil.min(1.0f, MathUtil.max(0.0f, value));
    }

    /**
     * copy and copyTo share the three references rather than duplicating them. equals compares the
     * slots pairwise in order, so the same corners in rotated order are unequal.
     */
    public static class Triangle<T> extends Struct {
        public T first;
        public T second;
        public T third;

        private boolean isEqualTo(Triangle<T> other) {
            return ObjectHelper.objectsEqual(other.first, this.first)
                    && ObjectHelper.objectsEqual(other.second, this.second)
                    && ObjectHelper.objectsEqual(other.third, this.third);
        }

        @Override
        public Object Clone() {
            return copy();
        }

        @Override
        public void CloneTo(Object o) {
            copyTo((Triangle<T>) o);
        }

        @Override
        public Object clone() {
            return copy();
        }

        public Triangle<T> copy() {
            Triangle<T> result = new Triangle<T>();
            copyTo(result);
            return result;
        }

        public void copyTo(Triangle<T> out) {
            out.first = first;
            out.second = second;
            out.third = third;
        }

        @Override
        public boolean equals(Object other) {
            if (ObjectHelper.referenceEquals(null, other)) return false;
            if (ObjectHelper.referenceEquals(this, other)) return true;
            if (!(other instanceof Triangle)) return false;
            return isEqualTo((Triangle<T>) other);
        }
    }
}
