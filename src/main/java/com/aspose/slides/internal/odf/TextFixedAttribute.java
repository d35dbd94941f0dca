/*
 * Holds one element with an optional boolean text:fixed attribute and its text content, parsed
 * from an XML reader and written back. fixedValue is a three-state byte: resetFields sets it to -1
 * for absent, and readAttributes replaces it with parseBoolean's result when the attribute
 * appears. parseContent collects text and skips child elements; writeContent writes the attribute
 * only when it is set.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class TextFixedAttribute extends ElementBase
{
	// Fields
	private byte fixedValue;
	/**
	 * Null until text is read; text, whitespace and significant-whitespace nodes are appended in
	 * document order.
	 */
	private String textContent;
	// Static fields
	private static final NameIndex fixedKey = new NameIndex("text:fixed");
	// Constructors
	public TextFixedAttribute()
	{
		init();
	}
	public TextFixedAttribute(XmlReader reader)
	{
		parseElement(reader);
	}
	// Private methods
	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix())) continue;
			String localName = reader.getLocalName();
			boolean processed = false;
			// Matched by local name first, then by resolveName's form of the name; the last
			// matching attribute wins.
			if (fixedKey.indexOf(localName) == 0)
			{
				processed = true;
				fixedValue = parseBoolean(reader.getAttributeValue());
			}
			if (!processed)
			{
				if (fixedKey.indexOf(resolveName(reader)) == 0)
				{
					fixedValue = parseBoolean(reader.getAttributeValue());
				}
			}
		}
		reader.moveToElement();
	}
	// Overrides
	@Override
	protected void resetFields()
	{
		// -1 marks the attribute as absent, the value writeContent tests before writing it.
		fixedValue = ( byte)-1;
	}
	@Override
	protected void parseContent(XmlReader reader)
	{
		String elementName = reader.getName();
		readAttributes(reader);
		if (reader.isEmptyElement()) return;
		boolean toRead = false;
		// Node types: 1 element, 3 text, 13 and 14 whitespace, 15 end element
		while ((toRead && !reader.isEndElement()) || reader.read())
		{
			toRead = false;
			if (reader.getNodeType() != XmlNodeKind.EndElement || !StringExtensions.equals(reader.getName(), elementName))
			{
				if (reader.getNodeType() == XmlNodeKind.Element)
				{
					String childName = reader.getName();
					NameIndex nameIndex = fixedKey;
					// No cases exist, so every child element is skipped whole and only text is
					// kept.
					switch (nameIndex.indexOf(childName))
					{
						default:
						{
							toRead = true;
							reader.skip();
							break;
						}
					}
				}
				else if (reader.getNodeType() == XmlNodeKind.Text || reader.getNodeType() == XmlNodeKind.Whitespace || reader.getNodeType() == XmlNodeKind.SignificantWhitespace)
				{
					textContent = StringExtensions.append(textContent, reader.getAttributeValue());
				}
			}
			else
			{
				break;
			}
		}
	}
	@Override
	protected void onConstructed()
	{
	}
	@Override
	public void writeContent(String prefix, com.aspose.slides.internal.markup.OoxmlRelationshipWriter writer, String name)
	{
		String n = name;
		writer.writeStartElement(prefix, n, null);
		// Absent (-1) writes no attribute; 1 writes "true" and any other value writes "false", so
		// a stored 0 becomes text:fixed="false".
		if (fixedValue != -1)
		{
			String to_write = fixedValue == 1 ? "true" : "false";
			writer.writeUriAttribute("text:fixed", to_write);
		}
		if (textContent != null)
		{
			writer.writeString(textContent);
		}
		writer.writeEndElement();
	}
	@Override
	protected void initDelegates()
	{
	}
}
