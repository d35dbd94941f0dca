/*
 * Holds one element with an optional text:connection-name attribute and its text content, read
 * from an XML reader and written back out. readAttributes stores the attribute, parseContent
 * gathers the text and skips every child element, and writeContent emits the attribute followed by
 * the text.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class TextConnectionName extends ElementBase
{
	// Fields
	private String connectionName;
	/**
	 * Null until a text, whitespace or significant-whitespace node is read; text from several
	 * nodes is joined in document order.
	 */
	private String textContent;
	// Static fields
	private static final NameIndex connectionNameKey = new NameIndex("text:connection-name");
	// Constructors
	public TextConnectionName()
	{
		init();
	}
	public TextConnectionName(XmlReader reader)
	{
		parseElement(reader);
	}
	// Private methods
	private void readAttributes(XmlReader reader)
	{
		// Namespace declarations are skipped; the attribute is matched first by local name, then
		// by the name resolveName gives, and either match stores the value, a later match
		// overwriting an earlier one.
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix())) continue;
			String localName = reader.getLocalName();
			boolean processed = false;
			if (connectionNameKey.indexOf(localName) == 0)
			{
				processed = true;
				connectionName = reader.getAttributeValue();
			}
			if (!processed)
			{
				if (connectionNameKey.indexOf(resolveName(reader)) == 0)
				{
					connectionName = reader.getAttributeValue();
				}
			}
		}
		// Returns from the attributes to the element so parseContent can test isEmptyElement and
		// read the children.
		reader.moveToElement();
	}
	// Overrides
	@Override
	protected void resetFields()
	{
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
					NameIndex nameIndex = connectionNameKey;
					// The index has no cases, so every child element takes the default branch and
					// is skipped with its subtree.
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
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name)
	{
		writer.writeStartElement(prefix, name, null);
		writer.writeUriAttribute("text:connection-name", connectionName);
		// Text is written only when some was read, so an element without text is written empty.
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
