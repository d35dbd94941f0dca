/*
 * Models an element with an optional text:fixed flag and text content, parsed from XML and written
 * back. parseContent reads the attribute and then concatenates text until the element's own end
 * tag. Nested elements are skipped whole. On output, a flag of -1 omits the attribute and null
 * text omits the content.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

/**
 * Element data with an optional text:fixed flag and text content.
 */
public class TextFixedPageField extends ElementBase
{
	/**
	 * One-name lookup; only index 0 (text:fixed) is handled.
	 */
	private static final NameIndex fixedAttrName = new NameIndex("text:fixed");
	/**
	 * -1 means not present; 1 is written as "true", any other value as "false".
	 */
	private byte fixedState;
	private String fixedText;

	public TextFixedPageField()
	{
		init();
	}
	
	public TextFixedPageField(XmlReader reader)
	{
		parseElement(reader);
	}

	private void readAttributes(XmlReader reader)
	{
		boolean processed;
		while (reader.moveToNextAttribute())
		{
			// Attributes with the xmlns prefix declare namespaces and are skipped.
			if ("xmlns".equals(reader.getPrefix())) continue;
			processed = true;
			switch(fixedAttrName.indexOf(reader.getName()))
			{
			case 0:
				fixedState = parseBoolean(reader.getValue());
				break;

			default:
				processed = false;
				break;

			}
			// Unknown name: try again with the resolved name
			if (!processed)
			{
				switch(fixedAttrName.indexOf(resolveName(reader)))
				{
				case 0:
					fixedState = parseBoolean(reader.getValue());
					break;

				}
			}
		}
		// Needed so isEmptyElement in parseContent is asked of the element and not of an
		// attribute.
		reader.moveToElement();
	}
	
	@Override
	protected void resetFields()
	{
		fixedState = -1;
	}

	@Override
	protected void parseContent(XmlReader reader)
	{
		// Taken before readAttributes; used to recognise the end tag that closes this element.
		String wrapperName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement()) return;
		// Set after skip(), which leaves the reader on the next node already
		boolean process = false;
		// Grouped as (process && !isEof()) || read(); after skip() the loop checks the current
		// node instead of reading another.
		while (process && !reader.isEof() || reader.read())
		{
			if (reader.getNodeType() == XmlNodeKind.EndElement && StringUtil.areEqual(reader.getLocalName(), wrapperName)) return;
			if (reader.getNodeType() == XmlNodeKind.Element)
			{
				fixedAttrName.indexOf(reader
					.getLocalName());
				reader.skip();
				process = true;
				continue;
			}
			process = false;

			// For <n>1<i/>2</n>, i is skipped and fixedText becomes "12".
			if (reader.getNodeType() == XmlNodeKind.Text || reader.getNodeType() == XmlNodeKind.Whitespace || reader.getNodeType() == XmlNodeKind.SignificantWhitespace)
			{
				fixedText = StringUtil.concat(fixedText, reader.getValue());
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
		if (fixedState != -1) writer.writeUriAttribute("text:fixed", (fixedState == 1) ? "true" : "false");
		if (fixedText != null) writer.writeString(fixedText);
		writer.writeEndElement();
	}
	
	@Override
	protected void initDelegates()
	{
	}
}
