package com.aspose.slides.internal.geometry;

/**
 * A text area rectangle; copy() keeps the type.
 */
public class Bounds extends GeometryMath
{
	public Bounds(float x, float y, float width, float height)
	{
		super(x, y, width, height);
	}

	@Override
	public Bounds copy()
	{
		return new Bounds(getX(), getY(), getWidth(), getHeight());
	}
}
