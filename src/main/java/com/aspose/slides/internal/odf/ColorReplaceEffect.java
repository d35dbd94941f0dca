package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The a:clrRepl blip effect. Its attributes and content are kept as read
 * and written back unchanged (AnyElement).
 */
public class ColorReplaceEffect extends AnyElement
{
	public ColorReplaceEffect()
	{
	}

	public ColorReplaceEffect(XmlReader reader)
	{
		super(reader);
	}
}
