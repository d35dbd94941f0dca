/*
 * Wraps an element's optional text:fixed flag and text content for reading and writing.
 * parseContent reads the flag, then appends each text or whitespace node until the element's own
 * end tag, skipping child elements with their contents. writeContent writes text:fixed only when
 * the flag is not -1 and writes text only when it is non-null.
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
public class TextFixedTimeField extends ElementBase
{
	/**
	 * Holds the single name text:fixed; a lookup result of 0 means a match.
	 */
	private static final NameIndex fixedAttrName = new NameIndex("text:fixed");
	/**
	 * -1 marks the attribute as absent; 1 writes "true" and any other value writes "false".
	 */
	private byte fixedState;
	private String fixedText;

	public TextFixedTimeField()
	{
		init();
	}
	
	public TextFixedTimeField(XmlReader reader)
	{
		parseElement(reader);
	}

	private void readAttributes(XmlReader reader)
	{
		boolean processed;
		while (reader.moveToNextAttribute())
		{
			// Namespace declarations are ignored rather than matched.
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
		// Puts the reader back on the element, since parseContent next checks whether that element
		// is empty.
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
		// Read while positioned on the element; the loop ends at the end tag with this local name.
		String wrapperName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement()) return;
		// Set after skip(), which leaves the reader on the next node already
		boolean process = false;
		// Reads as (process && !isEof()) || read(): reuses the node that skip() landed on,
		// otherwise advances.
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

			// Text is joined in document order; for <t>10:<s/>30</t> fixedText ends as "10:30".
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
