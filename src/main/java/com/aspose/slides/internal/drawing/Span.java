package com.aspose.slides.internal.drawing;

/**
 * A point with float coordinates, kept as a value: copy() and copyTo() hand the coordinates on
 * instead of sharing the object.
 */
public class Span
{
	public static final Span EMPTY = new Span();
	public static final Span ZERO = EMPTY;
	public static final Span ORIGIN = EMPTY;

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

	public Span getLocation()
	{
		return copy();
	}

	public Span getPoint()
	{
		return copy();
	}

	public Span copy()
	{
		return new Span(x, y);
	}

	/** A new point with the same coordinates, under the name the path segments use. */
	public Span clonePoint()
	{
		return copy();
	}

	public Span cloneValue()
	{
		return copy();
	}

	public void copyTo(Span target)
	{
		target.x = x;
		target.y = y;
	}

	public void copyFrom(Span source)
	{
		source.copyTo(this);
	}

	public void assign(Span source)
	{
		source.copyTo(this);
	}

	public void setFrom(Span source)
	{
		source.copyTo(this);
	}

	public static boolean isEqual(Span a, Span b)
	{
		return a.x == b.x && a.y == b.y;
	}

	public static boolean areEqual(Span a, Span b)
	{
		return isEqual(a, b);
	}

	/**
	 * True when the two vectors point the same way: parallel (zero cross product) and not
	 * opposed (positive dot product).
	 */
	public static boolean sameDirection(Span a, Span b)
	{
		return a.x * b.y - a.y * b.x == 0f && a.x * b.x + a.y * b.y > 0f;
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
