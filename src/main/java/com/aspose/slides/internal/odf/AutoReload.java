package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The meta:auto-reload setting. Its attributes and content are kept as read
 * and written back unchanged (AnyElement).
 */
public class AutoReload extends AnyElement
{
	public AutoReload()
	{
	}

	public AutoReload(XmlReader reader)
	{
		super(reader);
	}
}
