/*
 * Keeps one outline's points in the order they are added. getPoints returns the live list, so
 * additions through either path change this contour.
 */
package com.aspose.slides.internal.charstring;

import com.aspose.slides.Collections.Generic.List;

/**
 * One closed outline of a glyph.
 */
public class GlyphContour
{
	private final List<PathPoint> points = new List<PathPoint>();

	public final List<PathPoint> getPoints()
	{
		return points;
	}

	public final void addPoint(PathPoint point)
	{
		points.addItem(point);
	}

	public final int getPointCount()
	{
		return points.size();
	}

	/**
	 * Same value as getPointCount; both read the list's current size.
	 */
	public final int size()
	{
		return points.size();
	}
}
