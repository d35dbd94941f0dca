package com.aspose.slides.internal.geometry;

/**
 * A point with float coordinates, kept as a value: copy() and copyTo() hand the coordinates on
 * instead of sharing the object.
 */
public class PointF
{
	public static final PointF EMPTY = new PointF();

	private float x;
	private float y;

	public PointF()
	{
	}

	public PointF(float x, float y)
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

	/** The bytes the point takes in a record body: two 32-bit floats. */
	public int getSize()
	{
		return 8;
	}

	public PointF copy()
	{
		return new PointF(x, y);
	}

	public void copyTo(PointF target)
	{
		target.x = x;
		target.y = y;
	}

	public static boolean isEqual(PointF a, PointF b)
	{
		return a.x == b.x && a.y == b.y;
	}

	public static boolean areEqual(PointF a, PointF b)
	{
		return isEqual(a, b);
	}

	@Override
	public boolean equals(Object obj)
	{
		return obj instanceof PointF && isEqual(this, (PointF) obj);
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
