package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The a:custGeom custom geometry. Its attributes and content are kept as read
 * and written back unchanged (AnyElement).
 */
public class CustGeom extends AnyElement
{
	public CustGeom()
	{
	}

	public CustGeom(XmlReader reader)
	{
		super(reader);
	}
}
