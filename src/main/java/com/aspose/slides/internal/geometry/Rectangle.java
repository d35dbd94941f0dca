package com.aspose.slides.internal.geometry;

/**
 * A rectangle given by its left-top corner, width and height, kept as a value: copy() and
 * copyTo() hand the numbers on instead of sharing the object.
 */
public class Rectangle
{
	public static final Rectangle EMPTY = new Rectangle();

	private float x;
	private float y;
	private float width;
	private float height;

	public Rectangle()
	{
	}

	public Rectangle(float x, float y, float width, float height)
	{
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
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

	public Rectangle copy()
	{
		return new Rectangle(x, y, width, height);
	}

	public void copyTo(Rectangle target)
	{
		target.x = x;
		target.y = y;
		target.width = width;
		target.height = height;
	}

	public static Rectangle fromLTRB(float left, float top, float right, float bottom)
	{
		return new Rectangle(left, top, right - left, bottom - top);
	}

	public static boolean areEqual(Rectangle a, Rectangle b)
	{
		return a.x == b.x && a.y == b.y && a.width == b.width && a.height == b.height;
	}

	@Override
	public boolean equals(Object obj)
	{
		return obj instanceof Rectangle && areEqual(this, (Rectangle) obj);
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
