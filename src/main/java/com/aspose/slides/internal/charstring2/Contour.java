/*
 * Keeps one outline's points in insertion order. points returns the live list, so callers adding
 * through it or through addPoint change the same contour.
 */
package com.aspose.slides.internal.charstring2;

import com.aspose.slides.Collections.Generic.List;

/**
 * One closed outline of a glyph.
 */
public class Contour
{
	private final List<GlyphPoint> points = new List<GlyphPoint>();

	public final List<GlyphPoint> points()
	{
		return points;
	}

	public final int getPointCount()
	{
		return points.size();
	}

	/**
	 * Same value as getPointCount; both read the list's current size.
	 */
	public final int pointCount()
	{
		return points.size();
	}

	public final void addPoint(GlyphPoint point)
	{
		points.addItem(point);
	}
}
