package com.aspose.slides.internal.layout4;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.pages.Page;

/**
 * The pages of one page sequence, in the order they were added.
 */
public class PageSequence
{
	private final List<Page> pages = new List<Page>();

	public final void addPage(Page page)
	{
		pages.addItem(page);
	}

	public final Page getPage(int index)
	{
		return pages.get_Item(index);
	}

	public final int getPageCount()
	{
		return pages.size();
	}
}
