/*
 * Reads and writes a single integer from the "val" attribute of an element, ignoring child
 * elements. readAttributes parses the attribute with NameValidator.parseInt, parseContent steps
 * over any content up to the matching end tag, and writeContent emits the value through
 * NameValidator.formatInt. resetFields is empty, so the field keeps Java's initial 0 until an
 * attribute or setValue changes it.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class IntValueElement3 extends ElementBase
{
	private int value;
	private static final com.aspose.slides.internal.util.NameIndex attrNames = new com.aspose.slides.internal.util.NameIndex("val");

	public IntValueElement3()
	{
		init();
	}

	public IntValueElement3(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		parseElement(reader);
	}

	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		// Namespace declarations are skipped; an attribute whose local name is not in the table is
		// tried again under the name resolveName gives.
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
					value = com.aspose.slides.ms.System.Xml.NameValidator.parseInt(reader.getValue());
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
						value = com.aspose.slides.ms.System.Xml.NameValidator.parseInt(reader.getValue());
						break;
				}
			}
		}

		// Returns from the attributes to the element, which the empty-element test in parseContent
		// depends on.
		reader.moveToElement();
	}

	@Override
	protected void resetFields()
	{
	}

	public final void setValue(int value)
	{
		this.value = value;
	}

	@Override
	protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		String rootName = reader.getName();

		readAttributes(reader);

		// A self-closed tag has no end tag, so the loop below must not run for it.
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
					// Children hold no data for this element and are skipped whole.
					attrNames.indexOf(reader.getName());
					reader.skip();
					skipRead = true;
					break;
				default: 
					continue;
			}
		}
	}

	@Override
	public void writeContent(String name, com.aspose.slides.internal.markup.OoxmlRelationshipWriter writer, String elementType)
	{
		writer.writeStartElement(name, elementType, null);

		// Always written, so 0 is emitted as well.
		writer.writeUriAttribute("val", com.aspose.slides.ms.System.Xml.NameValidator.formatInt(value));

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

	public final int getValue()
	{
		return value;
	}
}
