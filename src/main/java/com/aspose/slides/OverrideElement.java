/*
 * Typed element for an Override entry of the content-types part, exposing its ContentType and
 * PartName attributes. Its factory is what the content-types registry uses to build it while
 * parsing.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.Xml.XmlDocument;
import com.aspose.slides.ms.System.Xml.XmlElement;

public class OverrideElement extends com.aspose.slides.ms.System.Xml.XmlElement
{
	public OverrideElement(String prefix, String localName, String nsUri, XmlDocument 
		doc)
	{
		super(prefix, localName, nsUri, doc);
	}

	static IXmlElementFactory createFactory()
	{
		return new OverrideElementFactory();
	}

	public final String getContentType()
	{
		return getAttribute("ContentType", "");
	}

	public final String getPartName()
	{
		return getAttribute("PartName", "");
	}

	/**
	 * Stateless; each call builds a new OverrideElement bound to the supplied document.
	 */
	public static class OverrideElementFactory implements IXmlElementFactory
	{
		/** 
		 Initializes a new instance of the OverrideElementFactory class.

		*/
		OverrideElementFactory()
		{
		}

		@Override
		public final XmlElement createElement(String prefix, String localName, String ns, 
			XmlDocument xmlDoc)
		{
			return (new OverrideElement(prefix, localName, ns, xmlDoc));
		}
	}

}
