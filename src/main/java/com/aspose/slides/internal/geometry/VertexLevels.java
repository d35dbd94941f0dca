package com.aspose.slides.internal.geometry;

import com.aspose.slides.Collections.Generic.List;

/**
 * The vertex lists of a mesh's layers, one per face level, indexed by level.
 */
public final class VertexLevels
{
	private List<PointList> items;

	/**
	 * n only sets the initial capacity; the list starts empty, so each level is added in turn.
	 */
	public VertexLevels(int n)
	{
		items = new List<PointList>(n);
	}

	public PointList get(int level)
	{
		return items.get_Item(level);
	}

	public void add(PointList item)
	{
		items.addItem(item);
	}
}
