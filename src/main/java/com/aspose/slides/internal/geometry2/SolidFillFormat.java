package com.aspose.slides.internal.geometry2;

/**
 * The default fill value of shape properties. It holds no state, so a copy is a fresh instance.
 */
public final class SolidFillFormat extends FillFormatValue
{
	@Override
	public FillFormatValue copy()
	{
		return new SolidFillFormat();
	}
}
