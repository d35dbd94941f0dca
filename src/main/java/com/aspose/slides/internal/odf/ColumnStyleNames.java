package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The table:odd-columns style of a table template. Its attributes and content are kept as read
 * and written back unchanged (AnyElement).
 */
public class ColumnStyleNames extends AnyElement
{
	public ColumnStyleNames()
	{
	}

	public ColumnStyleNames(XmlReader reader)
	{
		super(reader);
	}
}
