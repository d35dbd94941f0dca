package com.aspose.slides.internal.pages;

import com.aspose.slides.internal.layout4.PageSequence;

/**
 * A laid-out page: its number in the document and the sequence it belongs to.
 */
public class Page
{
	private int pageNumber;
	private PageSequence sequence;

	public final void setPageNumber(int value)
	{
		pageNumber = value;
	}

	public final void setSequence(PageSequence value)
	{
		sequence = value;
	}
}
