/*
 * Keeps page sequences in the order added, with the latest as current, and numbers pages across
 * all of them; totalPages holds the page count of every sequence before the current one and is
 * updated only when the next sequence is added.
 */
package com.aspose.slides.internal.layout4;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.NullReferenceException;
import com.aspose.slides.internal.calendars.CultureHelper;
import com.aspose.slides.internal.pages.Page;

public class PageSequenceCollection
{
	protected PageSequence current;
	private List<PageSequence> sequences;
	private int totalPages;

	public PageSequenceCollection()
	{
		this.sequences = null;
		this.totalPages = 0;

		this.sequences = new List<PageSequence>();
	}

	/**
	 * sequenceIndex counts from 1, so 1 selects the first sequence added.
	 */
	public final int getSequencePageCount(int sequenceIndex)
	{
			  return this.sequences.get_Item(sequenceIndex - 1).getPageCount();
	}

	public final Page getPageAt(int sequenceIndex, int pageIndex)
	{
			  return this.sequences.get_Item(sequenceIndex - 1).getPage(pageIndex);
	}

	public void onStart()
	{
	}

	public void renderPages(Page root)
	{
		this.current.addPage(root);
		// Page numbers run from zero across sequences: with 5 pages in earlier sequences and 3 in
		// the current one after adding, this page gets 7. addSequence must have run first so that
		// current is set.
		root.setPageNumber(this.totalPages + this.current.getPageCount() - 1);
		root.setSequence(this.current);
	}

	public void onSaveOptions(CultureHelper options)
	{
	}

	public void onLayout(GeometryFormulas context)
	{
	}

	public void addSequence(PageSequence sequence)
	{
		if (sequence == null)
			throw new NullReferenceException("pageSequence must not be null");

		if (this.current != null)
			this.totalPages += this.current.getPageCount();

		this.current = sequence;
		this.sequences.addItem(sequence);
	}

	public final int getSequenceCount()
	{
	   return this.sequences.size();
	}

	public final PageSequence getCurrent()
	{
	   return this.current;
	}
}
