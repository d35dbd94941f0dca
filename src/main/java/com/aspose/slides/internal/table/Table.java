package com.aspose.slides.internal.table;

import com.aspose.slides.internal.data.AnyElementData;

/**
 * A font table (or a record inside one) read from its bytes.
 */
public abstract class Table
{
	protected final AnyElementData data;

	protected Table(AnyElementData data)
	{
		this.data = data;
	}

	/** The number of bytes the table spans. */
	public int getSize()
	{
		return data.getLength();
	}
}
