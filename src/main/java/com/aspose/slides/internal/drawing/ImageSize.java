/*
 * Holds an integer width and height that callers read, set, copy and compare field by field;
 * equality and the hash both use only those two numbers, so equal sizes hash alike.
 */
package com.aspose.slides.internal.drawing;

/**
 * A width and height in whole units, kept as a value: copy() and copyTo() hand the numbers on instead of
 * sharing the object.
 */
public class ImageSize
{
	/**
	 * Zero by zero, so isEmpty is true for it.
	 */
	public static final ImageSize EMPTY = new ImageSize();

	private int width;
	private int height;

	public ImageSize()
	{
	}

	public ImageSize(int width, int height)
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
		// Only both zero counts as empty; a 0 by 5 size is not.
		return width == 0 && height == 0;
	}

	public ImageSize copy()
	{
		return new ImageSize(width, height);
	}

	public void copyTo(ImageSize target)
	{
		target.width = width;
		target.height = height;
	}

	public static boolean areEqual(ImageSize a, ImageSize b)
	{
		// A null argument throws NullPointerException here, while equals returns false for null.
		return a.width == b.width && a.height == b.height;
	}

	@Override
	public boolean equals(Object obj)
	{
		return obj instanceof ImageSize && areEqual(this, (ImageSize) obj);
	}

	@Override
	public int hashCode()
	{
		// Width 2 and height 3 give 2 ^ 93 = 95.
		return width ^ (height * 31);
	}

	@Override
	public String toString()
	{
		return "{Width=" + width + ", Height=" + height + "}";
	}
}
