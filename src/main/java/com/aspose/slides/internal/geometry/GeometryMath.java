package com.aspose.slides.internal.geometry;

/**
 * A rectangle given by its left-top corner, width and height, kept as a value: copy() and
 * copyTo() hand the numbers on instead of sharing the object.
 */
public class GeometryMath
{
	public static final GeometryMath EMPTY = new GeometryMath();

	private float x;
	private float y;
	private float width;
	private float height;

	public GeometryMath()
	{
	}

	public GeometryMath(float x, float y, float width, float height)
	{
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public GeometryMath(Span location, SizeF2 size)
	{
		this(location.getX(), location.getY(), size.getWidth(), size.getHeight());
	}

	public Span getLocation()
	{
		return new Span(x, y);
	}

	public SizeF2 getSize()
	{
		return new SizeF2(width, height);
	}

	public float getX()
	{
		return x;
	}

	public void setX(float value)
	{
		x = value;
	}

	public float getY()
	{
		return y;
	}

	public void setY(float value)
	{
		y = value;
	}

	public float getWidth()
	{
		return width;
	}

	public void setWidth(float value)
	{
		width = value;
	}

	public float getHeight()
	{
		return height;
	}

	public void setHeight(float value)
	{
		height = value;
	}

	public float getLeft()
	{
		return x;
	}

	public float getTop()
	{
		return y;
	}

	public float getRight()
	{
		return x + width;
	}

	public float getBottom()
	{
		return y + height;
	}

	/** True when the rectangle covers no area: a width or height of zero or less. */
	public boolean isEmpty()
	{
		return width <= 0f || height <= 0f;
	}

	/** The same rectangle as a drawing rectangle (the type drawing paths take). */
	public com.aspose.slides.internal.drawing.GeometryMath getBounds()
	{
		return new com.aspose.slides.internal.drawing.GeometryMath(getX(), getY(), getWidth(), getHeight());
	}

	/** Writes this rectangle into target. */
	public void setBounds(com.aspose.slides.internal.drawing.GeometryMath target)
	{
		target.setX(getX());
		target.setY(getY());
		target.setWidth(getWidth());
		target.setHeight(getHeight());
	}

	public GeometryMath copy()
	{
		return new GeometryMath(x, y, width, height);
	}

	public void copyTo(GeometryMath target)
	{
		target.x = x;
		target.y = y;
		target.width = width;
		target.height = height;
	}

	public GeometryMath cloneRect()
	{
		return copy();
	}

	public static GeometryMath fromRectangle(Rectangle rect)
	{
		return new GeometryMath(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
	}

	/**
	 * The smallest rectangle holding both: the lower left/top and the higher right/bottom. An empty
	 * rectangle still counts with its corner.
	 */
	public static GeometryMath union(GeometryMath a, GeometryMath b)
	{
		float left = Math.min(a.getLeft(), b.getLeft()), top = Math.min(a.getTop(), b.getTop());
		return new GeometryMath(left, top, Math.max(a.getRight(), b.getRight()) - left,
				Math.max(a.getBottom(), b.getBottom()) - top);
	}

	public static boolean areEqual(GeometryMath a, GeometryMath b)
	{
		return a.x == b.x && a.y == b.y && a.width == b.width && a.height == b.height;
	}

	@Override
	public boolean equals(Object obj)
	{
		return obj instanceof GeometryMath && areEqual(this, (GeometryMath) obj);
	}

	@Override
	public int hashCode()
	{
		return java.util.Objects.hash(x, y, width, height);
	}

	@Override
	public String toString()
	{
		return "{X=" + x + ", Y=" + y + ", Width=" + width + ", Height=" + height + "}";
	}
}
