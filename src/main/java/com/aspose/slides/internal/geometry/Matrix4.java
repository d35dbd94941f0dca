/*
 * Holds a 4x4 float transform for row vectors: a point (x, y, z, 1) is multiplied on the left, so
 * m30..m32 carry the translation and the fourth column yields the homogeneous w. Static factories
 * build rotation, view and projection matrices, and multiply composes them. transform, project and
 * transformDirection apply the result to points and directions. copy builds a new instance through
 * copyTo, and Clone and clone return such a copy.
 */
package com.aspose.slides.internal.geometry;

import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.ObjectHelper;

public class Matrix4 extends com.aspose.slides.internal.runtime.Struct {
	/**
	 * Leaves every entry zero, not the identity.
	 */
	public Matrix4() {
	}

	private float m00;
	private float m01;
	private float m02;
	private float m03;
	private float m10;
	private float m11;
	private float m12;
	private float m13;
	private float m20;
	private float m21;
	private float m22;
	private float m23;
	private float m30;
	private float m31;
	private float m32;
	private float m33;

	public Matrix4(float m00, float m01, float m02, float m03, float m10, float m11, float m12, float m13, float m20,
			float m21, float m22, float m23, float m30, float m31, float m32, float m33) {
		this.m00 = m00;
		this.m01 = m01;
		this.m02 = m02;
		this.m03 = m03;
		this.m10 = m10;
		this.m11 = m11;
		this.m12 = m12;
		this.m13 = m13;
		this.m20 = m20;
		this.m21 = m21;
		this.m22 = m22;
		this.m23 = m23;
		this.m30 = m30;
		this.m31 = m31;
		this.m32 = m32;
		this.m33 = m33;
	}

	/**
	 * Returns one shared instance, so it must never be the target of copyTo or CloneTo. Code here
	 * copies it before assigning entries, as perspective and orthographic do.
	 */
	public static Matrix4 identity() {
		return IDENTITY;
	}

	private static final Matrix4 IDENTITY = new Matrix4(1.f, 0.f, 0.f, 0.f, 0.f, 1.f, 0.f, 0.f, 0.f, 0.f, 1.f, 0.f,
			0.f, 0.f, 0.f, 1.f);

	/**
	 * Rotates about the x axis, turning y toward z: with angle π/2 the point (0, 1, 0) maps to
	 * about (0, 0, 1).
	 */
	public static Matrix4 rotationX(float angle) {
		float c;
		float s;
		c = (float) MathUtil.cos(angle);
		s = (float) MathUtil.sin(angle);
		return new Matrix4(1, 0, 0, 0, 0, c, s, 0, 0, -s, c, 0, 0, 0, 0, 1);
	}

	/**
	 * Sets w = -z after transform, for a camera looking down negative z; fieldOfView is the full
	 * angle along y and is halved for the tangent. After dividing by w, z = -near lands at depth 0
	 * and z = -far at 1. Example: fieldOfView π/2 and aspect 2 give h = 1 and m00 = 0.5.
	 */
	public static Matrix4 perspective(float fieldOfView, float aspect, float depthNearPlane, float depthFarPlane) {
		Matrix4 perspective = identity().copy();
		float h = 1.0f / (float) MathUtil.tan(fieldOfView * 0.5f);
		float w = h / aspect;
		float q = depthFarPlane / (depthNearPlane - depthFarPlane);
		perspective.m00 = w;
		perspective.m11 = h;
		perspective.m22 = q;
		perspective.m33 = 0;
		perspective.m32 = depthNearPlane * depthFarPlane / (depthNearPlane - depthFarPlane);
		perspective.m23 = -1;
		return perspective;
	}

