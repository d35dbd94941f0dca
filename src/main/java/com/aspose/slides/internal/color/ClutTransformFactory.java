package com.aspose.slides.internal.color;

/**
 * Picks the CLUT interpolation for a channel count: four input channels (CMYK) interpolate over
 * four dimensions, every other count over three.
 */
public final class ClutTransformFactory
{
	private ClutTransformFactory()
	{
	}

	public static ClutTransform create(byte inputChannels, byte outputChannels, byte gridSize, byte format)
	{
		if (inputChannels == 4)
			return new QuadrilinearInterpolation(inputChannels, outputChannels, gridSize, format);
		return new ClutTransform(inputChannels, outputChannels, gridSize, format);
	}
}
