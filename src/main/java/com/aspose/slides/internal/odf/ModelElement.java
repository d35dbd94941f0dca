package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The xforms:model of a form. Its attributes and content are kept as read
 * and written back unchanged (AnyElement).
 */
public class ModelElement extends AnyElement
{
	public ModelElement()
	{
	}

	public ModelElement(XmlReader reader)
	{
		super(reader);
	}
}
