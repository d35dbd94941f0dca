/*
 * Represents one element with a text:active flag, a text:page-adjust integer and text content, and
 * can write it back out. parseContent reads both attributes and then concatenates the element's
 * text until its own end tag. Nested elements are skipped whole. On output, an active flag of -1
 * and a pageAdjust of 0 are both treated as unset, so those attributes are not written.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

/**
 * Element data with text:active and text:page-adjust attributes and text content.
 */
public class PageAdjustElement extends ElementBase
{
	/**
	 * Qualified names looked up in readAttributes: 0 is text:active, 1 is text:page-adjust.
	 */
	private static final NameIndex attrNames = new NameIndex("text:active", "text:page-adjust");
	/**
	 * -1 when the attribute is absent; 1 writes "true", any other value writes "false".
	 */
	private byte active;
	private String textValue;
	/**
	 * Zero doubles as "unset", so a source value of "0" is read but not written back.
	 */
	private int pageAdjust;

	public PageAdjustElement()
	{
		init();
	}
	
	public PageAdjustElement(XmlReader reader)
	{
		parseElement(reader);
	}

	private void readAttributes(XmlReader reader)
	{
		boolean processed;
		while (reader.moveToNextAttribute())
		{
			// Skips namespace declarations, which are attributes with the xmlns prefix.
			if ("xmlns".equals(reader.getPrefix())) continue;
			processed = true;
			switch(attrNames.indexOf(reader.getName()))
			{
			case 0:
				active = parseBoolean(reader.getValue());
				break;

			case 1:
				// Parsed with NameValidator.parseInt and later formatted with
				// NameValidator.formatInt, so the text round-trips through an int.
				pageAdjust = NameValidator.parseInt(reader.getValue());
				break;

			default:
				processed = false;
				break;

			}
			// Unknown name: try again with the resolved name
			if (!processed)
			{
				switch(attrNames.indexOf(resolveName(reader)))
				{
				case 0:
					active = parseBoolean(reader.getValue());
					break;

				case 1:
					pageAdjust = NameValidator.parseInt(reader.getValue());
					break;

				}
			}
		}
		// Restores the element as the current node; without this, isEmptyElement would be asked of
		// an attribute.
		reader.moveToElement();
	}
	
	@Override
	protected void resetFields()
	{
		active = -1;
		pageAdjust = 0;
	}

	@Override
	protected void parseContent(XmlReader reader)
	{
		// Saved before attribute traversal; because nested children are skipped whole, the first
		// end tag with this local name belongs to this element.
		String wrapperName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement()) return;
		// Set after skip(), which leaves the reader on the next node already
		boolean process = false;
		// Evaluates as (process && !isEof()) || read(), which avoids reading past the node that
		// skip() already moved to.
		while (process && !reader.isEof() || reader.read())
		{
			if (reader.getNodeType() == XmlNodeKind.EndElement && StringUtil.areEqual(reader.getLocalName(), wrapperName)) return;
			if (reader.getNodeType() == XmlNodeKind.Element)
			{
				attrNames.indexOf(reader
					.getLocalName());
				reader.skip();
				process = true;
				continue;
			}
			process = false;

			// For <p>a<q/>b</p>, q is skipped and textValue ends as "ab".
			if (reader.getNodeType() == XmlNodeKind.Text || reader.getNodeType() == XmlNodeKind.Whitespace || reader.getNodeType() == XmlNodeKind.SignificantWhitespace)
			{
				textValue = StringUtil.concat(textValue, reader.getValue());
			}

		}
	}
	
	@Override
	protected void onConstructed()
	{
	}

	@Override
	public void writeContent(String elementPrefix, OoxmlRelationshipWriter writer, String elementName)
	{
		writer.writeStartElement(elementPrefix, elementName, null);
		if (active != -1) writer.writeUriAttribute("text:active", (active == 1) ? "true" : "false");
		if (pageAdjust != 0) writer.writeUriAttribute("text:page-adjust", NameValidator.formatInt(pageAdjust));
		if (textValue != null) writer.writeString(textValue);
		writer.writeEndElement();
	}
	
	@Override
	protected void initDelegates()
	{
	}
}
