package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The a:effectDag effect container. Its attributes and content are kept as read
 * and written back unchanged (AnyElement).
 */
public class EffectDagElement extends AnyElement
{
	public EffectDagElement()
	{
	}

	public EffectDagElement(XmlReader reader)
	{
		super(reader);
	}
}
