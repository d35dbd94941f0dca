package com.aspose.slides.internal.color;

/**
 * The transform of a grey profile without a LUT tag: the values pass as they are, apart from the
 * connection-space matrix initMatrix may set up.
 */
public class PassThroughTransform extends ColorTransform
{
	@Override
	public void transform(float[] buffer)
	{
		applyMatrixInverse(buffer);
		applyMatrixForward(buffer);
	}
}
