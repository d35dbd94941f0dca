/*
 * Carries a text:placeholder-type value, an optional text:description string and the element's
 * text, read from XML and written back. parseContent reads the attributes and then appends text
 * content until its own end tag. Nested elements are skipped with their contents. Unlike the
 * description and text, the placeholder type is always written, converted through ObjectKind.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

/**
 * Element data with text:placeholder-type and text:description attributes and text content.
 */
public class PlaceholderElement extends ElementBase
{
	/**
	 * Qualified names: index 0 is the placeholder type and index 1 is the description.
	 */
	private static final NameIndex attrNames = new NameIndex("text:placeholder-type", "text:description");
	/**
	 * An int produced by ObjectKind.parse and turned back into text by ObjectKind.format.
	 */
	private int placeholderType;
	private String textValue;
	private String description;

	public PlaceholderElement()
	{
		init();
	}
	
	public PlaceholderElement(XmlReader reader)
	{
		parseElement(reader);
	}

	private void readAttributes(XmlReader reader)
	{
		boolean processed;
		while (reader.moveToNextAttribute())
		{
			// xmlns-prefixed attributes are namespace declarations and are ignored.
			if ("xmlns".equals(reader.getPrefix())) continue;
			processed = true;
			switch(attrNames.indexOf(reader.getName()))
			{
			case 0:
				placeholderType = ObjectKind.parse(reader.getValue());
				break;

			case 1:
				description = reader.getValue();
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
					placeholderType = ObjectKind.parse(reader.getValue());
					break;

				case 1:
					description = reader.getValue();
					break;

				}
			}
		}
		// Puts the reader back on the element so the empty-element test and local-name checks in
		// parseContent refer to it.
		reader.moveToElement();
	}
	
	@Override
	protected void resetFields()
	{
		// Gives the type a value of 0 when the attribute is absent; description is not reset here.
		placeholderType = 0;
	}

	@Override
	protected void parseContent(XmlReader reader)
	{
		// Captured while the reader is still on the element, before attribute traversal.
		String wrapperName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement()) return;
		// Set after skip(), which leaves the reader on the next node already
		boolean process = false;
		// Groups as (process && !isEof()) || read(), so a node reached through skip() is handled
		// before any further read.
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

			// Text and whitespace nodes are concatenated in order; skipped children contribute
			// nothing in between.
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
		// Written unconditionally, so an element read without this attribute gains one formatted
		// from the value 0.
		writer.writeUriAttribute("text:placeholder-type", ObjectKind.format(placeholderType));
		if (description != null) writer.writeUriAttribute("text:description", description);
		if (textValue != null) writer.writeString(textValue);
		writer.writeEndElement();
	}
	
	@Override
	protected void initDelegates()
	{
	}
}
