/*
 * Models an element with a condition, two alternative strings, an optional current value and its
 * character content. readAttributes fills the fields from the start tag. parseContent then joins
 * the values of the listed text node kinds up to the matching end tag and skips child elements,
 * and writeContent writes everything back. currentValue uses -1 as its unset marker, which
 * resetFields assigns and writeContent checks before emitting that attribute.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class ConditionalText extends ElementBase
{
	private static final NameIndex attributeNames = new NameIndex("text:condition", "text:string-value-if-true", "text:string-value-if-false", "text:current-value");
	private String condition;
	private String valueIfFalse;
	private String valueIfTrue;
	/**
	 * Tri-state: -1 means absent, 1 is written as true, and any other value is written as false.
	 */
	private byte currentValue;
	private String text;

	public ConditionalText()
	{
		init();
	}

	public ConditionalText(XmlReader reader)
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
			// Tries the name exactly as written; the second switch retries with resolveName's
			// result only when no case here matched.
			switch (attributeNames.indexOf(reader.getName()))
			{
				case 0:
					this.condition = reader.getValue();
					processed = true;
					break;
				case 1:
					this.valueIfTrue = reader.getValue();
					processed = true;
					break;
				case 2:
					this.valueIfFalse = reader.getValue();
					processed = true;
					break;
				case 3:
					this.currentValue = parseBoolean(reader.getValue());
					processed = true;
					break;
			}

			if (!processed)
			{
				switch (attributeNames.indexOf(resolveName(reader)))
				{
					case 0:
						this.condition = reader.getValue();
						break;
					case 1:
						this.valueIfTrue = reader.getValue();
						break;
					case 2:
						this.valueIfFalse = reader.getValue();
						break;
					case 3:
						this.currentValue = parseBoolean(reader.getValue());
						break;

				}
			}
		}
		reader.moveToElement();
	}

	@Override
	protected void resetFields()
	{
		// -1 is the value writeContent reads as "no text:current-value attribute".
		this.currentValue = - 1;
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
		// Example for <e>a<x/>b</e>: "a" is appended, and x is skipped, which leaves the reader on
		// "b". The next test therefore avoids read and appends "b", and the following read reaches
		// </e> and ends the loop with text "ab".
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
					// text starts as null and grows piece by piece; it stays null when no such
					// node occurs, and writeContent then writes no character data.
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
		relWriter.writeAttribute("text:condition", this.condition);
		relWriter.writeAttribute("text:string-value-if-true", this.valueIfTrue);
		relWriter.writeAttribute("text:string-value-if-false", this.valueIfFalse);
		if (this.currentValue != (byte)- 1)
		{
			relWriter.writeAttribute("text:current-value", this.currentValue == 1 ? "true" : "false");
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
