package com.aspose.slides.internal.graphics;

/**
 * A point with float coordinates, kept as a value: copy() and copyTo() hand the coordinates on
 * instead of sharing the object.
 */
public class Span
{
	public static final Span EMPTY = new Span();

	private float x;
	private float y;

	public Span()
	{
	}

	public Span(float x, float y)
	{
		this.x = x;
		this.y = y;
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

	public float getLeft()
	{
		return x;
	}

	public float getTop()
	{
		return y;
	}

	public boolean isEmpty()
	{
		return x == 0f && y == 0f;
	}

	/** The point itself, as a position. */
	public Span getPosition()
	{
		return this;
	}

	public Span copy()
	{
		return new Span(x, y);
	}

	public void copyTo(Span target)
	{
		target.x = x;
		target.y = y;
	}

	public Span cloneValue()
	{
		return copy();
	}

	public static boolean isEqual(Span a, Span b)
	{
		return a.x == b.x && a.y == b.y;
	}

	public static boolean areEqual(Span a, Span b)
	{
		return isEqual(a, b);
	}

	@Override
	public boolean equals(Object obj)
	{
		return obj instanceof Span && isEqual(this, (Span) obj);
	}

	@Override
	public int hashCode()
	{
		return Float.floatToIntBits(x) ^ (Float.floatToIntBits(y) * 31);
	}

	@Override
	public String toString()
	{
		return "{X=" + x + ", Y=" + y + "}";
	}
}
