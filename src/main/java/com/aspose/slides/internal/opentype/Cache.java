package com.aspose.slides.internal.opentype;

import com.aspose.slides.Collections.Generic.List;

/**
 * Stands for one sub-path of an outline: items added between two closes share the same instance.
 * A sub-path built from coordinates holds its parts in order: points (CurvePath) or segments
 * (GlyphPathBuilder).
 */
public class Cache
{
	private final List<Object> parts = new List<Object>();

	public final void addPoint(PointShape point)
	{
		parts.addItem(point);
	}

	public final void add(PathSegment segment)
	{
		parts.addItem(segment);
	}
}
