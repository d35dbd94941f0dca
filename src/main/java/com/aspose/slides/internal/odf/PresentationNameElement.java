/*
 * Reads and writes an element holding one presentation:name attribute and the text found directly
 * inside it. readAttributes picks up the name, parseContent joins the element's text and
 * whitespace nodes into text while skipping any child element, and writeContent writes the
 * attribute and then the text.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class PresentationNameElement extends ElementBase
{
	private static final NameIndex NAME_INDEX = new NameIndex("presentation:name");
	private String name;
	private String text;

	public PresentationNameElement()
	{
		init();
	}

	public PresentationNameElement(XmlReader reader)
	{
		parseElement(reader);
	}

	/**
	 * Checks each attribute's literal qualified name first and falls back to the inherited
	 * resolveName result; namespace declarations are skipped, and the reader returns to the
	 * element afterwards.
	 */
	private void readAttributes(XmlReader reader)
	{
		for (; ; )
		{
			if (reader.moveToNextAttribute())
			{
				if ("xmlns".equals(reader.getPrefix()))
				{
					continue;
				}
				switch (NAME_INDEX.indexOf(reader.getName()))
				{
					case 0:
						name = reader.getValue();
						continue;
				}
				if (NAME_INDEX.indexOf(resolveName(reader)) == 0)
				{
					name = reader.getValue();
				}
				continue;
			}
			break;
		}
		reader.moveToElement();
	}

	@Override
	protected void resetFields()
	{
		;
	}

	@Override
	protected void parseContent(XmlReader reader)
	{
		String string = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}
		outer:
		while (true)
		{
			// true right after skip(), which has already moved the reader on
			boolean flag = false;
			// node types: 1 element, 3 text, 13 whitespace, 14 significant whitespace, 15 end element
			while (((flag && !reader.isEof()) || reader.read())
				&& (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.equals(reader.getLocalName(), string)))
			{
				// Child elements carry nothing kept here and are skipped; flag stops the next pass
				// from reading past the node skip() left the reader on.
				if (reader.getNodeType() == XmlNodeKind.Element)
				{
					NAME_INDEX.indexOf(reader.getLocalName());
					reader.skip();
					flag = true;
					continue;
				}
				if (reader.getNodeType() == XmlNodeKind.Text || reader.getNodeType() == XmlNodeKind.Whitespace || reader.getNodeType() == XmlNodeKind.SignificantWhitespace)
				{
					// Text and whitespace pieces are appended in document order, so the spaces
					// between words are kept.
					text = StringUtil.concat(text, reader.getValue());
				}
				continue outer;
			}
			return;
		}
	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name)
	{
		writer.writeStartElement(prefix, name, null);
		writer.writeAttributeString("presentation:name", this.name);
		// Text is written only when parsing found some.
		if (text != null)
		{
			writer.writeString(text);
		}
		writer.writeEndElement();
	}

	@Override
	protected void onConstructed()
	{
		;
	}

	@Override
	protected void initDelegates()
	{
		;
	}

	public final String getText()
	{
		return text;
	}
}
