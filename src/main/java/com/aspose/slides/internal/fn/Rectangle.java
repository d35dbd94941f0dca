package com.aspose.slides.internal.fn;

/**
 * A rectangle given by its left-top corner, width and height in whole units, kept as a value: copy() and
 * copyTo() hand the numbers on instead of sharing the object.
 */
public class Rectangle
{
	public static final Rectangle EMPTY = new Rectangle();

	private int x;
	private int y;
	private int width;
	private int height;

	public Rectangle()
	{
	}

	public Rectangle(int x, int y, int width, int height)
	{
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public int getX()
	{
		return x;
	}

	public void setX(int value)
	{
		x = value;
	}

	public int getY()
	{
		return y;
	}

	public void setY(int value)
	{
		y = value;
	}

	public int getWidth()
	{
		return width;
	}

	public void setWidth(int value)
	{
		width = value;
	}

	public int getHeight()
	{
		return height;
	}

	public void setHeight(int value)
	{
		height = value;
	}

	public int getLeft()
	{
		return x;
	}

	public int getTop()
	{
		return y;
	}

	public int getRight()
	{
		return x + width;
	}

	public int getBottom()
	{
		return y + height;
	}

	/** True for the empty rectangle: position and size all zero. */
	public boolean isEmpty()
	{
		return x == 0 && y == 0 && width == 0 && height == 0;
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

	public Rectangle duplicate()
	{
		return copy();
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
