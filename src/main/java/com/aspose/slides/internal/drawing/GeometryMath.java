package com.aspose.slides.internal.drawing;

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

	public GeometryMath(Span location, com.aspose.slides.internal.geometry.SizeF2 size)
	{
		this(location.getX(), location.getY(), size.getWidth(), size.getHeight());
	}

	/** The size in the SVG element classes' size type. */
	public com.aspose.slides.internal.geometry.SizeF2 getSizeSource()
	{
		return new com.aspose.slides.internal.geometry.SizeF2(width, height);
	}

	public GeometryMath getBounds()
	{
		return copy();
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

	/** The rectangle with each edge rounded to whole units. */
	public Rectangle toRectangle()
	{
		int left = Math.round(x);
		int top = Math.round(y);
		return new Rectangle(left, top, Math.round(x + width) - left, Math.round(y + height) - top);
	}

	public static GeometryMath fromRectangle(Rectangle rect)
	{
		return new GeometryMath(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
	}

	public GeometryMath cloneRect()
	{
		return copy();
	}

	public GeometryMath deepClone()
	{
		return copy();
	}

	public static GeometryMath fromLTRB(float left, float top, float right, float bottom)
	{
		return new GeometryMath(left, top, right - left, bottom - top);
	}

	/** The same area with a width and height of zero or more: a negative extent swaps its edges. */
	public GeometryMath normalize()
	{
		return fromLTRB(Math.min(x, x + width), Math.min(y, y + height), Math.max(x, x + width), Math.max(y, y + height));
	}

	/** Grows the rectangle by dx on the left and right and by dy at the top and bottom. */
	public void inflate(float dx, float dy)
	{
		x -= dx;
		y -= dy;
		width += 2 * dx;
		height += 2 * dy;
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