	/**
	 * Plain product left × right; for row vectors, a point transformed by the result is
	 * transformed by left first, then by right.
	 */
	public static Matrix4 multiply(Matrix4 left, Matrix4 right) {
		return new Matrix4(
				left.m00 * right.m00 + left.m01 * right.m10 + left.m02 * right.m20 + left.m03 * right.m30,
				left.m00 * right.m01 + left.m01 * right.m11 + left.m02 * right.m21 + left.m03 * right.m31,
				left.m00 * right.m02 + left.m01 * right.m12 + left.m02 * right.m22 + left.m03 * right.m32,
				left.m00 * right.m03 + left.m01 * right.m13 + left.m02 * right.m23 + left.m03 * right.m33,
				left.m10 * right.m00 + left.m11 * right.m10 + left.m12 * right.m20 + left.m13 * right.m30,
				left.m10 * right.m01 + left.m11 * right.m11 + left.m12 * right.m21 + left.m13 * right.m31,
				left.m10 * right.m02 + left.m11 * right.m12 + left.m12 * right.m22 + left.m13 * right.m32,
				left.m10 * right.m03 + left.m11 * right.m13 + left.m12 * right.m23 + left.m13 * right.m33,
				left.m20 * right.m00 + left.m21 * right.m10 + left.m22 * right.m20 + left.m23 * right.m30,
				left.m20 * right.m01 + left.m21 * right.m11 + left.m22 * right.m21 + left.m23 * right.m31,
				left.m20 * right.m02 + left.m21 * right.m12 + left.m22 * right.m22 + left.m23 * right.m32,
				left.m20 * right.m03 + left.m21 * right.m13 + left.m22 * right.m23 + left.m23 * right.m33,
				left.m30 * right.m00 + left.m31 * right.m10 + left.m32 * right.m20 + left.m33 * right.m30,
				left.m30 * right.m01 + left.m31 * right.m11 + left.m32 * right.m21 + left.m33 * right.m31,
				left.m30 * right.m02 + left.m31 * right.m12 + left.m32 * right.m22 + left.m33 * right.m32,
				left.m30 * right.m03 + left.m31 * right.m13 + left.m32 * right.m23 + left.m33 * right.m33);
	}

	/**
	 * z points from center back to eye, x = up × z, and y = z × x needs no normalizing because z
	 * and x are unit and perpendicular. The axes fill the columns and the last row holds minus
	 * each axis dotted with eye, so eye maps to the origin and center to (0, 0, -distance).
	 */
	public static Matrix4 lookAt(Vector3 eye, Vector3 center, Vector3 up) {
		Vector3 z = Vector3.subtract(eye, center).normalized().duplicate();
		Vector3 x = Vector3.cross(up.duplicate(), z.duplicate()).normalized().duplicate();
		Vector3 y = Vector3.cross(z.duplicate(), x.duplicate()).duplicate();
		return new Matrix4(x.getX(), y.getX(), z.getX(), 0, x.getY(), y.getY(), z.getY(), 0, x.getZ(), y.getZ(),
				z.getZ(), 0, -Vector3.dot(x.duplicate(), eye.duplicate()),
				-Vector3.dot(y.duplicate(), eye.duplicate()), -Vector3.dot(z.duplicate(), eye.duplicate()), 1.0f);
	}

	/**
	 * Rotates in the x-y plane and leaves z unchanged: with angle π/2, (1, 0, 0) maps to about (0,
	 * 1, 0).
	 */
	public static Matrix4 rotationY(float angle) {
		float c;
		float s;
		c = (float) MathUtil.cos(angle);
		s = (float) MathUtil.sin(angle);
		return new Matrix4(c, s, 0, 0, -s, c, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1);
	}

	/**
	 * Rotates in the x-z plane and leaves y unchanged: with angle π/2, (1, 0, 0) maps to about (0,
	 * 0, -1).
	 */
	public static Matrix4 rotationZ(float angle) {
		float c;
		float s;
		c = (float) MathUtil.cos(angle);
		s = (float) MathUtil.sin(angle);

		return new Matrix4(c, 0, -s, 0, 0, 1, 0, 0, s, 0, c, 0, 0, 0, 0, 1);
	}

