package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The text:illustration-index index. Its attributes and content are kept as read
 * and written back unchanged (AnyElement).
 */
public class IllustrationIndexElement extends AnyElement
{
	public IllustrationIndexElement()
	{
	}

	public IllustrationIndexElement(XmlReader reader)
	{
		super(reader);
	}
}
