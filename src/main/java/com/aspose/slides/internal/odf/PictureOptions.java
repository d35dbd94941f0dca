package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The picture options of a chart surface or series (c:pictureOptions), kept as read and written
 * back unchanged as an ExtensionItem, the type its owners hold it as.
 */
public class PictureOptions extends ExtensionItem
{
	public PictureOptions()
	{
	}

	public PictureOptions(XmlReader reader)
	{
		super(reader);
	}
}
