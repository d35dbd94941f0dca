/*
 * Holds a lang attribute and a val string read from an XML element and writes them back as an
 * element with the caller's prefix and name. Attributes are matched by local name first, then by
 * the name from resolveName. Child elements are all skipped until the element's own end tag. lang
 * defaults to the empty string and is written only when it is non-empty, while val is written on
 * every call.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class LangValueData extends ElementBase
{
	private static final NameIndex attributeNames = new NameIndex("lang", "val");
	private String lang;
	private String value;

	public LangValueData()
	{
		init();
	}

	public LangValueData(XmlReader reader)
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
			switch (attributeNames.indexOf(reader.getAttributeLocalName()))
			{

				case 0:
				{
					lang = reader.readValue();
					break;
				}
				case 1:
				{
					value = reader.readValue();
					break;
				}
				default:
				{
					// Reached only when the local name is neither lang nor val. Anything that
					// still matches nothing under resolveName's name is ignored.
					switch (attributeNames.indexOf(resolveName(reader)))
					{
						case 0:
						{
							lang = reader.readValue();
							break;
						}
						case 1:
						{
							value = reader.readValue();
							break;
						}
						default:
						{
							break;
						}
					}

					break;
				}
			}
		}

		reader.moveToElement();
	}

	@Override
	protected void resetFields()
	{
		// Only lang gets a default here. value is not reset, so it stays null until a val
		// attribute is read.
		lang = "";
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

		// An empty element has no end tag to find, so the loop below would otherwise read past it
		// into the parent's nodes.
		if (reader.isEmptyElement())
		{
			return;
		}


		readLoop:
		while (true)
		{
			// A skipped element already leaves the reader on the following node
			boolean skipped = false;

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

		if (!"".equals(lang))
		{
			writer.writeUriAttribute("lang", lang);
		}

		// val is written on every call, even when no val attribute was read.
		writer.writeUriAttribute("val", value);

		writer.writeEndElement();
	}

	public abstract static class SetterBase extends com.aspose.slides.ms.System.Delegate
	{
	}

	public abstract static class AdderBase extends com.aspose.slides.ms.System.Delegate
	{
	}

}
