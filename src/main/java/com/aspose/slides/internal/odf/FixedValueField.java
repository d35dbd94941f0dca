/*
 * Models an element that has an optional text:fixed flag and text content. readAttributes stores
 * the flag. parseContent joins the values of the listed text node kinds up to the matching end tag
 * and skips child elements. writeContent writes the flag only when it is not -1, then any
 * collected text.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class FixedValueField extends ElementBase
{
	private static final NameIndex attributeNames = new NameIndex("text:fixed");
	/**
	 * Tri-state: -1 means absent, 1 is written as true, and any other value as false.
	 */
	private byte fixed;
	private String text;

	public FixedValueField()
	{
		init();
	}

	public FixedValueField(XmlReader reader)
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
			}

			if (!processed)
			{
				// Runs only when the name as written matched nothing, retrying with the name
				// resolveName returns.
				switch (attributeNames.indexOf(resolveName(reader)))
				{
					case 0:
						this.fixed = parseBoolean(reader.getValue());
						break;

				}
			}
		}
		reader.moveToElement();
	}

	@Override
	protected void resetFields()
	{
		// -1 is the marker writeContent checks to leave text:fixed out.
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
		// Ends on the end tag with this element's name. Because skip moves past whole child
		// subtrees, their end tags are never seen here.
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
					// Starts from null, so an element with no text nodes writes no character data.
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
