package com.aspose.slides.internal.iteration;

import com.aspose.slides.Collections.Generic.List;

/**
 * A cursor over the items of a list, first to last.
 */
public class CollectionCursor implements Cursor
{
	private final List<?> items;
	private int index;

	public CollectionCursor(List<?> items)
	{
		this.items = items;
	}

	public boolean hasNext()
	{
		return index < items.size();
	}

	public Object next()
	{
		return items.get_Item(index++);
	}
}
