package com.aspose.slides.internal.opentype;

import com.aspose.slides.Collections.Generic.List;

/**
 * Stands for one sub-path of an outline: items added between two closes share the same instance.
 * A sub-path built from coordinates (CurvePath) holds its points in order.
 */
public class Cache
{
	private final List<PointShape> points = new List<PointShape>();

	public final void addPoint(PointShape point)
	{
		points.addItem(point);
	}
}
