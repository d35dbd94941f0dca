/*
 * Reads a page-number field element and writes it back. Its five optional attributes are stored,
 * child elements are skipped and character data is collected as text. writeContent then emits the
 * element again with only the attributes that count as present. Absence is marked by sentinel
 * values set in resetFields, so that hook must run before readAttributes for the presence checks
 * in writeContent to hold.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class OdfPageNumberParser extends ElementBase
{
	/**
	 * Qualified names with their prefixes; readAttributes matches an attribute first by its name
	 * as written and then by its namespace-resolved form, using these positions.
	 */
	private static final NameIndex attributeNames = new NameIndex("style:num-format", "style:num-letter-sync",
			"text:fixed", "text:page-adjust", "text:select-page");

	public OdfPageNumberParser()
	{
		init();
	}

	public OdfPageNumberParser(XmlReader reader)
	{
		parseElement(reader);
	}

	private String numFormat;

	/**
	 * Tri-state, as is numLetterSync: -1 means the attribute was absent, otherwise it holds the
	 * parseBoolean result, and writeContent writes "true" only for 1.
	 */
	private byte fixed;

	private byte numLetterSync;

	/**
	 * A value of 0 counts as absent, so text:page-adjust="0" is read but not written back.
	 */
	private int pageAdjust;

	private int pageSelection;

	private String textContent;

	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			// Namespace declarations are not field attributes and are passed over.
			if ("xmlns".equals(reader.getPrefix()))
				continue;
			boolean wasRead = true;
			switch (attributeNames.indexOf(reader.getName()))
			{
				case 0:
					this.numFormat = reader.getValue();
					break;
				case 1:
					this.numLetterSync = parseBoolean(reader.getValue());
					break;
				case 2:
					this.fixed = parseBoolean(reader.getValue());
					break;
				case 3:
					this.pageAdjust = NameValidator.toInt32(reader.getValue());
					break;
				case 4:
					this.pageSelection = SelectPageType.parse(reader.getValue());
					break;
				default:
					wasRead = false;
					break;
			}
			// A match on the literal name skips the resolved lookup; an attribute that matches
			// neither lookup is ignored.
			if (wasRead)
				continue;
			// second attempt with the name resolved against its namespace
			switch (attributeNames.indexOf(resolveName(reader)))
			{
				case 0:
					this.numFormat = reader.getValue();
					break;
				case 1:
					this.numLetterSync = parseBoolean(reader.getValue());
					break;
				case 2:
					this.fixed = parseBoolean(reader.getValue());
					break;
				case 3:
					this.pageAdjust = NameValidator.toInt32(reader.getValue());
					break;
				case 4:
					this.pageSelection = SelectPageType.parse(reader.getValue());
					break;
			}
		}

		// Returns the reader from the last attribute to the element node so that parseContent's
		// isEmptyElement and read() work from the element itself.
		reader.moveToElement();
	}

	@Override
	protected void resetFields()
	{
		// -1 marks both booleans as not given until a parsed attribute overwrites it.
		numLetterSync = (byte) (-1);
		fixed = (byte) (-1);
		pageAdjust = 0;
		pageSelection = 0;
	}

	@Override
	protected void parseContent(XmlReader reader)
	{
		String endName = reader.getLocalName();
		readAttributes(reader);

		if (reader.isEmptyElement())
			return;

		// after skip() the reader already stands on the next node, so no read() is needed then
		for (boolean skipRead = false; (skipRead && !reader.isEOF()) || reader.read(); )
		{
			skipRead = false;
			if (reader.getNodeType() == XmlNodeKind.EndElement && StringUtil.areEqual(reader.getLocalName(), endName))
				return;
			if (reader.getNodeType() == XmlNodeKind.Element)
			{
				// The switch has only a default case, so every child element, subtree included, is
				// skipped and none is kept.
				switch (attributeNames.indexOf(reader.getLocalName()))
				{
					default:
						reader.skip();
						skipRead = true;
						break;
				}

				continue;
			}

			// Text and whitespace nodes are appended in order, so text split across several nodes
			// ends up joined.
			if (reader.getNodeType() == XmlNodeKind.Text || reader.getNodeType() == XmlNodeKind.Whitespace || reader.getNodeType() == XmlNodeKind.SignificantWhitespace)
				this.textContent = StringUtil.append(this.textContent, reader.getValue());
		}
	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name)
	{
		writer.writeStartElement(prefix, name, null);
		if (numFormat != null)
			writer.writeUriAttribute("style:num-format", numFormat);
		if (numLetterSync != (byte) (-1))
			writer.writeUriAttribute("style:num-letter-sync", numLetterSync == 1 ? "true" : "false");
		if (fixed != -1)
			writer.writeUriAttribute("text:fixed", fixed == 1 ? "true" : "false");
		if (pageAdjust != 0)
			writer.writeUriAttribute("text:page-adjust", NameValidator.toString(pageAdjust));
		if (pageSelection != 0)
			writer.writeUriAttribute("text:select-page", SelectPageType.format(pageSelection));
		// Text is written after all attributes because attributes cannot follow content in the
		// output.
		if (textContent != null)
			writer.writeString(textContent);
		writer.writeEndElement();
	}

	@Override
	protected void onConstructed()
	{
	}

	@Override
	protected void initDelegates()
	{
	}
}
