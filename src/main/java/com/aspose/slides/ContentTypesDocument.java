/*
 * An XML document for the package content-types part that builds its elements through a shared
 * registry, so that Types, Override and Default elements in the content-types namespace become
 * their typed subclasses. The registry is filled once in the static initializer, before any
 * instance can create elements. getTypes then reads the root back as the typed Types element.
 */
package com.aspose.slides;

import com.aspose.slides.internal.runtime.TypeHelper;

public final class ContentTypesDocument extends com.aspose.slides.ms.System.Xml.XmlDocument
{
	/**
	 * Shared by every instance; maps local names in the content-types namespace to the factories
	 * that build typed elements.
	 */
	static ElementHandlerRegistry contentTypesSchema;

	static
	{
		contentTypesSchema = new ElementHandlerRegistry("http://schemas.openxmlformats.org/package/2006/content-types");
		contentTypesSchema.registerDefault("Types", TypesElement.createFactory());
		contentTypesSchema.registerDefault("Override", OverrideElement.createFactory());
		contentTypesSchema.registerDefault("Default", 
			DefaultContentTypeElement.createFactory());
	}

	/**
	 Initializes a new instance of the ContentTypesDocument class.

	*/
	ContentTypesDocument()
	{
		super();
	}

	@Override
	public com.aspose.slides.ms.System.Xml.XmlElement createElement(String prefix, 
		String localName, String namespaceURI)
	{
		com.aspose.slides.ms.System.Xml.XmlElement tempXmlElement = 
			contentTypesSchema.createNode(prefix, localName, namespaceURI, this);
		if (tempXmlElement != null)
		{
			return tempXmlElement;
		}
		// A null from the registry means the name or namespace is not registered, so the base
		// document builds a plain element and unknown nodes still load.
		return super.createElement(prefix, localName, namespaceURI);
	}


	public final TypesElement getTypes()
	{
		// Yields a typed result only when the root was built by the registry's Types factory.
		return TypeHelper.cast(getDocumentElement(), TypesElement.class);
	}
}
