package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The text:index-entry-span index entry. Its attributes and content are kept as read
 * and written back unchanged (AnyElement).
 */
public class IndexEntrySpan extends AnyElement
{
	public IndexEntrySpan()
	{
	}

	public IndexEntrySpan(XmlReader reader)
	{
		super(reader);
	}
}
