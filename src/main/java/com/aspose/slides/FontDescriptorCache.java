/*
 * Keeps descriptors in insertion order, drops the oldest past a capacity (100 by default), and
 * disposes every handle on shutdown.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.ReadOnlyCollection;

public final class FontDescriptorCache
{
	private final List<FontDescriptor> items = new List<FontDescriptor>();
	private final int capacity;

	public FontDescriptorCache()
	{
		capacity = 100;
	}
	public FontDescriptorCache(int capacity)
	{
		this.capacity = capacity;
	}

	public final void disposeAll()
	{
		for (int i = 0; i < items.size(); i++)
			items.get(i).releaseHandle();
		items.clear();
	}

	public final void add(FontDescriptor desc)
	{
		items.addItem(desc);
	}

	public final void trim()
	{
		// Removes at most one item, the oldest, per call; add never trims by itself.
		if (items.size() > capacity)
			items.removeAt(0);
	}

	public final ReadOnlyCollection<FontDescriptor> getItems()
	{
		return new ReadOnlyCollection<FontDescriptor>(FontDescriptor.class, items);
	}
}
