/*
 * A mutable float width and height with several accessors that each return a new SizeF2 through
 * copy(), plus updateFrom, which overwrites this object from another.
 */
package com.aspose.slides.internal.geometry;

/**
 * A width and height, kept as a value: copy() and copyTo() hand the numbers on instead of
 * sharing the object.
 */
public class SizeF2
{
	/**
	 * A single shared zero-size instance; its setters can still change it.
	 */
	public static final SizeF2 EMPTY = new SizeF2();

	private float width;
	private float height;

	public SizeF2()
	{
	}

	public SizeF2(float width, float height)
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
		// Both numbers must be exactly 0, so 0 x 2 is not empty.
		return width == 0f && height == 0f;
	}

	/**
	 * getContext, getViewport, cloneSize, derive and duplicate all return copy(), a new SizeF2
	 * with the same numbers, never this object.
	 */
	public SizeF2 getContext()
	{
		return copy();
	}

	public SizeF2 getViewport()
	{
		return copy();
	}

	public SizeF2 copy()
	{
		return new SizeF2(width, height);
	}

	public void copyTo(SizeF2 target)
	{
		target.width = width;
		target.height = height;
	}

	public SizeF2 cloneSize()
	{
		return copy();
	}

	public SizeF2 derive()
	{
		return copy();
	}

	public SizeF2 duplicate()
	{
		return copy();
	}

	/** Takes the width and height of source. */
	public void updateFrom(SizeF2 source)
	{
		// Runs copyTo with the roles swapped, so this object changes in place and source keeps its
		// values.
		source.copyTo(this);
	}

	public static boolean areEqual(SizeF2 a, SizeF2 b)
	{
		// Compares with ==, so 0f equals -0f and a NaN dimension is never equal.
		return a.width == b.width && a.height == b.height;
	}

	@Override
	public boolean equals(Object obj)
	{
		return obj instanceof SizeF2 && areEqual(this, (SizeF2) obj);
	}

	@Override
	public int hashCode()
	{
		// XORs the width's bit pattern with the height's bit pattern times 31.
		return Float.floatToIntBits(width) ^ (Float.floatToIntBits(height) * 31);
	}

	@Override
	public String toString()
	{
		return "{Width=" + width + ", Height=" + height + "}";
	}
}
