package com.aspose.slides;

import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlDocument;
import com.aspose.slides.ms.System.Xml.XmlElement;

/** 
 Holds factories for creating elements in the given document based on the prefix and the namespace.
 
*/
public class ElementHandlerRegistry
{
	/** 
	 Initializes an instance of the <see langword="ElementHandlerRegistry" /> class with the specified default value for prefix.
	 
	 @param defaultPrefix Specifies the default value for prefix.
	*/
	public ElementHandlerRegistry(String defaultPrefix)
	{
		this.defaultPrefix = defaultPrefix;
	}

	/** 
	 Initializes an instance of the <see langword="ElementHandlerRegistry" /> class with the specified default value for prefix and the specified factory for all namespaces.
	 
	 @param defaultPrefix Specifies the default value for prefix.
	 @param defaultHandler Factory
	*/
	public ElementHandlerRegistry(String defaultPrefix, IXmlElementFactory defaultHandler)
	{
		this.defaultPrefix = defaultPrefix;
		String empty = StringExtensions.empty;
		// With an empty namespace the key is just the empty prefix. That is the last key
		// createNode tries, so this handler catches every element not matched earlier.
		registerWithNamespace(empty, empty, defaultHandler);
	}

	/** 
	 Creates a XmlElement object for a given local name, namespace URI and prefix of an element
	 
	 @param localName The local name of the specified element.
	 @param namespaceUri The namespace URI of the specified element.
	 @param prefix The prefix of the specified element.
	 @param doc The XmlDocument on which to create the XmlElement.
	 @return An XmlElement for the given localName/namespaceUri.
	*/
	public final XmlElement createNode(String localName, String namespaceUri, String prefix, XmlDocument doc)
	{
		// Lookup order: "prefix#namespace", then the prefix alone, then the empty key. The first
		// hit decides the factory.
		if (handlers.size() > 0)
		{
			// The key format must match registerWithNamespace. Prefix "c" with namespace "urn:x"
			// gives "c#urn:x".
			String key = StringExtensions.concatValues(prefix, '#', namespaceUri);
			int idx = handlers.indexOfKey(key);
			if (idx < 0)
			{
				idx = handlers.indexOfKey(prefix);
			}
			if (idx < 0)
			{
				idx = handlers.indexOfKey(StringExtensions.empty);
			}
			if (idx >= 0)
			{
				return handlers.getValues().get_Item(idx).createElement(localName, namespaceUri, prefix, doc);
			}
		}
		// An empty registry, or a miss on all three keys, yields a plain MarkupElement.
		return new MarkupElement(localName, namespaceUri, prefix, doc);
	}

	/** 
	 Specifies default factory for elements with specified namespace URI and default prefix.
	 
	 @param namespaceUri The namespace of the given element.
	 @param elementFactory The creator of the XmlElement for the given namespaceUri.
	*/
	public final void registerDefault(String namespaceUri, IXmlElementFactory elementFactory)
	{
		registerWithNamespace(defaultPrefix, namespaceUri, elementFactory);
	}

	/** 
	 Specifies factory for elements with specified namespace URI and prefix.
	 
	 @param prefix The prefix of the given element.
	 @param namespaceUri The namespace of the given element.
	 @param elementFactory The creator of the XmlElement for the given prefix/namespaceUri.
	*/
	public final void registerWithNamespace(String prefix, String namespaceUri, IXmlElementFactory elementFactory)
	{
		// A null or empty namespace registers under the bare prefix, which createNode tries as its
		// second fallback.
		String key = !StringExtensions.isNullOrEmpty(namespaceUri) ? StringExtensions.concatValues(prefix, '#', namespaceUri) : prefix;
		// Registering the same prefix and namespace again replaces the earlier factory.
		handlers.set_Item(key, elementFactory);
	}

	private SortedList<String, IXmlElementFactory> handlers = new SortedList<String, IXmlElementFactory>();
	private String defaultPrefix = "";
}
