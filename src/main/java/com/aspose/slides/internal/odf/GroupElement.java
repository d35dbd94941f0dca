package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The draw:g group of shapes. Its attributes and content are kept as read
 * and written back unchanged (AnyElement).
 */
public class GroupElement extends AnyElement
{
	public GroupElement()
	{
	}

	public GroupElement(XmlReader reader)
	{
		super(reader);
	}
}
