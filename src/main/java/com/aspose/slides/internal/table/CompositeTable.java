package com.aspose.slides.internal.table;

import com.aspose.slides.internal.data.AnyElementData;
import com.aspose.slides.internal.data.WritableElementData;

/**
 * A table made of records (SubTables) read from parts of its bytes.
 */
public class CompositeTable extends DataTable
{
	protected CompositeTable(TableContext context, AnyElementData data)
	{
		super(context, data);
	}

	public abstract static class Builder extends TableBuilder
	{
		protected Builder(TableContext context, WritableElementData data)
		{
			super(context, data);
		}
	}
}
