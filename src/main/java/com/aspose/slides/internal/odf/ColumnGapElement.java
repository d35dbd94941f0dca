/*
 * Holds a column gap's length, line count, distance and style name, parsed from attributes and
 * written back with default values omitted. resetFields sets length to "1", lines to 1 and
 * distance to "0cm", and writeContent compares each field against those values. Child elements are
 * skipped.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class ColumnGapElement extends ElementBase
{
	private static final NameIndex attributeNames = new NameIndex(new String[]
	{
		"style:length",
		"style:lines",
		"style:distance",
		"style:style-name"
	});

	private String length;
	private String distance;
	private long lines;

	private String styleName;

	private void parseAttributes(XmlReader reader)
	{

		boolean parsed;
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getAttributeName()))
			{

			}
			else
			{

				parsed = true;
				switch (attributeNames.indexOf(reader.getAttributeLocalName()))
				{
				case 0:
					length = reader.getAttributeValue();
					break;
				case 1:
					// The mask keeps only the low 32 bits, so the count lies between 0 and
					// 4294967295. An int result of -1, for example, is stored as 4294967295.
					lines = NameValidator.parseUnsignedInt(reader.getAttributeValue()) & 4294967295L;
					break;
				case 2:
					distance = reader.getAttributeValue();
					break;
				case 3:
					styleName = reader.getAttributeValue();
					break;
				default:
	                parsed = false;
	                break;
				}

				if (!parsed)
				{
					// This lookup through resolveName(reader) runs only when the local name
					// matched no entry.
					switch (attributeNames.indexOf(resolveName(reader)))
					{
					case 0:
						length = reader.getAttributeValue();
						break;
					case 1:
						lines = NameValidator.parseUnsignedInt(reader.getAttributeValue()) & 4294967295L;
						break;
					case 2:
						distance = reader.getAttributeValue();
						break;
					case 3:
						styleName = reader.getAttributeValue();
						break;
    				default:
    					break;
					}

				}
			}
		}

		reader.moveToElement();
	}

	public ColumnGapElement()
	{
		init();
	}

	public ColumnGapElement(XmlReader reader)
	{
		parseElement(reader);
	}

	@Override
	protected void resetFields()
	{
		// styleName gets no default here; it keeps its current value and is written only when
		// non-null.
		length = "1";
		lines = 1;
		distance = "0cm";
	}

	@Override
	protected void parseContent(XmlReader reader)
	{
		boolean isSkipped;
		String endName = reader.getName();
		parseAttributes(reader);
		if (reader.isEmptyElement())
		{

		}
		else
		{

			isSkipped = false;
			while ((isSkipped && !reader.atEndOfContent() || reader.read()) && (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.namesEqual(reader.getName(), endName)))
			{
				// only a skip() leaves the reader already on the next node
				isSkipped = false;
				if (reader.getNodeType() != XmlNodeKind.Element)
				{
					continue;
				}
				// No case matches, so every child is skipped along with its subtree.
				switch (attributeNames.indexOf(reader.getName()))
				{
				default:
					reader.skip();
					isSkipped = true;
					break;
				}
			}
		}
	}

	@Override
	public void writeContent(String namespace, final OoxmlRelationshipWriter writer, String name)
	{
		writer.writeStartElement(namespace, name, null);
		if (!"1".equals(length))
		{
			writer.writeUriAttribute("style:length", length);
		}
		// Masking again gives the same unsigned value as at parse time. Only a count other than 1
		// is written, formatted as an unsigned decimal.
		if ((lines & 4294967295L) != 1)
		{
			writer.writeUriAttribute("style:lines", NameValidator.toUnsignedString(lines));
		}
		if (!"0cm".equals(distance))
		{
			writer.writeUriAttribute("style:distance", distance);
		}

		if (styleName != null)
		{
			writer.writeUriAttribute("style:style-name", styleName);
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
