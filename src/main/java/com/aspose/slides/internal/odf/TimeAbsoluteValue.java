/*
 * Reads the val attribute of one element into a string, skips every child element, and writes the
 * element back with val only when a value is set; parseContent reads attributes before it checks
 * for an empty element.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

/**
 * A single val attribute holding an absolute time as its text (milliseconds or "indefinite"),
 * kept as read so that callers parse it themselves.
 */
public class TimeAbsoluteValue extends ElementBase
{
	private static final NameIndex attributeTable = new NameIndex("val");

	@Override
	protected void resetFields()
	{
		// null marks a value that no attribute has set.
		value = null;
	}

	private String value;

	public TimeAbsoluteValue()
	{

		init();

	}

	public TimeAbsoluteValue(XmlReader reader)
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
			boolean handled = false;
// The local name is tried first; only when it is not val is the namespace-resolved name checked,
// so both spellings land in the same field.
switch (attributeTable.indexOf(reader.getLocalName()))
			{
				case 0:
					value = reader.getValue();
					handled = true;
					break;
			}
			if (!handled)
			{
				switch (attributeTable.indexOf(resolveName(reader)))
				{
					case 0:
						value = reader.getValue();
						break;
				}
			}
		}
		reader.moveToElement();
	}

	public final String getValue()
	{
		return value;
	}

	public final void setValue(String value)
	{
		this.value = value;
	}

	@Override
	protected void parseContent(XmlReader reader)
	{
		String localName = reader.getName();
		boolean skipped = false;

		readAttributes(reader);

		if (reader.isEmptyElement())
		{
			return;
		}

		// Ends at the end tag whose qualified name equals the start tag's; after a skip the reader
		// already stands on the next node, so read() runs only when no skip happened or reading is
		// done.
		while (((skipped && !reader.isDoneReading()) || reader.read()) && !(reader.getNodeType() == XmlNodeKind.EndElement && StringExtensions.equals(reader.getName(), localName)))
		{
			skipped = false;

			if (reader.getNodeType() != XmlNodeKind.Element)
			{
				continue;
			}

			reader.skip();
			skipped = true;
		}
	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String localName)
	{
		writer.writeStartElement(prefix, localName, null);
		// A null value leaves val out, so the element is written with no attributes.
		if (value != null)
		{
			writer.writeUriAttribute("val", value);
		}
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