	/**
	 * x is scaled by 2/left and y by 2/right, so left = 4 maps x = 2 to 1; there is no x or y
	 * translation. Depth maps z = -near to 0 and z = -far to 1, the same range as perspective.
	 */
	public static Matrix4 orthographic(float left, float right, float near, float far) {
		Matrix4 ortho = identity().copy();
		float m22 = 1.f / (near - far);
		ortho.m00 = 2.0f / left;
		ortho.m11 = 2.0f / right;
		ortho.m22 = m22;
		ortho.m32 = near / (near - far);

		return ortho;
	}

	private boolean sameAs(Matrix4 other) {
		// Exact component-wise comparison
		return (other.m00 == m00) && (other.m01 == m01) && (other.m02 == m02) && (other.m03 == m03)
				&& (other.m10 == m10) && (other.m11 == m11) && (other.m12 == m12) && (other.m13 == m13)
				&& (other.m20 == m20) && (other.m21 == m21) && (other.m22 == m22) && (other.m23 == m23)
				&& (other.m30 == m30) && (other.m31 == m31) && (other.m32 == m32) && (other.m33 == m33);
	}

	@Override
	public Object Clone() {
		return copy();
	}

	@Override
	public void CloneTo(Object t) {
		copyTo(((Matrix4) t));
	}

	public Matrix4 copy() {
		Matrix4 copy = new Matrix4();
		copyTo(copy);
		return copy;
	}

	@Override
	public Object clone() {
		return copy();
	}

	/**
	 * Applies the full transform, then divides by the resulting w; with a perspective matrix w =
	 * -z, so a point at z = 0 gives infinite or NaN coordinates.
	 */
	public final Vector3 project(Vector3 point) {
		float w = point.getX() * m03 + point.getY() * m13 + point.getZ() * m23 + m33;
		return new Vector3((point.getX() * m00 + point.getY() * m10 + point.getZ() * m20 + m30) / w,
				(point.getX() * m01 + point.getY() * m11 + point.getZ() * m21 + m31) / w,
				(point.getX() * m02 + point.getY() * m12 + point.getZ() * m22 + m32) / w);
	}

	public void copyTo(Matrix4 other) {
		other.m00 = m00;
		other.m01 = m01;
		other.m02 = m02;
		other.m03 = m03;
		other.m10 = m10;
		other.m11 = m11;
		other.m12 = m12;
		other.m13 = m13;
		other.m20 = m20;
		other.m21 = m21;
		other.m22 = m22;
		other.m23 = m23;
		other.m30 = m30;
		other.m31 = m31;
		other.m32 = m32;
		other.m33 = m33;
	}

	/**
	 * The same reference is equal even when it holds NaN. Otherwise each entry is compared with
	 * float ==, so two separate NaN matrices from inverse never compare equal, while 0 and -0 do
	 * match.
	 */
	@Override
	public boolean equals(Object value) {
		if (ObjectHelper.referenceEquals(null, value))
			return false;
		if (ObjectHelper.referenceEquals(this, value))
			return true;
		if (!(value instanceof Matrix4))
			return false;
		return sameAs((Matrix4) value);
	}

