/*
 * Models a time field element with a fixed flag, a data style name, a time value and its text
 * content. readAttributes stores the flag through parseBoolean and keeps the other two attributes
 * as raw strings. parseContent then joins the values of the listed text node kinds up to the
 * matching end tag, dropping child elements. writeContent writes each attribute only when it is
 * set and then the collected text.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class TimeField extends ElementBase
{
	private static final NameIndex attributeNames = new NameIndex("text:fixed", "style:data-style-name", "text:time-value");
	/**
	 * Tri-state: -1 means absent, 1 is written as true, and any other value as false.
	 */
	private byte fixed;
	/**
	 * Kept as the raw attribute string with no date or time parsing, so the document's value is
	 * written back as read; null means absent.
	 */
	private String timeValue;
	private String dataStyleName;
	private String text;

	public TimeField()
	{
		init();
	}

	public TimeField(XmlReader reader)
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
					this.timeValue = reader.getValue();
					processed = true;
					break;
			}

			if (!processed)
			{
				// Runs only when the name as written hit no case, retrying with the name
				// resolveName returns.
				switch (attributeNames.indexOf(resolveName(reader)))
				{
					case 0:
						this.fixed = parseBoolean(reader.getValue());
						break;
					case 1:
						this.dataStyleName = reader.getValue();
						break;
					case 2:
						this.timeValue = reader.getValue();
						break;
				}
			}
		}
		reader.moveToElement();
	}

	@Override
	protected void resetFields()
	{
		// -1 is the marker writeContent checks before writing text:fixed; the string fields need
		// no reset because null already means absent.
		this.fixed = - 1;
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
		// Example for <t>9<s/>5</t>: "9" is appended, and s is skipped, leaving the reader on "5".
		// The next test does not read again, "5" is appended, and the following read reaches </t>.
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
					// text begins as null, so when no text node occurs it stays null and
					// writeContent writes no character data.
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
		// A flag still at -1 produces no text:fixed attribute; otherwise 1 gives "true" and any
		// other value gives "false".
		if (this.fixed != (byte)- 1)
		{
			relWriter.writeAttribute("text:fixed", this.fixed == 1 ? "true" : "false");
		}
		if (this.dataStyleName != null)
		{
			relWriter.writeAttribute("style:data-style-name", this.dataStyleName);
		}
		if (this.timeValue != null)
		{
			relWriter.writeAttribute("text:time-value", this.timeValue);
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
