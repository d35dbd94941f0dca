package com.aspose.slides.internal.geometry;

/**
 * A point with float coordinates, kept as a value: copy() and copyTo() hand the coordinates on
 * instead of sharing the object.
 */
public class FloatPoint
{
	public static final FloatPoint EMPTY = new FloatPoint();

	private float x;
	private float y;

	public FloatPoint()
	{
	}

	public FloatPoint(float x, float y)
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

	public FloatPoint copy()
	{
		return new FloatPoint(x, y);
	}

	public void copyTo(FloatPoint target)
	{
		target.x = x;
		target.y = y;
	}

	/** The vector from b to a. */
	public static FloatPoint subtract(FloatPoint a, FloatPoint b)
	{
		return new FloatPoint(a.x - b.x, a.y - b.y);
	}

	public static boolean isEqual(FloatPoint a, FloatPoint b)
	{
		return a.x == b.x && a.y == b.y;
	}

	public static boolean areEqual(FloatPoint a, FloatPoint b)
	{
		return isEqual(a, b);
	}

	@Override
	public boolean equals(Object obj)
	{
		return obj instanceof FloatPoint && isEqual(this, (FloatPoint) obj);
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
