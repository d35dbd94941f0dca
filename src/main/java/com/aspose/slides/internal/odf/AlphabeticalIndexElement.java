package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The text:alphabetical-index index. Its attributes and content are kept as read
 * and written back unchanged (AnyElement).
 */
public class AlphabeticalIndexElement extends AnyElement
{
	public AlphabeticalIndexElement()
	{
	}

	public AlphabeticalIndexElement(XmlReader reader)
	{
		super(reader);
	}
}
