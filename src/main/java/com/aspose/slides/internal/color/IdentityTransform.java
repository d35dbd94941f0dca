package com.aspose.slides.internal.color;

/**
 * The transform of an RGB profile without a LUT tag: the colour values stay as they are, apart
 * from the connection-space matrix initMatrix may set up.
 */
public class IdentityTransform extends ColorTransform
{
	@Override
	public void transform(float[] buffer)
	{
		applyMatrixInverse(buffer);
		applyMatrixForward(buffer);
	}

	@Override
	public boolean isLinear()
	{
		return true;
	}
}
