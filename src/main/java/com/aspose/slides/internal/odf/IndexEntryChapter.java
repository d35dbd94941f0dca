package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The text:index-entry-chapter index entry. Its attributes and content are kept as read
 * and written back unchanged (AnyElement).
 */
public class IndexEntryChapter extends AnyElement
{
	public IndexEntryChapter()
	{
	}

	public IndexEntryChapter(XmlReader reader)
	{
		super(reader);
	}
}
