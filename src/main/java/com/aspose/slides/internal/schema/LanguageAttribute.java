/*
 * Holds a language attribute's lexical text, extra attribute nodes and language value; setLanguage
 * alone transforms its input, and the other setters store what they are given.
 */
package com.aspose.slides.internal.schema;

import com.aspose.slides.ms.System.Xml.QName;
import com.aspose.slides.ms.System.Xml.XmlNode;

public class LanguageAttribute extends SchemaObject
{
	/**
	 * Shared by all instances; its XsdType parses each language value set on any instance.
	 */
	private static SchemaAttribute languageQName = XsdTypes.createAttribute(new QName("language", "http://www.w3.org/2001/XMLSchema"));
	private String language;
	private String lexicalValue;
	private XmlNode[] otherAttributes;

	/** @property
	*/
	public final void setLexicalValue(String value)
	{
		lexicalValue = value;
	}

	/** @property 
	*/
	public final void setOtherAttributes(XmlNode[] value)
	{
		otherAttributes = value;
	}

	/** @property
	*/
	public final void setLanguage(String value)
	{
		// Parsed with a null name table and resolver, and the result of parseValue is cast to
		// String before being stored.
		language = (String) languageQName.getXsdType().parseValue(value, null, null);
	}
}
