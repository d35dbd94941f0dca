/*
 * DataTable over element data with two extra reads, a value per index and half the table size; the
 * nested Factory wraps a data slice in an OffsetSegment bound to its context.
 */
package com.aspose.slides.internal.segment;

import com.aspose.slides.internal.data.AnyElementData;
import com.aspose.slides.internal.data.WritableElementData;
import com.aspose.slides.internal.table.DataTable;
import com.aspose.slides.internal.table.Table;
import com.aspose.slides.internal.table.TableBuilder;
import com.aspose.slides.internal.table.TableContext;

public class OffsetSegment extends DataTable
{
	protected OffsetSegment(TableContext segmentSet, AnyElementData data)
	{
		super(segmentSet, data);
	}

	public final int getStride(int index)
	{
		return data.getValue(index);
	}

	public final int getHalfLength()
	{
		// Integer division, so a size of 7 gives 3.
		return getSize() / 2;
	}

	public static class Factory extends TableBuilder
	{
		protected Factory(TableContext container, WritableElementData marker)
		{
			super(container, marker);		
		}
		
		public static Factory create(TableContext container, WritableElementData marker)
		{
			return new Factory(container, marker);
		}
		
		@Override
		protected Table createTable(AnyElementData data)
		{
			return new OffsetSegment(getContext(), data);
		}
	}
}
