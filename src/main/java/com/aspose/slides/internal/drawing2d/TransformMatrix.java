package com.aspose.slides.internal.drawing2d;

import com.aspose.slides.internal.drawing.Span;

/**
 * A 2D affine transform kept in an android.graphics.Matrix, the form the canvas takes. The six
 * numbers are given in the row-vector order m11, m12, m21, m22, dx, dy. Operations without an
 * order argument, and order 0, prepend (the new step applies to points first); order 1 appends.
 */
public class TransformMatrix
{
	private final android.graphics.Matrix matrix;

	public TransformMatrix()
	{
		matrix = new android.graphics.Matrix();
	}

	public TransformMatrix(float m11, float m12, float m21, float m22, float dx, float dy)
	{
		this();
		matrix.setValues(new float[] { m11, m21, dx, m12, m22, dy, 0f, 0f, 1f });
	}

	private TransformMatrix(android.graphics.Matrix source)
	{
		matrix = new android.graphics.Matrix(source);
	}

	public static TransformMatrix fromNative(android.graphics.Matrix source)
	{
		return new TransformMatrix(source);
	}

	public android.graphics.Matrix getNative()
	{
		return matrix;
	}

	/** Finite values and an inverse: a transform the canvas can apply and undo. */
	public boolean isValid()
	{
		float[] v = new float[9];
		matrix.getValues(v);
		for (float f : v)
		{
			if (Float.isNaN(f) || Float.isInfinite(f))
				return false;
		}
		return matrix.invert(new android.graphics.Matrix());
	}

	/** Becomes its inverse (isValid tells whether it has one). */
	public void normalize()
	{
		matrix.invert(matrix);
	}

	/** Prepends other: points are mapped by other first, then by this transform. */
	public void multiply(TransformMatrix other)
	{
		matrix.preConcat(other.matrix);
	}

	public void scale(float scaleX, float scaleY)
	{
		matrix.preScale(scaleX, scaleY);
	}

	public void translateBy(float offsetX, float offsetY)
	{
		matrix.preTranslate(offsetX, offsetY);
	}

	public void translate(float offsetX, float offsetY, int order)
	{
		if (order == 1)
			matrix.postTranslate(offsetX, offsetY);
		else
			matrix.preTranslate(offsetX, offsetY);
	}

	/** Rotates by angle degrees about center. */
	public void rotateAround(float angle, Span center)
	{
		matrix.preRotate(angle, center.getX(), center.getY());
	}

	public void rotateRadians(float angle, int order)
	{
		float degrees = (float) Math.toDegrees(angle);
		if (order == 1)
			matrix.postRotate(degrees);
		else
			matrix.preRotate(degrees);
	}

	/** Resets the transform to identity. */
	public void dispose()
	{
		matrix.reset();
	}
}
