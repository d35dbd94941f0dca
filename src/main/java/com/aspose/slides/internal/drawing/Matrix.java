package com.aspose.slides.internal.drawing;

/**
 * The 2D affine transform under the name the cap and pen code imports: drawing2d.Matrix.
 */
public class Matrix extends com.aspose.slides.internal.drawing2d.Matrix
{
	public Matrix()
	{
	}

	public Matrix(float m11, float m12, float m21, float m22, float dx, float dy)
	{
		super(m11, m12, m21, m22, dx, dy);
	}
}
