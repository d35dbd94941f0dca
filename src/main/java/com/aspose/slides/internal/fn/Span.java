package com.aspose.slides.internal.fn;

/**
 * A point with float coordinates, kept as a value: copy() and copyTo() hand the coordinates on
 * instead of sharing the object.
 */
public class Span
{
	public static final Span EMPTY = new Span();
	public static final Span ORIGIN = EMPTY;
	public static final Span ZERO = EMPTY;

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

	public boolean isEmpty()
	{
		return x == 0f && y == 0f;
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

	/** Copies this point's coordinates into target, as copyTo does. */
	public void cloneTo(Span target)
	{
		copyTo(target);
	}

	/** The point with both coordinates rounded to whole numbers. */
	public Span toPoint()
	{
		return new Span(Math.round(x), Math.round(y));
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
