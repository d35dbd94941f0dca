package com.aspose.slides.internal.drawing2d;

import com.aspose.slides.internal.drawing.Span;

/**
 * A 2D affine transform in the row-vector form (x', y') = (x * m11 + y * m21 + dx,
 * x * m12 + y * m22 + dy). Order 0 prepends the other transform (it applies first), order 1
 * appends it (it applies last).
 */
public class Matrix
{
	private float m11 = 1f;
	private float m12;
	private float m21;
	private float m22 = 1f;
	private float dx;
	private float dy;

	public Matrix()
	{
	}

	public Matrix(float m11, float m12, float m21, float m22, float dx, float dy)
	{
		this.m11 = m11;
		this.m12 = m12;
		this.m21 = m21;
		this.m22 = m22;
		this.dx = dx;
		this.dy = dy;
	}

	/** The six elements m11, m12, m21, m22, dx, dy. */
	public float[] getElements()
	{
		return new float[] { m11, m12, m21, m22, dx, dy };
	}

	public float getOffsetX()
	{
		return dx;
	}

	public float getOffsetY()
	{
		return dy;
	}

	public boolean isIdentity()
	{
		return m11 == 1f && m12 == 0f && m21 == 0f && m22 == 1f && dx == 0f && dy == 0f;
	}

	public Matrix copy()
	{
		return new Matrix(m11, m12, m21, m22, dx, dy);
	}

	/** Combines with other: order 0 applies other first, order 1 applies it after this one. */
	public void multiply(Matrix other, int order)
	{
		Matrix first = order == 1 ? this.copy() : other;
		Matrix second = order == 1 ? other : this.copy();
		m11 = first.m11 * second.m11 + first.m12 * second.m21;
		m12 = first.m11 * second.m12 + first.m12 * second.m22;
		m21 = first.m21 * second.m11 + first.m22 * second.m21;
		m22 = first.m21 * second.m12 + first.m22 * second.m22;
		dx = first.dx * second.m11 + first.dy * second.m21 + second.dx;
		dy = first.dx * second.m12 + first.dy * second.m22 + second.dy;
	}

	public void translate(float offsetX, float offsetY)
	{
		multiply(new Matrix(1f, 0f, 0f, 1f, offsetX, offsetY), 0);
	}

	public void scale(float scaleX, float scaleY)
	{
		multiply(new Matrix(scaleX, 0f, 0f, scaleY, 0f, 0f), 0);
	}

	public void translate(float offsetX, float offsetY, int order)
	{
		multiply(new Matrix(1f, 0f, 0f, 1f, offsetX, offsetY), order);
	}

	public void scale(float scaleX, float scaleY, int order)
	{
		multiply(new Matrix(scaleX, 0f, 0f, scaleY, 0f, 0f), order);
	}

	public static Matrix fromNative(android.graphics.Matrix source)
	{
		float[] v = new float[9];
		source.getValues(v);
		return new Matrix(v[0], v[3], v[1], v[4], v[2], v[5]);
	}

	/** The same transform as an Android matrix. */
	public android.graphics.Matrix toNative()
	{
		android.graphics.Matrix result = new android.graphics.Matrix();
		result.setValues(new float[] { m11, m21, dx, m12, m22, dy, 0f, 0f, 1f });
		return result;
	}

	/** The inverse transform; a singular matrix gives the all-zero matrix. */
	public Matrix invert()
	{
		float det = m11 * m22 - m12 * m21;
		if (det == 0f)
			return new Matrix(0f, 0f, 0f, 0f, 0f, 0f);
		return new Matrix(m22 / det, -m12 / det, -m21 / det, m11 / det,
				(m21 * dy - m22 * dx) / det, (m12 * dx - m11 * dy) / det);
	}

	@Override
	public boolean equals(Object obj)
	{
		return obj instanceof Matrix && java.util.Arrays.equals(getElements(), ((Matrix) obj).getElements());
	}

	@Override
	public int hashCode()
	{
		return java.util.Arrays.hashCode(getElements());
	}

	/** Rotates by angle degrees, clockwise on a y-down surface. */
	public void rotate(float angle)
	{
		double radians = Math.toRadians(angle);
		float cos = (float) Math.cos(radians);
		float sin = (float) Math.sin(radians);
		multiply(new Matrix(cos, sin, -sin, cos, 0f, 0f), 0);
	}

	/** Maps each point in place. */
	public void transformPoints(Span[] points)
	{
		for (Span p : points)
		{
			float x = p.getX();
			float y = p.getY();
			p.setX(x * m11 + y * m21 + dx);
			p.setY(x * m12 + y * m22 + dy);
		}
	}
}
