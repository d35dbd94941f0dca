package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * An extension of an extension list; all reading and writing is ExtensionItem's.
 */
public class Extension extends ExtensionItem
{
	public Extension()
	{
	}

	public Extension(XmlReader reader)
	{
		super(reader);
	}
}
