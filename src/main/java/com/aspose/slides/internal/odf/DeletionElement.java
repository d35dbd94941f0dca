package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The text:deletion change region. Its attributes and content are kept as read
 * and written back unchanged (AnyElement).
 */
public class DeletionElement extends AnyElement
{
	public DeletionElement()
	{
	}

	public DeletionElement(XmlReader reader)
	{
		super(reader);
	}
}
