/*
 * Holds an indexed list of SortItemList entries, with get, set and append passing straight through
 * to the underlying list.
 */
package com.aspose.slides.internal.geometry;

import com.aspose.slides.Collections.Generic.List;

public final class VertexList
{
	private List<SortItemList> items;

	public VertexList()
	{
		items = new List<SortItemList>();
	}

	public VertexList(int n)
	{
		items = new List<SortItemList>(n);
	}

	public SortItemList getItem(int i)
	{
		return items.get_Item(i);
	}

	public void setItem(int i, SortItemList value)
	{
		items.set_Item(i, value);
	}

	public void add(SortItemList item)
	{
		items.addItem(item);
	}
}
