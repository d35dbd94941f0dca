/*
 * Stores the end point of a straight line in an outline path. translate moves that point in place,
 * while copy and deepClone each build a new line at the same point.
 */
package com.aspose.slides.internal.opentype;

/**
 * A straight line to (x, y).
 */
public class RectShape implements ShapeItem
{
	private double x;
	private double y;
	/**
	 * Only the package-private setSubPath sets this field, and neither copy carries it over.
	 */
	private Cache subPath;

	public RectShape(double x, double y)
	{
		this.x = x;
		this.y = y;
	}

	public final double getX()
	{
		return x;
	}

	public final void setX(double value)
	{
		x = value;
	}

	public final double getY()
	{
		return y;
	}

	public final void setY(double value)
	{
		y = value;
	}

	final void setSubPath(Cache value)
	{
		subPath = value;
	}

	@Override
	public final Object deepClone()
	{
		return new RectShape(x, y);
	}

	@Override
	public final void translate(double dx, double dy)
	{
		x += dx;
		y += dy;
	}

	@Override
	public final ShapeItem copy()
	{
		return new RectShape(x, y);
	}
}
