/*
 * Holds one element's style:num-format string, its style:num-letter-sync flag and its text, and
 * writes them back out. parseContent reads the attributes first. It then collects text up to the
 * element's own end tag and skips any child element along with everything inside it. writeContent
 * emits only the values that are set, so a null string or a letterSync of -1 leaves that part out.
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
public class NumberFormatStyle extends ElementBase
{
	/**
	 * Qualified attribute names; index 0 selects numFormat and index 1 selects letterSync in
	 * readAttributes.
	 */
	private static final NameIndex attrNames = new NameIndex("style:num-format", "style:num-letter-sync");
	private String numFormat;
	private String textValue;
	/**
	 * -1 means absent; writeContent writes "true" for 1 and "false" for any other value.
	 */
	private byte letterSync;

	public NumberFormatStyle()
	{
		init();
	}
	
	public NumberFormatStyle(XmlReader reader)
	{
		parseElement(reader);
	}

	private void readAttributes(XmlReader reader)
	{
		boolean processed;
		while (reader.moveToNextAttribute())
		{
			// Namespace declarations carry no data, so they are passed over before lookup.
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
		// Moves the reader from the last attribute back to the element, so isEmptyElement and the
		// loop in parseContent see the element itself.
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
		// Captured before the attributes are visited; nested children are consumed by skip(), so
		// the first end tag with this name closes this element.
		String wrapperName = reader.getLocalName();
		readAttributes(reader);
		// A self-closing element has no content and no end tag to wait for.
		if (reader.isEmptyElement()) return;
		// Set after skip(), which leaves the reader on the next node already
		boolean process = false;
		// Groups as (process && !isEof()) || read(): after a skip the current node is used as it
		// is, otherwise the reader advances first.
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

			// For <x>12<y/>3</x> the skipped y sits between the two text nodes, so textValue
			// becomes "12" and then "123".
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
