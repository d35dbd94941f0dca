package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * An element whose attributes and content are kept as read and written back unchanged
 * (AnyElement); no caller reads into it.
 */
public class TableCellPropertiesElementData extends AnyElement
{
	/**
	 * The owner's hook for this element (TableCellPropertiesFactory).
	 */
	public abstract static class TableCellPropertiesFactory extends Delegate
	{
		public abstract TableCellPropertiesElementData create();
	}

	/**
	 * The owner's hook for this element (TableCellPropertiesSetter).
	 */
	public abstract static class TableCellPropertiesSetter extends Delegate
	{
	}

	public TableCellPropertiesElementData()
	{
	}

	public TableCellPropertiesElementData(XmlReader reader)
	{
		super(reader);
	}
}
