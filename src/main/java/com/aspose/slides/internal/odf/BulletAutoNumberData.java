/*
 * Reads and writes an auto-numbered bullet element that carries a numbering type and a start
 * value. readAttributes fills both fields from the element's attributes. parseContent reads those
 * attributes and then skips every child element. writeContent emits type always, and startAt only
 * when it differs from 1, the value resetFields assigns.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

/**
 * Auto-numbered bullet element with its numbering type and start value.
 */
public class BulletAutoNumberData extends ElementBase
{
	public final byte getType()
	{
		return type;
	}

	public final void setType(byte type)
	{
		this.type = type;
	}

	public final int getStartAt()
	{
		return startAt;
	}

	public final void setStartAt(int startAt)
	{
		this.startAt = startAt;
	}

	public BulletAutoNumberData()
	{
		init();
	}

	public BulletAutoNumberData(XmlReader reader)
	{
		parseElement(reader);
	}

	@Override
	protected void onConstructed()
	{
	}

	@Override
	protected void resetFields()
	{
		type = 3;
		startAt = 1;
	}

	@Override
	protected void initDelegates()
	{

	}

	private void readAttributes(XmlReader reader)
	{
		// The reader is placed on each attribute in turn, and namespace declarations are ignored.
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}

			boolean handled = false;
			// The raw attribute name is tried first. Only if it matches neither type nor startAt
			// is the name passed through resolveName and looked up again, so a prefixed attribute
			// can still match.
			switch (attributeNames.indexOf(reader.getName()))
			{
				case 0:
					type = AutoNumberConverter.parse(reader.getValue());
					handled = true;
					break;
				case 1:
					startAt = NameValidator.toInt32(reader.getValue());
					handled = true;
					break;
				default:
					break;
			}

			if (!handled)
			{
				switch (attributeNames.indexOf(resolveName(reader)))
				{
					case 0:
						type = AutoNumberConverter.parse(reader.getValue());
						break;
					case 1:
						startAt = NameValidator.toInt32(reader.getValue());
						break;
					default:
						break;
				}
			}
		}

		// Returns the reader from the last attribute to the element node, which parseContent
		// relies on when it checks isEmptyElement and reads on.
		reader.moveToElement();
	}

	@Override
	protected void parseContent(XmlReader reader)
	{
		// Captured before the attributes are read, so the loop can stop at this element's own end
		// tag.
		String element = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}
		boolean skipElement = false;
		// After a skip the reader already stands on the next node, so it is only read again at the end of input
		while ((skipElement && !reader.isEOF() || reader.read())
				&& (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.equals(reader.getLocalName(), element)))
		{
			skipElement = false;
			if (reader.getNodeType() != XmlNodeKind.Element)
			{
				continue;
			}
			// No child elements are known, so every one is skipped
			attributeNames.indexOf(reader.getLocalName());
			reader.skip();
			skipElement = true;
		}
	}

	@Override
	public void writeContent(String nsAlias, OoxmlRelationshipWriter writer, String elementName)
	{
		writer.writeStartElement(nsAlias, elementName, null);

		writer.writeUriAttribute("type", AutoNumberConverter.format(type));
		// Example: with startAt 1 only type is written, while with startAt 5 both attributes are
		// written.
		if (startAt != 1)
		{
			writer.writeUriAttribute("startAt", NameValidator.toString(startAt));
		}

		writer.writeEndElement();
	}

	private byte type;
	private int startAt;

	private static final NameIndex attributeNames = new NameIndex("type", "startAt");

}
