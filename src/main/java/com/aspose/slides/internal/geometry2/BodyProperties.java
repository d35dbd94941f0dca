/*
 * Holds text body settings such as a style geometry, anchor, insets, columns, rows, rotation, text
 * direction and wrap mode; cloneT goes through copy().
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.IGenericCloneable;

public final class BodyProperties implements IGenericCloneable
{
	private GeometryBase2 style;

	private int anchor = 0;

	/**
	 * Left and right insets default to 91440, top and bottom insets to 45720.
	 */
	private double leftInset = 91440.0;

	private double topInset = 45720.0;

	private double rightInset = 91440.0;

	private double bottomInset = 45720.0;

	private int columns = 1;

	private int rows = 1;

	private int rotation = 0;

	private int textDirection = 2;

	private int wrapMode = 1;

	public BodyProperties()
	{
	}

	public BodyProperties(BodyProperties properties)
	{
	}

	@Override
	public Object cloneT()
	{
		return copy();
	}

	public GeometryBase2 getStyle()
	{
		return style;
	}

	public void setStyle(GeometryBase2 value)
	{
		// Passing the style already held does nothing; otherwise value.copy() is stored, and null
		// clears the style.
		if (this.style != value)
			this.style = value != null ? value.copy() : null;
	}

	public double getTopInset()
	{
		return topInset;
	}

	public double getLeftInset()
	{
		return leftInset;
	}

	public double getRightInset()
	{
		return rightInset;
	}

	public double getBottomInset()
	{
		return bottomInset;
	}

	public BodyProperties copy()
	{
		return new BodyProperties(this);
	}
}
