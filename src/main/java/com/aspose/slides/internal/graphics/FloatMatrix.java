package com.aspose.slides.internal.graphics;

/**
 * Affine matrix in single precision, elements in the order scaleX, shearY, shearX, scaleY,
 * translateX, translateY.
 */
public class FloatMatrix
{
	private final float[] elements;

	public FloatMatrix(float scaleX, float shearY, float shearX, float scaleY, float translateX, float translateY)
	{
		elements = new float[] { scaleX, shearY, shearX, scaleY, translateX, translateY };
	}
}
