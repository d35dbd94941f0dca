package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The w:fldSimple simple field. Its attributes and content are kept as read
 * and written back unchanged (AnyElement).
 */
public class FldSimpleElement extends AnyElement
{
	public FldSimpleElement()
	{
	}

	public FldSimpleElement(XmlReader reader)
	{
		super(reader);
	}
}
