package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The customFilters of a filter column. Its attributes and content are kept as read
 * and written back unchanged (AnyElement).
 */
public class CustomFiltersParser extends AnyElement
{
	public CustomFiltersParser()
	{
	}

	public CustomFiltersParser(XmlReader reader)
	{
		super(reader);
	}
}
