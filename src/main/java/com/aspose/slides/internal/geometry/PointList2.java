/*
 * A growable list of PointD2 values, sized up front by capacity. addPoint stores a copy, so later
 * changes to the caller's point do not reach the list.
 */
package com.aspose.slides.internal.geometry;

import com.aspose.slides.Collections.Generic.List;

public final class PointList2
{
	private List<PointD2> points;

	public PointList2(int capacity)
	{
		points = new List<PointD2>(capacity);
	}

	public final int count()
	{
		return points.size();
	}

	public final PointD2 getPoint(int index)
	{
		return points.get_Item(index);
	}

	public final void addPoint(PointD2 point)
	{
		points.addItem(point.copy());
	}

}
