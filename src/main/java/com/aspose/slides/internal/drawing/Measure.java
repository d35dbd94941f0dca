/*
 * Holds an integer width and height with the same emptiness, equality, hash and text as ImageSize;
 * it adds a lower-case alias of EMPTY and cloneMeasure, which hands back a fresh copy.
 */
package com.aspose.slides.internal.drawing;

/**
 * A width and height in whole units, kept as a value: copy() and copyTo() hand the numbers on instead of
 * sharing the object.
 */
public class Measure
{
	public static final Measure EMPTY = new Measure();
	/**
	 * The same object as EMPTY, so a change made through one shows through the other.
	 */
	public static final Measure empty = EMPTY;

	private int width;
	private int height;

	public Measure()
	{
	}

	public Measure(int width, int height)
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

	/**
	 * Only 0 by 0 is empty; 3 by 0 is not.
	 */
	public boolean isEmpty()
	{
		return width == 0 && height == 0;
	}

	public Measure copy()
	{
		return new Measure(width, height);
	}

	public void copyTo(Measure target)
	{
		target.width = width;
		target.height = height;
	}

	public Measure cloneMeasure()
	{
		return copy();
	}

	public static boolean areEqual(Measure a, Measure b)
	{
		return a.width == b.width && a.height == b.height;
	}

	@Override
	public boolean equals(Object obj)
	{
		return obj instanceof Measure && areEqual(this, (Measure) obj);
	}

	@Override
	public int hashCode()
	{
		// Width 4 and height 1 give 4 ^ 31 = 27.
		return width ^ (height * 31);
	}

	@Override
	public String toString()
	{
		return "{Width=" + width + ", Height=" + height + "}";
	}
}
