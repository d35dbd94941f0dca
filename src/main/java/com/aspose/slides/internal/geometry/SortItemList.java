/*
 * Holds edges in a list that can be appended to, set or inserted into at any position, and also
 * kept in order through insertSorted. indexOf uses binary search, so it and insertSorted give
 * correct positions only while the items stay ordered the way that search compares them.
 */
package com.aspose.slides.internal.geometry;

import com.aspose.slides.Collections.Generic.List;

import java.util.Comparator;

public final class SortItemList
{
	private List<Edge> items;

	public SortItemList()
	{
		this.items = new List<Edge>();
	}

	public SortItemList(int capacity)
	{
		this.items = new List<Edge>(capacity);
	}

	public int getCount()
	{
		return items.size();
	}

	public void ensureCapacity(int value)
	{
		items.setCapacity(value);
	}

	public void setItem(int index, Edge value)
	{
		items.set_Item(index, value);
	}

	public void add(Edge value)
	{
		items.addItem(value);
	}

	public void addAll(SortItemList list)
	{
		for (int i = 0; i < list.getCount(); i++)
			items.addItem(list.getItem(i));
	}

	public void sort(Comparator<Edge> predicate)
	{
		items.sort(predicate);
	}

	public void addRange(Edge[] collection)
	{
		for (int i = 0; i < collection.length; i++)
		{
			items.addItem(collection[i]);
		}
	}

	public int indexOf(Edge item)
	{
		return items.binarySearch(item);
	}

	public void clear()
	{
		items.clear();
	}

	public int getCapacity()
	{
		return items.getCapacity();
	}

	public Edge getItem(int index)
	{
		return items.get_Item(index);
	}

	public void insert(int index, Edge item)
	{
		items.insertItem(index, item);
	}

	public void remove(Edge item)
	{
		items.removeItem(item);
	}

	/**
	 * Inserts the item at its sorted position, after a matching item if one is found.
	 */
	public void insertSorted(Edge item)
	{
		int idx = indexOf(item);
		// A miss returns the complement of the insertion point, so -3 becomes index 2. A hit at 4
		// inserts at 5, after the item found.
		if (idx < 0)
		{
			idx = ~idx;
		}
		else
		{
			idx++;
		}
		insert(idx, item);
	}
}
