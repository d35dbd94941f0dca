/*
 * Reads and writes an element with a single val attribute, converted between text and an int code
 * by ChartValueCodec. readAttributes parses it, parseContent passes over every child element up to
 * the matching end tag, and writeContent always emits val, giving the 0 from resetFields when no
 * attribute was read.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class ValueEnumElement extends ElementBase
{
	private static final NameIndex attributeNames = new NameIndex("val");

	private int value;

	public ValueEnumElement()
	{
		init();
	}

	public ValueEnumElement(XmlReader reader)
	{
		parseElement(reader);
	}

	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}
			boolean handled = true;
			// The raw attribute name is tried first, and resolveName is consulted only when that
			// gives no match.
			switch (attributeNames.indexOf(reader.getName()))
			{
				case 0:
					value = ChartValueCodec.parse(reader.getValue());
					break;

				default:
					handled = false;
					break;
			}

			if (handled)
			{
				continue;
			}

			switch (attributeNames.indexOf(resolveName(reader)))
			{
				case 0:
					value = ChartValueCodec.parse(reader.getValue());
					break;
			}
		}

		// Puts the reader back on the element so that isEmptyElement reports on the element rather
		// than on an attribute.
		reader.moveToElement();
	}

	@Override
	protected void resetFields()
	{
		// 0 stays as the code when no val attribute is present and goes unchanged to
		// ChartValueCodec.format when writing.
		this.value = 0;
	}

	@Override
	protected void parseContent(XmlReader reader)
	{
		java.lang.String elementName = reader.getLocalName();
		readAttributes(reader);

		if (reader.isEmptyElement())
		{
			return;
		}

		int nameIndex = -1;
		// skip() already moves the reader to the following node, so no read is needed after it
		boolean skipped = false;

		// Unless skip() has just advanced the reader, read() fetches the next node, and the loop
		// ends at this element's end tag.
		while ((skipped && !reader.isEof()) || reader.read())
		{
			if (reader.getNodeType() == XmlNodeKind.EndElement && StringUtil.areEqual(reader.getLocalName(), elementName))
			{
				return;
			}

			skipped = false;

			if (reader.getNodeType() != XmlNodeKind.Element)
			{
				continue;
			}

			nameIndex = attributeNames.indexOf(reader.getLocalName());

			// With no cases, skip() passes over every child element and its subtree.
			switch (nameIndex)
			{

				default:
					reader.skip();
					skipped = true;
					break;
			}
		}
	}

	@Override
	public void writeContent(java.lang.String prefix, OoxmlRelationshipWriter writer, java.lang.String localName)
	{
		writer.writeStartElement(prefix, localName, null);
		// val has no omission check and is written on every call.
		writer.writeUriAttribute("val", ChartValueCodec.format(value));
		writer.writeEndElement();
	}

	@Override
	protected void onConstructed()
	{
	}

	@Override
	protected void initDelegates()
	{
	}
}
