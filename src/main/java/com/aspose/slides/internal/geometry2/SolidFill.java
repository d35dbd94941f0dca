/*
 * Fill of one color; copy builds a new SolidFill through setColor.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.internal.drawing.Color;

import com.aspose.slides.exceptions.ArgumentNullException;

public final class SolidFill extends FillFormat
{
	private Color color;

	public SolidFill(Color color)
	{
		setColor(color);
	}

	@Override
	public Object cloneT()
	{
		return copy();
	}

	@Override
	public FillFormat copy()
	{
		return new SolidFill(color);
	}

	public final void setColor(Color value)
	{
		// The reference already held is left as it is and null throws; otherwise value.copy() is
		// stored, and getColor returns that stored instance itself.
		if (value == color)
			return;

		if (value == null)
			throw new ArgumentNullException("value");

		this.color = value.copy();
	}

	public final Color getColor()
	{
		return this.color;
	}
}
