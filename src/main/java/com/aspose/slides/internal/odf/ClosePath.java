package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The a:close path command. Its attributes and content are kept as read
 * and written back unchanged (AnyElement).
 */
public class ClosePath extends AnyElement
{
	public ClosePath()
	{
	}

	public ClosePath(XmlReader reader)
	{
		super(reader);
	}
}
