/*
 * Reads and writes an element that may carry a text:fixed flag and text content. parseContent
 * reads the flag from the attributes and then concatenates every text and whitespace node until
 * the element's own end tag. Child elements are skipped along with their contents. The flag uses
 * -1 for "absent", and writeContent writes the attribute only when it is set and the text only
 * when it is non-null.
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
public class TextFixedAuthorField extends ElementBase
{
	/**
	 * Single-entry lookup, so index 0 means text:fixed and every other result means no match.
	 */
	private static final NameIndex fixedAttrName = new NameIndex("text:fixed");
	/**
	 * -1 when absent; 1 writes "true" and any other value writes "false".
	 */
	private byte fixedState;
	private String fixedText;

	public TextFixedAuthorField()
	{
		init();
	}
	
	public TextFixedAuthorField(XmlReader reader)
	{
		parseElement(reader);
	}

	private void readAttributes(XmlReader reader)
	{
		boolean processed;
		while (reader.moveToNextAttribute())
		{
			// Namespace declarations (prefix xmlns) are not data for this element.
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
		// Returns to the element from its attributes, which isEmptyElement in parseContent relies
		// on.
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
		// Kept to stop the loop at the matching end tag; children with the same name are consumed
		// by skip().
		String wrapperName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement()) return;
		// Set after skip(), which leaves the reader on the next node already
		boolean process = false;
		// Read as (process && !isEof()) || read(): the skip() branch reuses the node it lands on
		// instead of reading past it.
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

			// For <f>Ann<b/>e</f> the text nodes around the skipped b give fixedText "Anne".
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
