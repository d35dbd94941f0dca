/*
 * Wraps a List of PathPoint and refuses null on add; indexed reads, clearing and enumeration go
 * straight to the list. ShapeNode owns one and rebuilds a target's list in copyTo.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentNullException;

public class SegmentList implements IGenericEnumerable<PathPoint>
{
	private final List<PathPoint> segments = new List<PathPoint>();

	public int size()
	{
		return segments.size();
	}

	public PathPoint getSegment(int index)
	{
		return segments.get_Item(index);
	}

	public void add(PathPoint point)
	{
		if (point == null)
			throw new ArgumentNullException("value");
		segments.addItem(point);
	}

	public void clear()
	{
		segments.clear();
	}

	@Override
	public IGenericEnumerator<PathPoint> iterator()
	{
		return segments.iterator();
	}
}
