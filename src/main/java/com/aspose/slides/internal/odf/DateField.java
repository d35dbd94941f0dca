/*
 * Models a date field element with a fixed flag, a data style name, a parsed date value and its
 * text content. readAttributes parses text:date-value with the invariant culture into dateValue.
 * parseContent appends text nodes up to the matching end tag, and writeContent writes each
 * attribute only when it differs from its unset marker. The flag's marker is -1 and the date's is
 * defaultDate, and resetFields assigns both.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.calendars.CultureHelper;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class DateField extends ElementBase
{
	/**
	 * Unset marker for dateValue: while dateValue equals this value, writeContent omits
	 * text:date-value.
	 */
	public static final DateTime defaultDate = DateTime.MIN_VALUE.copy();
	private static final NameIndex attributeNames = new NameIndex("text:fixed", "style:data-style-name", "text:date-value");
	private String dataStyleName;
	/**
	 * Changed only through copyTo, never by reassigning the field, so it never shares its instance
	 * with defaultDate or a parse result.
	 */
	private DateTime dateValue = new DateTime();
	/**
	 * Tri-state: -1 means absent, 1 is written as true, and any other value as false.
	 */
	private byte fixed;
	private String text;

	public DateField()
	{
		init();
	}

	public DateField(XmlReader reader)
	{
		super();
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
			boolean processed = false;
			switch (attributeNames.indexOf(reader.getName()))
			{
				case 0:
					this.fixed = parseBoolean(reader.getValue());
					processed = true;
					break;
				case 1:
					this.dataStyleName = reader.getValue();
					processed = true;
					break;
				case 2:
					// The parsed date is copied into dateValue. A document date equal to
					// defaultDate would later count as unset and not be written.
					DateTime.parseWithStyle(reader.getValue(), CultureHelper.getInvariantCulture(), 16).copyTo(this.dateValue);
					processed = true;
					break;
			}

			if (!processed)
			{
				switch (attributeNames.indexOf(resolveName(reader)))
				{
					case 0:
						this.fixed = parseBoolean(reader.getValue());
						break;
					case 1:
						this.dataStyleName = reader.getValue();
						break;
					case 2:
						DateTime.parseWithStyle(reader.getValue(), CultureHelper.getInvariantCulture(), 16).copyTo(this.dateValue);
						break;

				}
			}
		}
		reader.moveToElement();
	}

	@Override
	protected void resetFields()
	{
		this.fixed = - 1;
		// Copies instead of assigning, so dateValue stays separate from the shared static
		// defaultDate.
		defaultDate.copyTo(this.dateValue);
	}

	@Override
	protected void parseContent(XmlReader reader)
	{
		String elementName = reader.getElementName();
		readAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}
		// after a skipped child element the reader already stands on the next node
		boolean canMoveToNext = false;
		// Example for <d>x<y/>z</d>: "x" is appended, and y is skipped, leaving the reader on "z".
		// The next test skips read, "z" is appended, and the read after that reaches </d>.
		while ((canMoveToNext && !reader.isEof() || reader.read())
				&& (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.isSameName(reader.getElementName(), elementName)))
		{
			switch (reader.getNodeType())
			{
				case 1:
					attributeNames.indexOf(reader.getElementName());
					reader.skip();
					canMoveToNext = true;
					break;
				case 3:
				case 13:
				case 14:
					this.text = StringUtil.concat(this.text, reader.getValue());
					canMoveToNext = false;
					break;
				default:
					canMoveToNext = false;
					break;

			}
		}
	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter relWriter, String rootElementName)
	{
		relWriter.writeStartElement(prefix, rootElementName, null);
		if (this.fixed != (byte)- 1)
		{
			relWriter.writeAttribute("text:fixed", this.fixed == 1 ? "true" : "false");
		}
		if (this.dataStyleName != null)
		{
			relWriter.writeAttribute("style:data-style-name", this.dataStyleName);
		}
		if (DateTime.notEquals(dateValue, defaultDate))
		{
			// Formats a copy of the stored date with a fixed pattern that carries seven
			// fractional-second digits and the K time zone part.
			relWriter.writeAttribute("text:date-value", NameValidator.formatDateTime(this.dateValue.copy(), "yyyy-MM-ddTHH:mm:ss.fffffffK"));
		}
		if (this.text != null)
		{
			relWriter.writeString(this.text);
		}
		relWriter.writeEndElement();
	}

	@Override
	protected void initDelegates()
	{
	}

	@Override
	protected void onConstructed()
	{
	}
}
