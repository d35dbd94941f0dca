package com.aspose.slides.internal.tagging;

import com.aspose.slides.internal.geometry.Rectangle;

/**
 * The bounding box of a structure element (/BBox in its /A layout attributes); DEFAULT is the
 * empty box every element starts with.
 */
public class GeometryFormulas extends Rectangle
{
	public static final GeometryFormulas DEFAULT = new GeometryFormulas();

	public GeometryFormulas()
	{
	}

	public GeometryFormulas(float x, float y, float width, float height)
	{
		super(x, y, width, height);
	}

	@Override
	public GeometryFormulas copy()
	{
		return new GeometryFormulas(getX(), getY(), getWidth(), getHeight());
	}

	public static boolean isEqual(GeometryFormulas a, GeometryFormulas b)
	{
		return a.getX() == b.getX() && a.getY() == b.getY() && a.getWidth() == b.getWidth() && a.getHeight() == b.getHeight();
	}
}
