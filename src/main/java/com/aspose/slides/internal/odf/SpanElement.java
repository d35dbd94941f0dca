package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * An ODF text:span: text and inline elements carrying one character style.
 */
public class SpanElement extends ParagraphContent
{
	public SpanElement()
	{
		init();
	}

	public SpanElement(XmlReader reader)
	{
		parseElement(reader);
	}
}
