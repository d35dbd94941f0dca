/*
 * Pairs a fixed CellReference with a list of range resolvers; the list can be replaced after
 * construction.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericList;

public class ReferenceRanges
{
	public ReferenceRanges(CellReference reference, IGenericList<ITextStyleResolver> ranges)
	{
		this.reference = reference;
		this.ranges = ranges;
	}

	private final CellReference reference;

	public final CellReference getReference()
	{
		return reference;
	}

	/**
	 * Stored as given, without a copy.
	 */
	private IGenericList<ITextStyleResolver> ranges;

	public final void setRanges(IGenericList<ITextStyleResolver> value)
	{
		ranges = value;
	}

	public final IGenericList<ITextStyleResolver> getRanges()
	{
		return ranges;
	}
}
