package com.aspose.slides.internal.geometry2;

/**
 * The frame a geometry is laid out in: its origin and its size. Geometries read the size under
 * several names (getSize, getFrame, getOptions: width and height; getExtents: the lengths of the
 * bounding edges) and compute every point from it.
 */
public class ShapeContext
{
	private Point2 origin;
	private ShapeOptions size;

	/** An empty frame at the origin. */
	public ShapeContext()
	{
		this(0, 0, 0, 0);
	}

	public ShapeContext(double x, double y, double width, double height)
	{
		origin = new Point2(x, y);
		size = new ShapeOptions(width, height);
	}

	public ShapeContext(Point2 origin, ShapeOptions size)
	{
		this.origin = origin.copy();
		this.size = size.copy();
	}

	public Point2 getOrigin()
	{
		return origin;
	}

	public void setOrigin(Point2 value)
	{
		origin = value.copy();
	}

	public ShapeOptions getSize()
	{
		return size;
	}

	public void setSize(ShapeOptions value)
	{
		size = value.copy();
	}

	public ShapeOptions getFrame()
	{
		return size;
	}

	public ShapeOptions getOptions()
	{
		return size;
	}

	public ShapeOptions getBounds()
	{
		return size;
	}

	/**
	 * The edge lengths: the left and right edges are as long as the height, the top and bottom
	 * edges as long as the width.
	 */
	public Extents getExtents()
	{
		return new Extents(size.getHeight(), size.getWidth(), size.getHeight(), size.getWidth());
	}

	public double getWidth()
	{
		return size.getWidth();
	}

	public double getHeight()
	{
		return size.getHeight();
	}

	/** A new frame with the same origin and size. */
	public ShapeContext copy()
	{
		return new ShapeContext(origin, size);
	}
}
