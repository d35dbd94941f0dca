/*
 * A plain mutable box whose four double extents are set and read independently, with no check that
 * a minimum stays below its maximum.
 */
package com.aspose.slides.internal.opentype;

/**
 * The extent of an outline: least and greatest x and y.
 */
public class Bounds
{
	/**
	 * All four extents start at zero, so an unset box is the single point at the origin.
	 */
	private double minX;
	private double maxX;
	private double minY;
	private double maxY;

	public final double getMinX()
	{
		return minX;
	}

	public final void setMinX(double value)
	{
		minX = value;
	}

	public final double getMaxX()
	{
		return maxX;
	}

	public final void setMaxX(double value)
	{
		maxX = value;
	}

	public final double getMinY()
	{
		return minY;
	}

	public final void setMinY(double value)
	{
		minY = value;
	}

	public final double getMaxY()
	{
		return maxY;
	}

	public final void setMaxY(double value)
	{
		maxY = value;
	}
}
