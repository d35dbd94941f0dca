package com.aspose.slides.internal.outline;

import com.aspose.slides.Collections.Generic.List;

/**
 * The top-level entries of a document outline.
 */
public class OutlineTree
{
	private final List<OutlineEntry> items = new List<OutlineEntry>();

	public final List<OutlineEntry> getItems()
	{
		return items;
	}
}
