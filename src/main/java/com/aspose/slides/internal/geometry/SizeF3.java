package com.aspose.slides.internal.geometry;

/**
 * A width and height in whole units, kept as a value: copy() and copyTo() hand the numbers on instead of
 * sharing the object.
 */
public class SizeF3
{
	public static final SizeF3 EMPTY = new SizeF3();

	private int width;
	private int height;

	public SizeF3()
	{
	}

	public SizeF3(int width, int height)
	{
		this.width = width;
		this.height = height;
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

	public boolean isEmpty()
	{
		return width == 0 && height == 0;
	}

	public SizeF3 copy()
	{
		return new SizeF3(width, height);
	}

	public void copyTo(SizeF3 target)
	{
		target.width = width;
		target.height = height;
	}

	public static boolean areEqual(SizeF3 a, SizeF3 b)
	{
		return a.width == b.width && a.height == b.height;
	}

	@Override
	public boolean equals(Object obj)
	{
		return obj instanceof SizeF3 && areEqual(this, (SizeF3) obj);
	}

	@Override
	public int hashCode()
	{
		return width ^ (height * 31);
	}

	@Override
	public String toString()
	{
		return "{Width=" + width + ", Height=" + height + "}";
	}
}
