package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * An element whose attributes and content are kept as read and written back unchanged
 * (AnyElement); no caller reads into it.
 */
public class NoAutofit extends AnyElement
{
	public NoAutofit()
	{
	}

	public NoAutofit(XmlReader reader)
	{
		super(reader);
	}
}
