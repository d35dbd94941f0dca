/*
 * Reads and writes an element whose only data is a grouping code held in its val attribute,
 * converted between text and int by GroupingCodec. readAttributes fills the field and parseContent
 * passes over every child element until the end tag that closes this element. writeContent emits
 * the element again and leaves val out while it still equals the code for "single".
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class GroupingElement extends ElementBase
{
	/**
	 * Code for "single": resetFields uses it as the default, and writeContent treats it as the
	 * value that needs no attribute.
	 */
	public static final int singleValue = GroupingCodec.parse("single");

	private static final NameIndex attributeNames = new NameIndex("val");

	private int value;

	public GroupingElement()
	{
		init();
	}

	public GroupingElement(XmlReader reader)
	{
		parseElement(reader);
	}

	/**
	 * Matches each attribute by its raw name first and calls resolveName only when that finds
	 * nothing; xmlns-prefixed attributes are namespace declarations and are passed over.
	 */
	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}
			boolean handled = true;
			switch (attributeNames.indexOf(reader.getName()))
			{
				case 0:
					value = GroupingCodec.parse(reader.getValue());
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
					value = GroupingCodec.parse(reader.getValue());
					break;
			}
		}

		// Moves the reader back from the last attribute to the element, which isEmptyElement and
		// the read loop in parseContent depend on.
		reader.moveToElement();
	}

	@Override
	protected void resetFields()
	{
		this.value = singleValue;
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

		// Calls read() unless the step before was skip(); the loop ends at the end tag named like
		// this element or at end of input.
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

			// The switch has no cases, so skip() passes over every child element together with its
			// subtree.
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

		if (value != singleValue)
		{
			writer.writeUriAttribute("val", GroupingCodec.format(value));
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
