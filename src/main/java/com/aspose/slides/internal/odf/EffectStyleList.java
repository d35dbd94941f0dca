package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The a:effectStyleLst of a theme. Its attributes and content are kept as read
 * and written back unchanged (AnyElement).
 */
public class EffectStyleList extends AnyElement
{
	public EffectStyleList()
	{
	}

	public EffectStyleList(XmlReader reader)
	{
		super(reader);
	}
}
