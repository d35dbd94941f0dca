package com.aspose.slides.internal.table;

import com.aspose.slides.internal.data.AnyElementData;

/**
 * A table made by a TableBuilder of the context it belongs to.
 */
public class DataTable extends Table
{
	private final TableContext context;

	protected DataTable(TableContext context, AnyElementData data)
	{
		super(data);
		this.context = context;
	}

	public TableContext getContext()
	{
		return context;
	}
}