	/**
	 * Inverts by cofactors: b00..b17 are 2x2 minors shared by the determinant, expanded along row
	 * 0, and by the adjugate entries scaled by 1/det. Example: diag(2, 2, 2, 1) has det 8, and its
	 * first entry is (1/8)·(2·2) = 0.5.
	 */
	public final Matrix4 inverse() {
		float b00 = m22 * m33 - m23 * m32;
		float b01 = m21 * m33 - m23 * m31;
		float b02 = m21 * m32 - m22 * m31;
		float b03 = m20 * m33 - m23 * m30;
		float b04 = m20 * m32 - m22 * m30;
		float b05 = m20 * m31 - m21 * m30;
		float b06 = m12 * m33 - m13 * m32;
		float b07 = m11 * m22 - m12 * m21;
		float b08 = m12 * m23 - m13 * m22;
		float b09 = m11 * m33 - m13 * m31;
		float b10 = m11 * m32 - m12 * m31;
		float b11 = m11 * m23 - m13 * m21;
		float b12 = m10 * m33 - m13 * m30;
		float b13 = m10 * m32 - m12 * m30;
		float b14 = m10 * m23 - m13 * m20;
		float b15 = m10 * m31 - m11 * m30;
		float b16 = m10 * m22 - m12 * m20;
		float b17 = m10 * m21 - m11 * m20;
		float det = m00 * (m11 * b00 - m12 * b01 + m13 * b02) - m01 * (m10 * b00 - m12 * b03 + m13 * b04)
				+ m02 * (m10 * b01 - m11 * b03 + m13 * b05) - m03 * (m10 * b02 - m11 * b04 + m12 * b05);
		// Float.MIN_VALUE is the smallest positive float, so only a determinant of exactly ±0
		// counts as singular and yields an all-NaN matrix.
		if (MathUtil.abs(det) < Float.MIN_VALUE) {
			return new Matrix4(Float.NaN, Float.NaN, Float.NaN, Float.NaN, Float.NaN, Float.NaN, Float.NaN, Float.NaN,
					Float.NaN, Float.NaN, Float.NaN, Float.NaN, Float.NaN, Float.NaN, Float.NaN, Float.NaN);
		}
		float invDet = 1.0f / det;
		return new Matrix4(invDet * (m11 * b00 - m12 * b01 + m13 * b02), invDet * -(m01 * b00 - m02 * b01 + m03 * b02),
				invDet * (m01 * b06 - m02 * b09 + m03 * b10), invDet * -(m01 * b08 - m02 * b11 + m03 * b07),
				invDet * -(m10 * b00 - m12 * b03 + m13 * b04), invDet * (b00 * m00 - m02 * b03 + m03 * b04),
				invDet * -(b06 * m00 - m02 * b12 + m03 * b13), invDet * (b08 * m00 - m02 * b14 + m03 * b16),
				invDet * (m10 * b01 - m11 * b03 + m13 * b05), invDet * -(b01 * m00 - m01 * b03 + m03 * b05),
				invDet * (b09 * m00 - b12 * m01 + m03 * b15), invDet * -(b11 * m00 - b14 * m01 + m03 * b17),
				invDet * -(m10 * b02 - m11 * b04 + m12 * b05), invDet * (m00 * b02 - m01 * b04 + m02 * b05),
				invDet * -(b10 * m00 - b13 * m01 + b15 * m02), invDet * (m00 * b07 - m01 * b16 + m02 * b17));
	}

	/**
	 * Returns homogeneous coordinates without dividing by w, unlike project.
	 */
	public final Vector4 transform(Vector3 point) {
		return new Vector4(point.getX() * m00 + point.getY() * m10 + point.getZ() * m20 + m30,
				point.getX() * m01 + point.getY() * m11 + point.getZ() * m21 + m31,
				point.getX() * m02 + point.getY() * m12 + point.getZ() * m22 + m32,
				point.getX() * m03 + point.getY() * m13 + point.getZ() * m23 + m33);
	}

	public final Vector3 getTranslation() {
		return new Vector3(m30, m31, m32);
	}

	/**
	 * Uses only the upper 3x3 block, ignoring translation and w, so directions are rotated and
	 * scaled but not moved.
	 */
	public final Vector3 transformDirection(Vector3 point) {
		return new Vector3(point.getX() * m00 + point.getY() * m10 + point.getZ() * m20,
				point.getX() * m01 + point.getY() * m11 + point.getZ() * m21,
				point.getX() * m02 + point.getY() * m12 + point.getZ() * m22);
	}

	public final float getM20() {
		return m20;
	}

	public final float getM21() {
		return m21;
	}

	public final float getM23() {
		return m23;
	}
}
