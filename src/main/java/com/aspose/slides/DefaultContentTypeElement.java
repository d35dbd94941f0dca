/*
 * Typed element for a Default entry of the content-types part, exposing its ContentType and
 * Extension attributes. Its factory is what the content-types registry uses to build it during
 * parsing.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.Xml.XmlDocument;
import com.aspose.slides.ms.System.Xml.XmlElement;

public class DefaultContentTypeElement extends com.aspose.slides.ms.System.Xml.XmlElement
{
	public DefaultContentTypeElement(String prefix, String localName, String nsUri, 
		XmlDocument doc)
	{
		super(prefix, localName, nsUri, doc);
	}

	static IXmlElementFactory createFactory()
	{
		return new DefaultContentTypeElementFactory();
	}

	public final String getContentType()
	{
		return getAttribute("ContentType", "");
	}

	public final String getExtension()
	{
		return getAttribute("Extension", "");
	}

	/**
	 * Stateless; each createElement call returns a new element bound to the given document, with
	 * the name parts passed through unchanged.
	 */
	public static class DefaultContentTypeElementFactory implements IXmlElementFactory
	{
		/** 
		 Initializes a new instance of the DefaultContentTypeElementFactory class.

		*/
		DefaultContentTypeElementFactory()
		{
		}

		@Override
		public final XmlElement createElement(String prefix, String localName, String ns, 
			XmlDocument xmlDoc)
		{
			return (new DefaultContentTypeElement(prefix, localName, ns, xmlDoc));
		}
	}

}
