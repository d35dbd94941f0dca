/*
 * Models an element with an optional number format, an optional letter-sync flag and text content.
 * readAttributes fills both attributes from the start tag. parseContent then joins the values of
 * the listed text node kinds up to the matching end tag, dropping child elements. writeContent
 * emits each attribute only when it is set, meaning numFormat is non-null and letterSync is not
 * -1, and then the text.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class NumberStyle extends ElementBase
{
	private static final NameIndex attributeNames = new NameIndex("style:num-format", "style:num-letter-sync");
	private String numFormat;
	private String text;
	/**
	 * Tri-state: -1 means absent, 1 is written as true, and any other value as false.
	 */
	private byte letterSync;

	public NumberStyle()
	{
		init();
	}

	public NumberStyle(XmlReader reader)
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
					this.numFormat = reader.getValue();
					processed = true;
					break;
				case 1:
					this.letterSync = parseBoolean(reader.getValue());
					processed = true;
					break;
			}

			if (!processed)
			{
				// Reached only when the name as written matched no case; the lookup is retried
				// with resolveName's result.
				switch (attributeNames.indexOf(resolveName(reader)))
				{
					case 0:
						this.numFormat = reader.getValue();
						break;
					case 1:
						this.letterSync = parseBoolean(reader.getValue());
						break;

				}
			}
		}
		reader.moveToElement();
	}

	@Override
	protected void resetFields()
	{
		// -1 makes writeContent leave style:num-letter-sync out unless the document set it.
		this.letterSync = - 1;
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
		// Example for <n>1<c/>2</n>: "1" is appended, and c is skipped, leaving the reader on "2".
		// That node is handled without another read, so text becomes "12".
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
		if (this.numFormat != null)
		{
			relWriter.writeAttribute("style:num-format", this.numFormat);
		}
		if (this.letterSync != (byte)- 1)
		{
			// A parsed value of 1 is written back as "true"; any other value except -1 becomes
			// "false".
			relWriter.writeAttribute("style:num-letter-sync", this.letterSync == 1 ? "true" : "false");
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
