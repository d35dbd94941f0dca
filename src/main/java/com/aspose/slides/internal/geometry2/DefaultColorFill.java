/*
 * Geometry holding one fill color, which defaults to RGB 79, 129, 189 when none is given.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.internal.drawing.Color;

import com.aspose.slides.exceptions.ArgumentNullException;

public final class DefaultColorFill extends CopyableGeometry
{
	private Color color;

	public DefaultColorFill()
	{
		setColor(getDefaultColor());
	}

	public DefaultColorFill(Color color)
	{
		setColor(color);
	}

	private static Color getDefaultColor()
	{
		return Color.fromRgb(79, 129, 189);
	}

	@Override
	public Object cloneT()
	{
		return copy();
	}

	@Override
	public CopyableGeometry copy()
	{
		return new DefaultColorFill(color);
	}

	public final void setColor(Color value)
	{
		// Setting the reference already held is skipped; null throws, and any other color is
		// stored as value.copy().
		if (color != value)
		{
			if (value == null) throw new ArgumentNullException("value");
			color = value.copy();
		}
	}
}
