/*
 * Reads an index-entry text element: its style-name attribute plus its character content, gathered
 * from text and whitespace nodes. Nested elements are skipped together with everything inside
 * them. Writing emits the style attribute and the gathered text as element content.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class IndexEntryText extends ElementBase
{
	private String styleName;
	/**
	 * Null until the first text or whitespace node is seen; while null, no content is written.
	 */
	private String text;

	public IndexEntryText()
	{
		init();
	}

	public IndexEntryText(XmlReader reader)
	{
		parseElement(reader);
	}

	private static final NameIndex attributeNames = new NameIndex("text:style-name");

	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
				continue;

			boolean handled = true;
			// Qualified name first, then the name from resolveName; only text:style-name is kept.
			switch (attributeNames.indexOf(reader.getName()))
			{
			case 0:
				{
					styleName = reader.getValue();
					break;
				}
			default:
				handled = false;
				break;
			}
			if (!handled)
			{
				switch (attributeNames.indexOf(resolveName(reader)))
				{
				case 0:
					{
						styleName = reader.getValue();
						break;
					}
				}
			}
		}
		reader.moveToElement();
	}

	@Override
	protected void resetFields()
	{
	}

	@Override
	protected void parseContent(XmlReader reader)
	{
		String elemName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement()) return;

		boolean read = false;
		while (read && !reader.isEOF() || reader.read())
		{
			// only a skip() leaves the reader already on the next node
			read = false;
			if (reader.getNodeType() == XmlNodeKind.EndElement && StringUtil.areEqual(reader.getLocalName(), elemName))
				break;
			else if (reader.getNodeType() == XmlNodeKind.Element)
			{
				// Every child element is skipped whole, so its text never reaches the field; e.g.
				// for content "A<x>B</x>C" only A and C are appended.
				attributeNames.indexOf(reader.getLocalName());
				reader.skip(); 
				read = true;
			}
			// text, whitespace, significant whitespace
			else if (reader.getNodeType() == XmlNodeKind.Text || reader.getNodeType() == XmlNodeKind.Whitespace || reader.getNodeType() == XmlNodeKind.SignificantWhitespace)
			{
				// Whitespace nodes are appended too, so spacing between words is kept on write.
				text = StringUtil.concat(text, reader.getValue());
			}
		}
	}

	@Override
	public void writeContent(String namespace, OoxmlRelationshipWriter writer, String elementName)
	{
		writer.writeStartElement(namespace, elementName, null);

		if (styleName != null) writer.writeAttributeString("text:style-name", styleName);

		String _text = this.text;
		if (_text != null) writer.writeString(_text);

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
