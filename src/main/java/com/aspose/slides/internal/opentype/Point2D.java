package com.aspose.slides.internal.opentype;

/**
 * A path point whose coordinates translate changes in place.
 */
public class Point2D implements ShapeItem
{
	private Cache subPath;
	final void setSubPath(Cache value)
	{
		subPath = value;
	}
	
	private double x;
	public final double getX()
	{
		return x;
	}
	public final void setX(double value)
	{
		x = value;
	}
	private double y;
	public final double getY()
	{
		return y;
	}
	public final void setY(double value)
	{
		y = value;
	}
	
	public Point2D(double x, double y)
	{
		this.x = x;
		this.y = y;
	}
	
	@Override
	public final ShapeItem copy()
	{
		// The copy has the same coordinates but no sub-path link. The same is true of deepClone.
		return new Point2D(x, y);
	}
	
	@Override
	public final void translate(double transX, double transY)
	{
		x += transX;
		y += transY;
	}
	
	@Override
	public final Object deepClone()
	{
		return new Point2D(x, y);
	}
}
