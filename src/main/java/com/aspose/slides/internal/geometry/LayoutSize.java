/*
 * A mutable float width and height that equals, hashes and prints by its two numbers.
 */
package com.aspose.slides.internal.geometry;

/**
 * A width and height, kept as a value: copy() and copyTo() hand the numbers on instead of
 * sharing the object.
 */
public class LayoutSize
{
	/**
	 * One shared instance of zero width and height; its setters are not blocked.
	 */
	public static final LayoutSize EMPTY = new LayoutSize();

	private float width;
	private float height;

	public LayoutSize()
	{
	}

	public LayoutSize(float width, float height)
	{
		this.width = width;
		this.height = height;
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

	public boolean isEmpty()
	{
		// Empty only when both numbers are exactly 0, so a 0 x 5 size is not empty, unlike the
		// rectangle check that takes either side.
		return width == 0f && height == 0f;
	}

	public LayoutSize copy()
	{
		return new LayoutSize(width, height);
	}

	public void copyTo(LayoutSize target)
	{
		target.width = width;
		target.height = height;
	}

	public static boolean areEqual(LayoutSize a, LayoutSize b)
	{
		// Compares with ==, so a NaN width is never equal, not even to itself.
		return a.width == b.width && a.height == b.height;
	}

	@Override
	public boolean equals(Object obj)
	{
		return obj instanceof LayoutSize && areEqual(this, (LayoutSize) obj);
	}

	@Override
	public int hashCode()
	{
		// XORs the width's bit pattern with the height's bit pattern times 31; a 0 x 0 size hashes
		// to 0.
		return Float.floatToIntBits(width) ^ (Float.floatToIntBits(height) * 31);
	}

	@Override
	public String toString()
	{
		return "{Width=" + width + ", Height=" + height + "}";
	}
}
