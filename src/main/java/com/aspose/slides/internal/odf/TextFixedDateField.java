/*
 * Holds an element's optional text:fixed flag and its text, and serializes both back. parseContent
 * reads attributes first and then collects text up to the matching end tag. Any child element is
 * skipped together with its subtree. writeContent emits text:fixed only when the flag is not -1,
 * and emits the text only when some was collected.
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
public class TextFixedDateField extends ElementBase
{
	/**
	 * Lookup with one name; index 0 is text:fixed.
	 */
	private static final NameIndex fixedAttrName = new NameIndex("text:fixed");
	/**
	 * Absent is -1; when set, 1 becomes "true" on output and any other value becomes "false".
	 */
	private byte fixedState;
	private String fixedText;

	public TextFixedDateField()
	{
		init();
	}
	
	public TextFixedDateField(XmlReader reader)
	{
		parseElement(reader);
	}

	private void readAttributes(XmlReader reader)
	{
		boolean processed;
		while (reader.moveToNextAttribute())
		{
			// Namespace declarations are passed over before the name lookup.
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
		// Leaves the reader on the element rather than its last attribute, so the checks in
		// parseContent test the element.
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
		// Recorded while on the start tag; the first end tag with this local name closes this
		// element because nested ones are skipped.
		String wrapperName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement()) return;
		// Set after skip(), which leaves the reader on the next node already
		boolean process = false;
		// Evaluates as (process && !isEof()) || read(), so a node left by skip() is not passed
		// over.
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

			// Text, whitespace and significant whitespace are concatenated in order; other node
			// kinds are ignored.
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
