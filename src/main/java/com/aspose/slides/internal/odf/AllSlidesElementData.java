package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The p:sldAll slide selection. Its attributes and content are kept as read
 * and written back unchanged (AnyElement).
 */
public class AllSlidesElementData extends AnyElement
{
	public AllSlidesElementData()
	{
	}

	public AllSlidesElementData(XmlReader reader)
	{
		super(reader);
	}
}
