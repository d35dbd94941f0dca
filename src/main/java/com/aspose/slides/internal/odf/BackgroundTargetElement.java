package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The p:bg animation target. Its attributes and content are kept as read
 * and written back unchanged (AnyElement).
 */
public class BackgroundTargetElement extends AnyElement
{
	public BackgroundTargetElement()
	{
	}

	public BackgroundTargetElement(XmlReader reader)
	{
		super(reader);
	}
}
