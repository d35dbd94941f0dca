package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The anim:hide-text animation. Its attributes and content are kept as read
 * and written back unchanged (AnyElement).
 */
public class HideTextData extends AnyElement
{
	public HideTextData()
	{
	}

	public HideTextData(XmlReader reader)
	{
		super(reader);
	}
}
