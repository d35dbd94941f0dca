package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The anim:hide-shape animation. Its attributes and content are kept as read
 * and written back unchanged (AnyElement).
 */
public class HideShapeData extends AnyElement
{
	public HideShapeData()
	{
	}

	public HideShapeData(XmlReader reader)
	{
		super(reader);
	}
}
