/*
 * A mutable float width and height that equals, hashes and prints by its two numbers.
 */
package com.aspose.slides.internal.geometry;

/**
 * A width and height, kept as a value: copy() and copyTo() hand the numbers on instead of
 * sharing the object.
 */
public class SizeF
{
	/**
	 * One shared instance with zero width and height; its setters are not blocked.
	 */
	public static final SizeF EMPTY = new SizeF();

	private float width;
	private float height;

	public SizeF()
	{
	}

	public SizeF(float width, float height)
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
		// True only when both are exactly 0, so a 4 x 0 size counts as not empty.
		return width == 0f && height == 0f;
	}

	public SizeF copy()
	{
		return new SizeF(width, height);
	}

	public void copyTo(SizeF target)
	{
		target.width = width;
		target.height = height;
	}

	public static boolean areEqual(SizeF a, SizeF b)
	{
		// Uses == on floats, so -0f matches 0f and a NaN value matches nothing.
		return a.width == b.width && a.height == b.height;
	}

	@Override
	public boolean equals(Object obj)
	{
		return obj instanceof SizeF && areEqual(this, (SizeF) obj);
	}

	@Override
	public int hashCode()
	{
		// Width's bit pattern XOR height's bit pattern times 31; for example, 0 x 0 hashes to 0.
		return Float.floatToIntBits(width) ^ (Float.floatToIntBits(height) * 31);
	}

	@Override
	public String toString()
	{
		return "{Width=" + width + ", Height=" + height + "}";
	}
}
