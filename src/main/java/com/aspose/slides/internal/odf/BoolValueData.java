/*
 * Holds one boolean read from the val attribute of an XML element and writes it back as an element
 * with the prefix and name the caller supplies. Parsing reads the attributes first, then skips
 * every child element until it reaches the element's own end tag. Writing emits val only when the
 * value is true, so a false value and a missing attribute give the same output.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class BoolValueData extends ElementBase
{
	/**
	 * Index 0 is val. parseContent also looks child element names up here, but its switch has no
	 * cases, so every child is skipped.
	 */
	private static final NameIndex attributeNames = new NameIndex("val");
	private boolean value;

	public BoolValueData()
	{
		init();
	}

	public BoolValueData(XmlReader reader)
	{
		parseElement(reader);
	}

	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getAttributeName()))
			{
				continue;
			}

			boolean result = false;

			switch (attributeNames.indexOf(reader.getAttributeLocalName()))
			{

				case 0:
				{
					value = NameValidator.parseBoolean(reader.readValue());
					break;
				}
				default:
				{
					result = true;
					break;
				}
			}

			if (result)
			{
				// This second lookup runs only when the local name matched nothing. It uses the
				// name from resolveName, so a val attribute that matches only under that name is
				// still read.
				switch (attributeNames.indexOf(resolveName(reader)))
				{

					case 0:
					{
						value = NameValidator.parseBoolean(reader.readValue());
						break;
					}
					default:
					{
						break;
					}
				}
			}
		}

		reader.moveToElement();
	}

	@Override
	protected void resetFields()
	{
		value = false;
	}

	@Override
	protected void initDelegates()
	{

	}

	@Override
	protected void onConstructed()
	{

	}

	@Override
	protected void parseContent(XmlReader reader)
	{

		String elementName = reader.getName();

		readAttributes(reader);

		// An empty element has no end tag. The loop below would otherwise read past it into the
		// parent's nodes.
		if (reader.isEmptyElement())
		{
			return;
		}


		readLoop:
		while (true)
		{
			// A skipped element already leaves the reader on the following node
			boolean skipped = false;

			// After a skip the reader already sits on the next node, so read() is not called again
			// unless the reader is at EOF.
			while ((skipped && !reader.isEOF() || reader.read())
					&& (reader.getNodeType() != XmlNodeKind.EndElement || !StringHelper.areEqual(reader.getName(), elementName)))
			{
				if (reader.getNodeType() != XmlNodeKind.Element)
				{
					continue readLoop;
				}

				switch (attributeNames.indexOf(reader.getName()))
				{

					default:
					{
						reader.skip();
						break;
					}
				}

				skipped = true;
			}

			return;
		}
	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String attributeName)
	{

		writer.writeStartElement(prefix, attributeName, null);

		if (value)
		{
			writer.writeUriAttribute("val", value ? "1" : "0");
		}

		writer.writeEndElement();
	}

	public final boolean getValue()
	{
		return value;
	}

	public abstract static class SetterBase extends com.aspose.slides.ms.System.Delegate
	{
	}

	public abstract static class AdderBase extends com.aspose.slides.ms.System.Delegate
	{
	}

}
