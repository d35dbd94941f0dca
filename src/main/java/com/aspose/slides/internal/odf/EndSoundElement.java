package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The p:endSnd transition sound stop. Its attributes and content are kept as read
 * and written back unchanged (AnyElement).
 */
public class EndSoundElement extends AnyElement
{
	public EndSoundElement()
	{
	}

	public EndSoundElement(XmlReader reader)
	{
		super(reader);
	}
}
