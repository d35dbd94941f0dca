package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The a:bldSub graphic build. Its attributes and content are kept as read
 * and written back unchanged (AnyElement).
 */
public class BuildSubElement extends AnyElement
{
	public BuildSubElement()
	{
	}

	public BuildSubElement(XmlReader reader)
	{
		super(reader);
	}
}
