package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The a:bldAsOne graphic build. Its attributes and content are kept as read
 * and written back unchanged (AnyElement).
 */
public class BuildAsOneElement extends AnyElement
{
	public BuildAsOneElement()
	{
	}

	public BuildAsOneElement(XmlReader reader)
	{
		super(reader);
	}
}
