package com.aspose.slides.internal.geometry;

/**
 * A rectangle of four float values (x, y, width, height), as an EMF+ record stores it.
 */
public class RectF
{
	/** Four 32-bit floats. */
	private static final int SIZE = 16;

	private final float x;
	private final float y;
	private final float width;
	private final float height;

	public RectF(float x, float y, float width, float height)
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

	public float getY()
	{
		return y;
	}

	public float getWidth()
	{
		return width;
	}

	public float getHeight()
	{
		return height;
	}

	/** The bytes the rectangle takes in a record. */
	public int getSize()
	{
		return SIZE;
	}

	@Override
	public boolean equals(Object obj)
	{
		if (!(obj instanceof RectF))
			return false;
		RectF other = (RectF) obj;
		return Float.compare(x, other.x) == 0 && Float.compare(y, other.y) == 0
				&& Float.compare(width, other.width) == 0 && Float.compare(height, other.height) == 0;
	}

	@Override
	public int hashCode()
	{
		int hash = Float.floatToIntBits(x);
		hash = hash * 397 ^ Float.floatToIntBits(y);
		hash = hash * 397 ^ Float.floatToIntBits(width);
		return hash * 397 ^ Float.floatToIntBits(height);
	}

	@Override
	public String toString()
	{
		return "{X=" + x + ",Y=" + y + ",Width=" + width + ",Height=" + height + "}";
	}
}
