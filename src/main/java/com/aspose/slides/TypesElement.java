/*
 * Typed root element of the content-types part, built by its stateless factory when the registry
 * meets a Types element. ContentTypesDocument.getTypes casts the document root to this type.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.Xml.XmlDocument;
import com.aspose.slides.ms.System.Xml.XmlElement;

public class TypesElement extends com.aspose.slides.ms.System.Xml.XmlElement
{
	public TypesElement(String prefix, String localName, String nsUri, XmlDocument 
		doc)
	{
		super(prefix, localName, nsUri, doc);
	}

	static IXmlElementFactory createFactory()
	{
		return new TypesElementFactory();
	}

	/**
	 * Each createElement call returns a new TypesElement bound to the supplied document.
	 */
	public static class TypesElementFactory implements IXmlElementFactory
	{
		/** 
		 Initializes a new instance of the TypesElementFactory class.

		*/
		TypesElementFactory()
		{
		}

		@Override
		public final XmlElement createElement(String prefix, String localName, String ns, 
			XmlDocument xmlDoc)
		{
			return (new TypesElement(prefix, localName, ns, xmlDoc));
		}
	}

}
