/*
 * Keeps an ordered list of triangles by forwarding each call to a wrapped list: items are appended
 * in call order, fetched by index, located by value and removed by value.
 */
package com.aspose.slides.internal.geometry;

import com.aspose.slides.Collections.Generic.List;

public final class NodeList
{
	private List<Triangle> nodes = new List<Triangle>();

	public int getCount()
	{
		return nodes.size();
	}

	public void ensureCapacity(int value)
	{
		nodes.setCapacity(value);
	}

	public void add(Triangle node)
	{
		nodes.addItem(node);
	}

	public int indexOf(Triangle node)
	{
		return nodes.indexOf(node);
	}

	public void clear()
	{
		nodes.clear();
	}

	public int getCapacity()
	{
		return nodes.getCapacity();
	}

	public Triangle getItem(int index)
	{
		return nodes.get_Item(index);
	}

	public void remove(Triangle node)
	{
		nodes.removeItem(node);
	}
}
