/*
 * Reads and writes one string taken as is from the "val" attribute of an element. readAttributes
 * copies the attribute text, parseContent skips any child elements up to the matching end tag, and
 * writeContent writes the stored string back as "val" without conversion. The field starts null
 * and resetFields leaves it so.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class StringValueElement2 extends ElementBase
{
	private String value;
	private static final com.aspose.slides.internal.util.NameIndex attrNames = new com.aspose.slides.internal.util.NameIndex("val");

	public StringValueElement2()
	{
		init();
	}

	public StringValueElement2(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		parseElement(reader);
	}

	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		// Skips namespace declarations; other attributes are matched by local name first and then
		// by the name resolveName returns.
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
			{
				//don't read namespace declarations
				continue;
			}

			boolean uknown = false;
			int idx = attrNames.indexOf(reader.getLocalName());
			switch (idx)
			{
				case 0: 
					value = reader.getValue();
					break;
				default: 
					uknown = true;
					break;
			}

			if (uknown)
			{
				String name = resolveName(reader);
				idx = attrNames.indexOf(name);

				switch (idx)
				{
					case 0: 
						value = reader.getValue();
						break;
				}
			}
		}

		// Moves back from the attribute to the element so parseContent can test isEmptyElement.
		reader.moveToElement();
	}

	@Override
	protected void resetFields()
	{
	}

	@Override
	protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		String rootName = reader.getName();

		readAttributes(reader);

		// A self-closed tag has no end tag to end the loop, so reading stops here.
		if (reader.isEmptyElement())
		{
			return;
		}

		// skipRead: the last child was skipped, so the reader already stands on the next node
		// node type 15 is an end element
		boolean skipRead = false;
		while (((skipRead && !reader.isEof()) || reader.read()) && !(reader.getNodeType() == XmlNodeKind.EndElement && com.aspose.slides.ms.System.StringUtil.areEqual(reader.getName(), rootName)))
		{
			skipRead = false;
			switch (reader.getNodeType())
			{
				case 1: // element
					// Children are skipped whole; the value lives only in the attribute.
					attrNames.indexOf(reader.getName());
					reader.skip();
					skipRead = true;
					break;
				default: 
					continue;
			}
		}
	}

	public final void setValue(String value)
	{
		this.value = value;
	}

	@Override
	public void writeContent(String name, com.aspose.slides.internal.markup.OoxmlRelationshipWriter writer, String elementType)
	{
		writer.writeStartElement(name, elementType, null);

		// Written on every call, whatever the field holds.
		writer.writeUriAttribute("val", value);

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

	public final String getValue()
	{
		return value;
	}
}
