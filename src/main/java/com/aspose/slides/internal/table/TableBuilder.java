package com.aspose.slides.internal.table;

import com.aspose.slides.internal.data.AnyElementData;
import com.aspose.slides.internal.data.WritableElementData;

/**
 * Makes a table of a context from its bytes (build) and writes it back: unless a subclass holds
 * changes, it writes the bytes it was made from.
 */
public abstract class TableBuilder
{
	private final TableContext context;
	private final WritableElementData data;
	private boolean modified;

	protected TableBuilder(TableContext context, WritableElementData data)
	{
		this.context = context;
		this.data = data;
	}

	public TableContext getContext()
	{
		return context;
	}

	protected abstract Table createTable(AnyElementData data);

	public Table build()
	{
		return createTable(data);
	}

	/** Writes the table to the start of buffer; returns the bytes written. */
	public int write(WritableElementData buffer)
	{
		return data.writeTo(buffer);
	}

	public boolean isModified()
	{
		return modified;
	}

	protected void setModified(boolean modified)
	{
		this.modified = modified;
	}

	public int computeSize()
	{
		return data.getLength();
	}

	/** Drops the builder's changes, so it writes its bytes as they were. */
	protected void discardChanges()
	{
		setModified(false);
	}
}
