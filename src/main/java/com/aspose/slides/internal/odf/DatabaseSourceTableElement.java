package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The table:database-source-table source. Its attributes and content are kept as read
 * and written back unchanged (AnyElement).
 */
public class DatabaseSourceTableElement extends AnyElement
{
	public DatabaseSourceTableElement()
	{
	}

	public DatabaseSourceTableElement(XmlReader reader)
	{
		super(reader);
	}
}
