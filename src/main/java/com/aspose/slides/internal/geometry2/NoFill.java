/*
 * Fill with no content; copy returns a new NoFill each time.
 */
package com.aspose.slides.internal.geometry2;

public final class NoFill extends FillFormat
{
	@Override
	public Object cloneT()
	{
		return copy();
	}

	@Override
	public FillFormat copy()
	{
		return new NoFill();
	}
}
