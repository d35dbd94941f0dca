/*
 * Holds a single table:id attribute. readAttributes captures it, parseContent skips every child
 * element, and writeContent writes an empty element carrying only that id. Dependencies creates
 * one of these for each dependency child it reads.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class Dependency extends ElementBase
{
	public Dependency()
	{
		init();
	}

	public Dependency(XmlReader xmlReader)
	{
		parseElement(xmlReader);
	}

	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			String attrNamespace = reader.getAttributeNamespace();
			if ("xmlns".equals(attrNamespace))
			{
				continue;
			}
			boolean isKnown = true;
			// The first pass matches only if the local name equals the prefixed entry itself.
			// Otherwise the retry through resolveName is tried against the same entry.
			switch (tableIdNames.get(reader.getLocalName()))
			{
			case 0:
				tableId = reader.getAttributeValue();
				break;
			default:
				isKnown = false;
				break;
			}
			// Retry with the resolved name when the local name is not recognised.
			if (!isKnown)
			{
				switch (tableIdNames.get(resolveName(reader)))
				{
				case 0:
					tableId = reader.getAttributeValue();
					break;
				}
			}
		}
		// Puts the reader back on the element so parseContent can check isEmptyElement.
		reader.moveToElement();
	}

	/**
	 * Nothing to reset: tableId starts as null and is set only by the attribute.
	 */
	@Override
	protected void resetFields()
	{
	}

	@Override
	protected void parseContent(XmlReader reader)
	{
		String rootName = reader.getName();
		boolean wasNormalized = false;
		readAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}
		// After a skip the reader already stands on the next node, so it is only read again otherwise.
		while ((wasNormalized && !reader.isEof() || reader.read())
			&& (reader.getNodeType() != XmlNodeKind.EndElement || (!StringExtensions.equals(reader.getName(), rootName))))
		{
			wasNormalized = false;
			if (reader.getNodeType() == XmlNodeKind.Element)
			{
				// Every child falls to the default branch and is skipped, so any content inside
				// the element is dropped on read.
				switch (tableIdNames.get(reader.getName()))
				{
				default:
					reader.skip();
					wasNormalized = true;
					break;
				}
			}
		}
	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name)
	{
		writer.writeStartElement(prefix, name, null);
		// Written whether or not a table:id attribute was read.
		writer.writeUriAttribute("table:id", tableId);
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

	private static final NameIndex tableIdNames = new NameIndex(new String[] { "table:id" });
	private String tableId;

	/**
	 * Delegate types with no members. Dependencies uses them as the types of its handler fields.
	 */
	public static abstract class SetHandler extends Delegate
	{
	}

	public static abstract class AddHandler extends Delegate
	{
	}
}
