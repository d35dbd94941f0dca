package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The text:h heading. Its attributes and content are kept as read
 * and written back unchanged (AnyElement).
 */
public class HeadingElement extends AnyElement
{
	public HeadingElement()
	{
	}

	public HeadingElement(XmlReader reader)
	{
		super(reader);
	}
}
