package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * An element whose attributes and content are kept as read and written back unchanged
 * (AnyElement); no caller reads into it.
 */
public class TableStyleCellStyleElementData extends AnyElement
{
	/**
	 * The owner's hook for this element (TcStyleGetter).
	 */
	public abstract static class TcStyleGetter extends Delegate
	{
		public abstract TableStyleCellStyleElementData create();
	}

	/**
	 * The owner's hook for this element (TcStyleSetter).
	 */
	public abstract static class TcStyleSetter extends Delegate
	{
	}

	public TableStyleCellStyleElementData()
	{
	}

	public TableStyleCellStyleElementData(XmlReader reader)
	{
		super(reader);
	}
}
