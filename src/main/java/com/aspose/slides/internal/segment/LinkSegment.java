/*
 * DataTable that adds no behaviour over its element data; the nested Factory is the TableBuilder
 * that wraps a data slice in a LinkSegment bound to the factory's context.
 */
package com.aspose.slides.internal.segment;

import com.aspose.slides.internal.data.AnyElementData;
import com.aspose.slides.internal.data.WritableElementData;
import com.aspose.slides.internal.table.DataTable;
import com.aspose.slides.internal.table.Table;
import com.aspose.slides.internal.table.TableBuilder;
import com.aspose.slides.internal.table.TableContext;

public class LinkSegment extends DataTable
{
    protected LinkSegment(TableContext segmentSet, AnyElementData data)
    {
    	super(segmentSet, data);
    }

    public static class Factory extends TableBuilder
    {
		protected Factory(TableContext container, WritableElementData marker)
		{
			super(container, marker);		
		}
		
		/**
		 * Public entry point, since the constructor is protected.
		 */
		public static Factory create(TableContext container, WritableElementData marker)
		{
			return new Factory(container, marker);
		}
    	
    	@Override
    	protected Table createTable(AnyElementData data)
    	{
    		return new LinkSegment(getContext(), data);
    	}
    }
}
