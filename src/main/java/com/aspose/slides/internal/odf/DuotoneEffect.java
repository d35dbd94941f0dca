package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The a:duotone blip effect. Its attributes and content are kept as read
 * and written back unchanged (AnyElement).
 */
public class DuotoneEffect extends AnyElement
{
	public DuotoneEffect()
	{
	}

	public DuotoneEffect(XmlReader reader)
	{
		super(reader);
	}
}
