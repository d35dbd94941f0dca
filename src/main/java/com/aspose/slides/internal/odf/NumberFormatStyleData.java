/*
 * Stores a style:num-format value, a style:num-letter-sync flag and the element's text content,
 * and writes them back as one element. Parsing starts in parseContent, which reads the attributes
 * first and then gathers text until the matching end tag. Child elements are skipped together with
 * their subtrees. The flag uses -1 for "not present", and writeContent leaves out that attribute,
 * a null format and null text.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

/**
 * Element data with style:num-format and style:num-letter-sync attributes and text content.
 */
public class NumberFormatStyleData extends ElementBase
{
	/**
	 * Lookup table for the two qualified attribute names; its indexes drive both switches in
	 * readAttributes.
	 */
	private static final NameIndex attrNames = new NameIndex("style:num-format", "style:num-letter-sync");
	private String numFormat;
	private String textValue;
	/**
	 * Tri-state byte: -1 when absent, 1 is written as "true", and any other value is written as
	 * "false".
	 */
	private byte letterSync;

	public NumberFormatStyleData()
	{
		init();
	}
	
	public NumberFormatStyleData(XmlReader reader)
	{
		parseElement(reader);
	}

	private void readAttributes(XmlReader reader)
	{
		boolean processed;
		while (reader.moveToNextAttribute())
		{
			// Attributes with the xmlns prefix declare namespaces and are not element data.
			if ("xmlns".equals(reader.getPrefix())) continue;
			processed = true;
			switch(attrNames.indexOf(reader.getName()))
			{
			case 0:
				numFormat = reader.getValue();
				break;

			case 1:
				letterSync = parseBoolean(reader.getValue());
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
					numFormat = reader.getValue();
					break;

				case 1:
					letterSync = parseBoolean(reader.getValue());
					break;

				}
			}
		}
		// Required so the element, not the last attribute, is current when parseContent checks
		// isEmptyElement.
		reader.moveToElement();
	}
	
	@Override
	protected void resetFields()
	{
		letterSync = -1;
	}

	@Override
	protected void parseContent(XmlReader reader)
	{
		// Read before readAttributes moves off the element; it is compared to end tags to detect
		// this element's close.
		String wrapperName = reader.getLocalName();
		readAttributes(reader);
		// Empty elements end here because no end-tag node follows them.
		if (reader.isEmptyElement()) return;
		// Set after skip(), which leaves the reader on the next node already
		boolean process = false;
		// The skip() branch sets process so the node that skip() lands on is examined without
		// another read(); EOF stops that path.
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

			// Text, whitespace and significant whitespace are appended in document order; comments
			// and other node kinds add nothing.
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
		if (numFormat != null) writer.writeUriAttribute("style:num-format", numFormat);
		if (letterSync != -1) writer.writeUriAttribute("style:num-letter-sync", (letterSync == 1) ? "true" : "false");
		if (textValue != null) writer.writeString(textValue);
		writer.writeEndElement();
	}
	
	@Override
	protected void initDelegates()
	{
	}
}
