package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The style:footer of a master page. Its attributes and content are kept as read
 * and written back unchanged (AnyElement).
 */
public class FooterElement extends AnyElement
{
	public FooterElement()
	{
	}

	public FooterElement(XmlReader reader)
	{
		super(reader);
	}
}
