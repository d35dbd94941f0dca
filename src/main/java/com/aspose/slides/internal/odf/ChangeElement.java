package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The text:change, text:change-start and text:change-end marks. Its attributes and content are kept as read
 * and written back unchanged (AnyElement).
 */
public class ChangeElement extends AnyElement
{
	public ChangeElement()
	{
	}

	public ChangeElement(XmlReader reader)
	{
		super(reader);
	}
}
