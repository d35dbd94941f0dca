package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The text:bibliography index. Its attributes and content are kept as read
 * and written back unchanged (AnyElement).
 */
public class BibliographyElement extends AnyElement
{
	public BibliographyElement()
	{
	}

	public BibliographyElement(XmlReader reader)
	{
		super(reader);
	}
}
