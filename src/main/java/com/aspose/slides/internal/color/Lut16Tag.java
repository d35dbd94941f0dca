/*
 * LUT tag type that sets forward to false and accepts one signature.
 */
package com.aspose.slides.internal.color;

public class Lut16Tag extends LutTagBase
{
	public Lut16Tag()
	{
		this.forward = false;
	}

	@Override
	protected void checkSignature()
	{
		if (typeSignature != 1832993312)
		{
			throw new InvalidTagException();
		}
	}
}
